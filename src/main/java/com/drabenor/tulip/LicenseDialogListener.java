package com.drabenor.tulip;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Buttons of the unlicensed dialog: retry checks again, buy opens this app's store page; both
 * that and cancel close the screen.
 */
public class LicenseDialogListener extends MaterialDialog.ButtonCallback {
    private final LicenseActivity activity;
    private final boolean retry;

    public LicenseDialogListener(LicenseActivity activity, boolean retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        if (retry) {
            activity.checkLicense();
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
            activity.finish();
        }
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        activity.finish();
    }
}
