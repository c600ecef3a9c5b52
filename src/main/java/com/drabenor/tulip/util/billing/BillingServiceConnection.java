/*
 * Finishes billing set-up once Android binds the billing service. It stores the service interface
 * in the helper, asks whether version 3 in-app purchases are supported for this app's package, and
 * reports the outcome once to the set-up listener. The helper's service, context and setupDone
 * fields are shared state: this class writes service and setupDone, and clears service again on
 * disconnect.
 */
package com.drabenor.tulip.util.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Finishes the helper's set-up once the billing service is bound.
 */
public class BillingServiceConnection implements ServiceConnection {
    private final BillingHelper helper;
    private final SetupListener listener;

    public BillingServiceConnection(BillingHelper helper, SetupListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Every later step reads helper.service, so it must be stored before the support check
        // uses it.
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        try {
            // No service behind the binder: billing is unavailable (3)
            int response = helper.service == null ? 3
                    : helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
            if (response != 0) {
                listener.onSetupFinished(new BillingResult(response, "In-app billing is not supported."));
                return;
            }
            // Set only on the success path, so a refused check or a RemoteException leaves
            // setupDone false.
            helper.setupDone = true;
            listener.onSetupFinished(new BillingResult(0, "Setup successful."));
        } catch (RemoteException e) {
            listener.onSetupFinished(new BillingResult(BillingHelper.REMOTE_EXCEPTION, "Billing service failed."));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the service is dropped and setupDone keeps its value, so helper.service is null
        // after this.
        helper.service = null;
    }
}
