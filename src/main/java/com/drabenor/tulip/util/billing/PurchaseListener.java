package com.drabenor.tulip.util.billing;

public interface PurchaseListener {
    /** The purchase is null unless the result is a success. */
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
