/*
 * Shows the outcome of consuming a donation purchase as a toast: thanks on success, otherwise the
 * failed BillingResult.
 */
package com.drabenor.tulip;

import com.drabenor.tulip.util.billing.BillingResult;
import com.drabenor.tulip.util.billing.ConsumeListener;
import com.drabenor.tulip.util.billing.Purchase;

/**
 * Thanks the user once the donation is consumed, or says why consuming failed.
 */
public class DonateConsumeListener implements ConsumeListener {
    private final DonateActivity activity;

    public DonateConsumeListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        // Unlike BillingSetupListener, this calls run inline rather than through runOnUiThread.
        new ToastRunnable(activity, result.isSuccess() ? "Thank you for your donation!"
                : "Error while consuming: " + result).run();
    }
}
