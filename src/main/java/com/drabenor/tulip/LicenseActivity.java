package com.drabenor.tulip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.drabenor.tulip.licensing.DeviceObfuscator;
import com.drabenor.tulip.licensing.LicenseCallback;
import com.drabenor.tulip.licensing.LicenseChecker;
import com.drabenor.tulip.licensing.LicensePolicy;
import com.drabenor.tulip.util.PrefsUtils;
import com.drabenor.tulip.util.ThemeHelper;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Entry screen: it forwards straight to MainActivity when licensing is off or a stored result says
 * licensed, and checks with Google Play otherwise.
 */
public class LicenseActivity extends Activity implements LicenseCallback {

    private LicenseChecker licenseChecker;
    Theme theme;

    // Salt for the device obfuscator; replace with your own random bytes
    private static final byte[] salt = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);

        // Set up dialog theme
        if (ThemeHelper.getThemeMode(this) == 0) {
            theme = Theme.LIGHT;
        } else {
            theme = Theme.DARK;
        }

        // Check if there is already a stored license result
        Boolean licensed = PrefsUtils.isLicensed(this);

        // If the license check is enabled, verify the license first
        if (getResources().getInteger(R.integer.license) == 1) {

            // If license is already given, start the main activity
            if (licensed) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // finish keeps this screen off the back stack after MainActivity starts.
                finish();
            } else {
                // Check the license through Google Play
                checkLicense();
            }
        } else {
            // Any license setting other than 1 turns the check off and opens the app directly.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.getInstance().getTracker(TrackerName.APP).send(new HitBuilders.EventBuilder("UI", "Open").setLabel("license").build());
    }

    @Override
    public void onDestroy() { // Clean up!
        super.onDestroy();
        // The checker exists only when checkLicense ran.
        if(licenseChecker != null)
            licenseChecker.destroy();
    }

    final void checkLicense() {

        // Construct the DeviceObfuscator with package name and device id
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Initialize a checker for the policy, key and device obfuscator
        licenseChecker = new LicenseChecker(this,
                                            new LicensePolicy(this, new DeviceObfuscator(salt, getPackageName(), deviceId)),
                                            "YOUR_LICENSING_PUBLIC_KEY");

        // The checker calls back when it's done.
        licenseChecker.checkAccess(this);

    }

    // Licensed
    @Override
    public final void onLicensed(int response) {
        Integer.toString(response); // debugging
        // Callbacks can arrive after the screen began closing; no navigation or dialog happens
        // then.
        if (!isFinishing()) {
            // The stored result lets later launches skip the check.
            PrefsUtils.setLicensed(this, true);

            // Change to the Main Activity intent

            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity receives LICENSED=1 only on this path.
            intent.putExtra("LICENSED", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    // Not licensed
    @Override
    public final void onLicenseRetryError(int response) {
        Integer.toString(response); // debugging
        if (!isFinishing()) {
            // Response 291 shows the retry variant of the dialog; every other code shows the buy
            // variant.
            showUnlicensedDialog(response == 291);
        }
    }

    @Override
    public final void onLicenseError(int response) {
        Integer.toString(response); // debugging
        if (!isFinishing()) {
            showUnlicensedDialog(response == 291);
        }
    }

    // Show a dialog to user
    private void showUnlicensedDialog(boolean retry) {
        new MaterialDialog.Builder(this).title(R.string.unlicensed_dialog_title)
            .cancelable(false)
            .theme(theme)
            .positiveText(retry ? R.string.retry : R.string.buy)
            .content(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
            .negativeText(R.string.cancel)
            .callback(new LicenseDialogListener(this, retry))
            .build().show();
    }

}
