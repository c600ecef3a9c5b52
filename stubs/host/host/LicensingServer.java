// Stands in for the store's licensing service and its server: bound as the store's service, it
// refuses every check ("not licensed").
package host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteException;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;

import org.robolectric.Shadows;

public class LicensingServer extends ILicensingService.Stub {
    public int checks;

    @Override
    public void checkLicense(long nonce, String packageName, ILicenseResultListener listener) throws RemoteException {
        checks++;
        listener.verifyLicense(1, null, null);
    }

    /** Binds this as the store's licensing service for the app. */
    public static LicensingServer bind(Application app) {
        return bind(app, new LicensingServer());
    }

    /** Binds a licensing service as the store's for the app. */
    public static <T extends ILicensingService.Stub> T bind(Application app, T server) {
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "LicensingService"), server);
        return server;
    }
}
