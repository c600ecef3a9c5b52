package com.drabenor.tulip;

import com.drabenor.tulip.util.billing.BillingResult;
import com.drabenor.tulip.util.billing.SetupListener;

/**
 * After a failed set-up tells the user why and closes the screen, so that no purchase starts.
 */
public class BillingSetupListener implements SetupListener {
    private final DonateActivity activity;

    public BillingSetupListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            activity.runOnUiThread(new ToastRunnable(activity, "Problem setting up in-app billing: " + result));
            activity.finish();
        }
    }
}
