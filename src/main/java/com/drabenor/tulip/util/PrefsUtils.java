/*
 * Keeps one licensed flag in the default shared preferences; it reads false until setLicensed
 * stores true.
 */
package com.drabenor.tulip.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefsUtils {
    private static final String LICENSED = "licensed";

    /** True only after a check said licensed. */
    public static boolean isLicensed(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(LICENSED, false);
    }

    public static void setLicensed(Context context, boolean licensed) {
        // apply writes to disk later, but an isLicensed call right after in the same process
        // already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(LICENSED, licensed).apply();
    }
}
