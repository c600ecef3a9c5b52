package com.drabenor.tulip.util;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.drabenor.tulip.R;

public final class ThemeHelper {

    /** The theme mode the user chose: 0 light (the default), else dark. */
    public static int getThemeMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_mode", 0);
    }

    /** Call it before the activity's views are made. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(getThemeMode(activity) == 0 ? R.style.MyApp_Default : R.style.MyApp_Default_Amoled);
    }
}
