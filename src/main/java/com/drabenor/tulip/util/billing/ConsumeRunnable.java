/*
 * Sends each purchase's token, in list order, to the helper's billing service. Each reply becomes
 * a BillingResult: the service's response code, or REMOTE_EXCEPTION when the call throws. Each
 * result is posted through the handler, so listener calls run on the handler's thread in the same
 * order. flagEndAsync runs once, after the loop, whatever the results. An empty list gives no
 * callbacks, only that call.
 */
package com.drabenor.tulip.util.billing;

import android.os.Handler;
import android.os.RemoteException;

import java.util.List;

/**
 * Consumes purchases off the main thread, reporting each on the handler's thread.
 */
public class ConsumeRunnable implements Runnable {
    private final BillingHelper helper;
    private final List<Purchase> purchases;
    private final ConsumeListener listener;
    private final Handler handler;

    public ConsumeRunnable(BillingHelper helper, List<Purchase> purchases, ConsumeListener listener, Handler handler) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        for (final Purchase purchase : purchases) {
            BillingResult consumed;
            try {
                int response = helper.service.consumePurchase(3, helper.context.getPackageName(), purchase.token);
                consumed = new BillingResult(response, response == 0 ? "Consumed " + purchase.sku : "Error consuming " + purchase.sku);
            } catch (RemoteException e) {
                consumed = new BillingResult(BillingHelper.REMOTE_EXCEPTION, "Billing service failed.");
            }
            // The anonymous Runnable below can capture only a final local, and consumed is
            // assigned in two branches.
            final BillingResult result = consumed;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsumeFinished(purchase, result);
                }
            });
        }
        // Runs once every post is queued, possibly before any listener call has run on the
        // handler's thread.
        helper.flagEndAsync();
    }
}
