package com.drabenor.tulip.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ThemeHelper {

    /** The theme mode the user chose: 0 light (the default), else dark. */
    public static int getThemeMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_mode", 0);
    }
}
