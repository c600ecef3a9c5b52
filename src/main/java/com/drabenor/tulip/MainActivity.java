/*
 * Sets up the Blueprint host activity by overriding its hooks with fixed answers: billing on,
 * debug off, a placeholder license key, no license checker, a style resource for each of four
 * theme variants, and Amazon installs allowed. Each hook returns a constant, so behavior changes
 * only by editing these return values.
 */
package com.drabenor.tulip;

import com.github.javiersantos.piracychecker.PiracyChecker;

import dev.jahir.blueprint.ui.activities.BlueprintActivity;

public final class MainActivity extends BlueprintActivity {
    public final boolean billingEnabled;

    public MainActivity() {
        // Assigned once here and final, so getBillingEnabled always reports true.
        billingEnabled = true;
    }

    @Override
    public final boolean getBillingEnabled() {
        return this.billingEnabled;
    }

    @Override
    public final boolean isDebug() {
        return false;
    }

    @Override
    public final String getLicKey() {
        return "YOUR_PLAY_LICENSE_KEY";
    }

    @Override
    public final PiracyChecker getLicenseChecker() {
        // Calls destroyChecker before returning null, so this hook never hands the base class a
        // checker.
        destroyChecker();
        return null;
    }

    @Override
    public final boolean checkLPF() {
        return true;
    }

    @Override
    public final boolean checkStores() {
        return true;
    }

    @Override
    public final int defaultTheme() {
        return R.style.MyApp_Default;
    }

    @Override
    public final int defaultMaterialYouTheme() {
        return R.style.MyApp_Default_MaterialYou;
    }

    @Override
    public final int amoledTheme() {
        return R.style.MyApp_Default_Amoled;
    }

    @Override
    public final int amoledMaterialYouTheme() {
        return R.style.MyApp_Default_Amoled_MaterialYou;
    }

    @Override
    public final boolean amazonInstallsEnabled() {
        return true;
    }
}
