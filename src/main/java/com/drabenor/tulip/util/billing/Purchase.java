/*
 * Parses the store's purchase JSON once, keeping the raw data and signature as given and taking
 * productId as sku and purchaseToken as token. Data that is not a JSON object, or that lacks
 * either field, makes the constructor throw JSONException.
 */
package com.drabenor.tulip.util.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store's purchase data (JSON) describes it.
 */
public class Purchase {
    public final String data;
    public final String signature;
    public final String sku;
    public final String token;

    public Purchase(String data, String signature) throws JSONException {
        JSONObject json = new JSONObject(data);
        this.data = data;
        this.signature = signature;
        sku = json.getString("productId");
        token = json.getString("purchaseToken");
    }
}
