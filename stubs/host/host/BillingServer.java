// Stands in for the store's billing service: billing is supported, every purchase is answered
// unpaid. Only tests set paid: then its buy screen answers with data the store never signed.
package host;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

public class BillingServer extends IInAppBillingService.Stub {
    public boolean paid;
    public final List<String> skus = new ArrayList<>();
    public final List<String> consumed = new ArrayList<>();
    private final Application app;

    private BillingServer(Application app) {
        this.app = app;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        skus.add(sku);
        Bundle answer = new Bundle();
        if (!paid) {
            answer.putInt("RESPONSE_CODE", 6);
            return answer;
        }
        Intent result = new Intent()
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "dW5zaWduZWQ=");
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, result, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        // Records and accepts any token, even one never bought, whereas the store's service
        // refuses to consume a purchase that is not owned.
        consumed.add(purchaseToken);
        return 0;
    }

    public static BillingServer bind(Application app) {
        return LicensingServer.bind(app, "com.android.vending.billing.InAppBillingService.BIND", new BillingServer(app));
    }
}
