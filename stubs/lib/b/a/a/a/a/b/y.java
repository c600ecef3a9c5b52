// Stand-in for the crash-reporting kit's id manager (the service itself is not rebuilt).
package b.a.a.a.a.b;

import android.content.Context;

import java.util.Collection;

public class y {
    public y(Context context, String appIdentifier, String installerPackage, Collection kits) {
    }
}
