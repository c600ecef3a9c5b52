// Stand-in for the support library's multidex application base, under the name the app uses:
// hands on to the served MultiDexApplication.
package android.support.a;

import android.support.multidex.MultiDexApplication;

public class c extends MultiDexApplication {
}
