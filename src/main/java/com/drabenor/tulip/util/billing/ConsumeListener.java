/*
 * Callback that ConsumeRunnable calls once per purchase, with that purchase's own result.
 */
package com.drabenor.tulip.util.billing;

public interface ConsumeListener {
    void onConsumeFinished(Purchase purchase, BillingResult result);
}
