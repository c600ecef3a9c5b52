/*
 * Receives the single set-up outcome from BillingServiceConnection. Response 0 means setup
 * succeeded.
 */
package com.drabenor.tulip.util.billing;

public interface SetupListener {
    void onSetupFinished(BillingResult result);
}
