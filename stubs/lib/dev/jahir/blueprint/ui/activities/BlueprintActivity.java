// Stand-in for the icon-pack dashboard's main screen (not served, not rebuilt): an AppCompat screen
// in defaultTheme() that starts the checker that getLicenseChecker() gives, if any.
package dev.jahir.blueprint.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.javiersantos.piracychecker.PiracyChecker;

public abstract class BlueprintActivity extends AppCompatActivity {
    public PiracyChecker checker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(defaultTheme());
        super.onCreate(savedInstanceState);
        checker = getLicenseChecker();
        if (checker != null) {
            checker.start();
        }
    }

    public void destroyChecker() {
        checker = null;
    }

    public abstract boolean getBillingEnabled();

    public abstract boolean isDebug();

    public abstract String getLicKey();

    public abstract PiracyChecker getLicenseChecker();

    public abstract boolean checkLPF();

    public abstract boolean checkStores();

    public abstract int defaultTheme();

    public abstract int defaultMaterialYouTheme();

    public abstract int amoledTheme();

    public abstract int amoledMaterialYouTheme();

    public abstract boolean amazonInstallsEnabled();
}
