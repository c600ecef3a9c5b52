/*
 * Wraps the store's in-app billing service for purchases. Once service is set and setupDone is
 * true (neither is assigned in this class), launchPurchaseFlow requests a buy intent and starts
 * it. The activity must then pass its result to handleActivityResult, which validates the purchase
 * and calls the listener. asyncOperation allows only one operation at a time: it is set on start
 * and cleared on each end path.
 */
package com.drabenor.tulip.util.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Talks to the store's in-app billing service (API 3), one operation at a time. A purchase
 * succeeds only when the store's signature of its data verifies against the app's public key.
 */
public class BillingHelper {
    public static final int REQUEST_CODE = 10001;
    // The helper's own result codes are negative
    public static final int REMOTE_EXCEPTION = -1001;
    /**
     * Used when an answer has no readable response code or no purchase data.
     */
    static final int BAD_RESPONSE = -1002;

    public Context context;
    public ServiceConnection serviceConnection;
    public IInAppBillingService service;
    public PurchaseListener purchaseListener;
    public boolean setupDone;
    public boolean disposed;
    public boolean debugLog;
    private final String publicKey;
    /**
     * Name of the operation under way, or null when there is none; only the synchronized flag
     * methods touch it.
     */
    private String asyncOperation;

    public BillingHelper(Context context, String base64PublicKey) {
        this.context = context;
        publicKey = base64PublicKey;
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("Disposed of.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("Not set up: can't " + operation);
        }
    }

    /**
     * Throws instead of queueing, so a second purchase started before the first result arrives
     * fails, naming the first operation.
     */
    public synchronized void flagStartAsync(String operation) {
        if (asyncOperation != null) {
            throw new IllegalStateException("Can't " + operation + ": " + asyncOperation + " is under way.");
        }
        asyncOperation = operation;
    }

    public synchronized void flagEndAsync() {
        asyncOperation = null;
    }

    /** Starts the store's buy intent; its result comes to handleActivityResult. */
    public void launchPurchaseFlow(Activity activity, String sku, PurchaseListener listener, String payload) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // The disposed and set-up checks run before the flag is taken, so a failed check leaves no
        // operation marked as under way.
        flagStartAsync("launchPurchaseFlow");
        try {
            Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", payload);
            int response = buy.getInt("RESPONSE_CODE");
            // A non-zero store code ends the operation at once and reports it with a null
            // purchase.
            if (response != 0) {
                flagEndAsync();
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
            // Stored only once the intent has started; if sending fails, the listener is told
            // directly instead.
            purchaseListener = listener;
        } catch (IntentSender.SendIntentException | RemoteException e) {
            flagEndAsync();
            listener.onPurchaseFinished(new BillingResult(REMOTE_EXCEPTION, "Failed to send intent"), null);
        }
    }

    /** Takes the store's answer to a purchase; false for another request code. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // After the state checks, the operation ends and the listener is taken and cleared, so a
        // second result for the same request finds no listener.
        flagEndAsync();
        PurchaseListener listener = purchaseListener;
        purchaseListener = null;
        BillingResult result;
        Purchase purchase = null;
        String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data == null ? null : data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Checks run in order: cancel, store failure, missing data, signature, then JSON parsing.
        // Only passing all of them yields a Purchase.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new BillingResult(-1005, "User cancelled");
        } else if (resultCode != Activity.RESULT_OK || data == null || data.getIntExtra("RESPONSE_CODE", 0) != 0) {
            result = new BillingResult(data == null ? BAD_RESPONSE : data.getIntExtra("RESPONSE_CODE", BAD_RESPONSE),
                    "Problem purchasing item");
        } else if (purchaseData == null || signature == null) {
            result = new BillingResult(BAD_RESPONSE, "Missing purchase data");
        } else if (!verified(purchaseData, signature)) {
            result = new BillingResult(-1003, "Signature verification failed");
        } else {
            try {
                purchase = new Purchase(purchaseData, signature);
                result = new BillingResult(0, "Success");
            } catch (JSONException e) {
                result = new BillingResult(BAD_RESPONSE, "Unreadable purchase data");
            }
        }
        if (listener != null) {
            listener.onPurchaseFinished(result, purchase);
        }
        return true;
    }

    private boolean verified(String data, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            // The key is decoded from Base64 X.509 on each call. A malformed key or signature
            // gives false, which the caller reports as a failed verification.
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
