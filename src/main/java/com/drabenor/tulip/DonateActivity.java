/*
 * Offers donation amounts in a single-choice dialog and runs the chosen one as an in-app purchase
 * through a BillingHelper. onCreate shows the dialog, creates the helper, and binds the Play
 * billing service through a BillingServiceConnection. If no service resolves, it calls the setup
 * listener directly with a failure result. startPurchase maps the selected option to a product id.
 * Results come back through onPurchaseFinished, which shows errors and consumes only the small
 * donation on a separate thread. onDestroy unbinds the service and clears the helper's fields, and
 * the callbacks skip their work once billingHelper is null.
 */
package com.drabenor.tulip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.drabenor.tulip.util.ThemeHelper;
import com.drabenor.tulip.util.billing.BillingHelper;
import com.drabenor.tulip.util.billing.BillingResult;
import com.drabenor.tulip.util.billing.BillingServiceConnection;
import com.drabenor.tulip.util.billing.ConsumeRunnable;
import com.drabenor.tulip.util.billing.Purchase;
import com.drabenor.tulip.util.billing.PurchaseListener;
import com.drabenor.tulip.util.billing.SetupListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing PurchaseListener lets this activity pass itself to launchPurchaseFlow and receive
 * onPurchaseFinished.
 */
public class DonateActivity extends Activity implements PurchaseListener {
    /**
     * Null after onDestroy. onActivityResult and onPurchaseFinished check for that; startPurchase
     * does not.
     */
    BillingHelper billingHelper;
    String tag = "DonateActivity";
    Toast toast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);

        Theme theme;
        // Theme mode 0 selects the light dialog theme; any other value selects dark.
        if (ThemeHelper.getThemeMode(this) == 0) {
            theme = Theme.LIGHT;
        } else {
            theme = Theme.DARK;
        }

        // Initialize dialog
        new MaterialDialog.Builder(this)
            .title(getResources().getString(R.string.donate_title))
            .items(getResources().getStringArray(R.array.donate_options))
            .itemsCallbackSingleChoice(-1, new DonateOptionListener(this))
            .dismissListener(new DonateDismissListener(this))
            .positiveText(R.string.donate)
            .theme(theme)
            .build().show();

        // Setup the billing helper
        billingHelper = new BillingHelper(this, "YOUR_BILLING_PUBLIC_KEY");

        billingHelper.checkNotDisposed();
        billingHelper.debugLog = true;

        // Bind to the billing service if it is available
        SetupListener setupListener = new BillingSetupListener(this);
        billingHelper.checkNotDisposed();
        // Refuses to run setup twice on the same helper.
        if (billingHelper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        // The connection is stored on the helper so onDestroy can unbind it later. The setup
        // listener is handed to the connection.
        billingHelper.serviceConnection = new BillingServiceConnection(billingHelper, setupListener);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Pinning the package makes the service intent explicit; Android 5.0 and later reject
        // bindService with an implicit service intent.
        serviceIntent.setPackage("com.android.vending");
        // An empty query result means nothing on the device can serve this intent. In that case
        // the listener is called at once with response 3 instead of binding.
        if (!billingHelper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            billingHelper.context.bindService(serviceIntent, billingHelper.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            setupListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingHelper != null) {
            // Dispose of the helper and unbind from the billing service
            BillingHelper helper = billingHelper;
            // Unbinding needs both the context and the connection, so it happens before those
            // fields are set to null.
            helper.setupDone = false;
            if (helper.serviceConnection != null && helper.context != null) {
                helper.context.unbindService(helper.serviceConnection);
            }
            helper.disposed = true;
            helper.context = null;
            helper.serviceConnection = null;
            helper.service = null;
            helper.purchaseListener = null;
            billingHelper = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder("onActivityResult(").append(requestCode).append(",").append(resultCode).append(",").append(data);

        // Pass on the activity result to the helper for handling
        if (billingHelper != null && !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
        new StringBuilder("Purchase finished: ").append(result).append(", purchase: ").append(purchase);

        // if we were disposed of in the meantime, quit.
        if (billingHelper != null && result.response != -1005) {
            // A failure shows its message in a toast. A success for any product other than
            // donate_small does nothing further here.
            if (!result.isSuccess()) {
                showToast("Error purchasing: " + result.message);
            } else if (purchase.sku.equals("donate_small")) {
                // Consume the purchase on a background thread
                BillingHelper helper = billingHelper;
                DonateConsumeListener consumeListener = new DonateConsumeListener(this);
                helper.checkNotDisposed();
                helper.checkSetupDone("consume");
                // The consume call works on a list, so the single purchase is wrapped in a
                // one-element list.
                List purchases = new ArrayList<>();
                purchases.add(purchase);
                // The no-argument Handler binds to the Looper of the thread running this callback
                // and throws if that thread has none. It is passed to ConsumeRunnable together
                // with the listener.
                Handler handler = new Handler();
                // The "consume" operation is flagged as started before the worker thread begins.
                helper.flagStartAsync("consume");
                new Thread(new ConsumeRunnable(helper, purchases, consumeListener, handler)).start();
            }
        }
    }

    // Start in app purchase
    public final void startPurchase(int opt) {
        // Options 1 to 4 map to donate_small, donate_medium, donate_large and donate_xlarge; for
        // example, opt 3 launches "donate_large". Any other value launches nothing. Each flow is
        // launched with an empty payload string.
        switch (opt) {
            case 1:
                billingHelper.launchPurchaseFlow(this, "donate_small", this, "");
                System.out.println("small purchase");
                break;
            case 2:
                billingHelper.launchPurchaseFlow(this, "donate_medium", this, "");
                System.out.println("medium purchase");
                break;
            case 3:
                billingHelper.launchPurchaseFlow(this, "donate_large", this, "");
                System.out.println("large purchase");
                break;
            case 4:
                System.out.println("xl purchase");
                billingHelper.launchPurchaseFlow(this, "donate_xlarge", this, "");
                break;
            default:
                break;
        }
    }

    private void showToast(String message) {
        // runOnUiThread runs the ToastRunnable at once when already on the UI thread and posts it
        // otherwise, so this method can be called from any thread.
        runOnUiThread(new ToastRunnable(this, message));
    }

}
