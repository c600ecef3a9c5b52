// Stands in for the store's licensing service and its server: bound as the store's service, it
// refuses every check ("not licensed").
package host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.RemoteException;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;

import org.robolectric.Shadows;

public class LicensingServer extends ILicensingService.Stub {
    public int checks;

    @Override
    public void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException {
        checks++;
        // Answers at once with code 1 and no signed data or signature, whereas the store's service
        // sends its answer signed.
        listener.verifyLicense(1, null, null);
    }

    public static LicensingServer bind(Application app) {
        return bind(app, "com.android.vending.licensing.ILicensingService", new LicensingServer());
    }

    public static <T extends Binder> T bind(Application app, String action, T server) {
        Intent intent = new Intent(action).setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = action;
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", action), server);
        return server;
    }
}
