package com.drabenor.tulip;

import android.content.DialogInterface;

/**
 * Closes the screen when the options dialog goes away with no purchase under way.
 */
public class DonateDismissListener implements DialogInterface.OnDismissListener {
    private final DonateActivity activity;

    public DonateDismissListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.billingHelper == null || activity.billingHelper.purchaseListener == null) {
            activity.finish();
        }
    }
}
