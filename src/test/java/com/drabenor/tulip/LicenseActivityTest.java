package com.drabenor.tulip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.util.Base64;

import com.afollestad.materialdialogs.*;
import com.drabenor.tulip.licensing.*;
import com.drabenor.tulip.util.*;

import com.android.vending.licensing.*;

import java.security.*;
import java.util.TreeMap;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import host.LicensingServer;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest implements LicenseCallback {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the code from whichever callback ran last; answer() reads it after idling the main
     * looper.
     */
    private int result;

    public void onLicensed(int response) {
        result = response;
    }

    public void onLicenseRetryError(int response) {
        result = response;
    }

    public void onLicenseError(int response) {
        result = response;
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusedCheckShowsBuyDialog_buyOpensStorePage_cancelCloses() {
        LicensingServer server = LicensingServer.bind(app);
        LicenseActivity activity = Robolectric.setupActivity(LicenseActivity.class);
        assertEquals(1, server.checks);
        // Copying the first hit into a TreeMap sorts its keys, so the expected string does not
        // depend on map order.
        assertEquals("{action=Open, category=UI, label=license}",
                new TreeMap<>(Analytics.getInstance().getTracker(TrackerName.APP).hits.get(0)).toString());
        assertEquals(app.getString(R.string.unlicensed_dialog_body), dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.drabenor.tulip", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
        // The buy choice leaves no licensing service connection bound once the activity finishes.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        LicenseActivity cancelled = Robolectric.setupActivity(LicenseActivity.class);
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(cancelled.isFinishing());
        // Cancel finishes the activity without starting another.
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void noServiceShowsRetryDialog_retryAsksAgain() {
        // Binding the licensing action fails, and the activity answers with the retry dialog
        // instead of the buy dialog.
        shadowOf(app).declareActionUnbindable("com.android.vending.licensing.ILicensingService");
        Robolectric.setupActivity(LicenseActivity.class);
        assertEquals(app.getString(R.string.unlicensed_dialog_retry_body), dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second shown dialog means retry ran another check, which failed the same way.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void storedLicenceOpensMainScreenWithoutAsking() {
        LicensingServer server = LicensingServer.bind(app);
        // With the licence flag already stored, the activity opens MainActivity and never calls
        // the service, so checks stays 0.
        PrefsUtils.setLicensed(app, true);
        LicenseActivity activity = Robolectric.setupActivity(LicenseActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.checks);
    }

    @Test
    public void obfuscatedValuesReadBackOnlyUnaltered() {
        // A value reads back only with the same constructor arguments and the same key name.
        // Swapping characters 20 to 23 of the stored text gives null rather than a different
        // value.
        DeviceObfuscator obfuscator = new DeviceObfuscator(new byte[8], "app", "device");
        String stored = obfuscator.obfuscate("256", "lastResponse");
        assertEquals("256", obfuscator.unobfuscate(stored, "lastResponse"));
        assertNull(obfuscator.unobfuscate(stored, "other"));
        assertNull(new DeviceObfuscator(new byte[8], "app", "other").unobfuscate(stored, "lastResponse"));
        assertNull(obfuscator.unobfuscate(stored.substring(0, 20) + "AAAA" + stored.substring(24), "lastResponse"));
    }

    /**
     * Builds a licensed answer in the form responseCode|nonce|package|versionCode|userId|timestamp
     * and signs its UTF-8 bytes with SHA1withRSA and the given private key. It hands the answer to
     * the checker as the service's listener call would, then returns the code the callback got.
     */
    private int answer(LicenseChecker checker, long nonce, KeyPair key) throws Exception {
        String data = "0|" + nonce + "|com.drabenor.tulip|1|user|0";
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key.getPrivate());
        signature.update(data.getBytes("UTF-8"));
        checker.verifyLicense(0, data, Base64.encodeToString(signature.sign(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void licensedAnswerCountsOnlyWhenSignedForThisCheck() throws Exception {
        long[] asked = new long[1];
        // This service records the nonce it is asked with and never answers, so the test supplies
        // each answer through answer().
        LicensingServer.bind(app, "com.android.vending.licensing.ILicensingService", new ILicensingService.Stub() {
            public void checkLicense(long nonce, String packageName, ILicenseResultListener listener) {
                asked[0] = nonce;
            }
        });
        KeyPair key = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        LicensePolicy policy = new LicensePolicy(app, new DeviceObfuscator(new byte[8], "app", "device"));
        LicenseChecker checker = new LicenseChecker(app, policy, Base64.encodeToString(key.getPublic().getEncoded(), 0));
        // checkAccess binds and calls checkLicense. Idling delivers that call, so asked[0] then
        // holds the nonce.
        checker.checkAccess(this);
        shadowOf(Looper.getMainLooper()).idle();
        // The right nonce signed with another key pair is refused as NOT_LICENSED.
        assertEquals(LicensePolicy.NOT_LICENSED, answer(checker, asked[0],
                KeyPairGenerator.getInstance("RSA").generateKeyPair()));
        // The checker's own key over nonce + 1 is also refused, so the signed nonce must equal the
        // one asked.
        assertEquals(LicensePolicy.NOT_LICENSED, answer(checker, asked[0] + 1, key));
        // Only the checker's key over the asked nonce gives LICENSED, and the policy then allows
        // access.
        assertEquals(LicensePolicy.LICENSED, answer(checker, asked[0], key));
        assertTrue(policy.allowAccess());
    }
}
