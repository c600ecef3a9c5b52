package com.drabenor.tulip;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drabenor.tulip.util.PackageUtils;

/**
 * Applies this icon pack in the launcher when it is installed, else opens its store page.
 */
public class ApplyFabListener implements View.OnClickListener {
    private final ApplyActivity activity;

    public ApplyFabListener(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String launcher = activity.packageName;
        if (launcher == null) {
            return;
        }
        if (PackageUtils.getInstallStatus(activity, launcher).equals(activity.getString(R.string.installed))) {
            // The apply intents of the launchers in launcher_packages: Apex, else ADW
            Intent apply = launcher.equals("com.anddoes.launcher")
                    ? new Intent("com.anddoes.launcher.SET_THEME").putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", activity.getPackageName())
                    : new Intent("org.adw.launcher.SET_THEME").putExtra("org.adw.launcher.theme.NAME", activity.getPackageName());
            activity.startActivity(apply.setPackage(launcher));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + launcher)));
        }
    }
}
