/*
 * Reports whether a package is installed as the localized installed or not_installed string,
 * according to whether PackageManager finds it.
 */
package com.drabenor.tulip.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.drabenor.tulip.R;

public final class PackageUtils {

    /** R.string.installed or not_installed. */
    public static String getInstallStatus(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return context.getString(R.string.installed);
        } catch (PackageManager.NameNotFoundException e) {
            return context.getString(R.string.not_installed);
        }
    }
}
