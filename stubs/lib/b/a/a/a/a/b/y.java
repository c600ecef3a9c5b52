// Crash-reporting kit stand-in; the service is not rebuilt.
package b.a.a.a.a.b;

import android.content.Context;

import java.util.Collection;

public class y {
    public y(Context context, String appIdentifier, String installerPackage, Collection kits) {
    }
}
