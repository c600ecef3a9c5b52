package com.drabenor.tulip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;
import com.drabenor.tulip.licensing.DeviceObfuscator;
import com.drabenor.tulip.licensing.LicenseCallback;
import com.drabenor.tulip.licensing.LicenseChecker;
import com.drabenor.tulip.licensing.LicensePolicy;
import com.drabenor.tulip.util.PrefsUtils;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import host.LicensingServer;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusedCheckShowsBuyDialog_buyOpensStorePage_cancelCloses() {
        LicensingServer server = LicensingServer.bind(app);
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        assertEquals(1, server.checks);
        assertEquals("{action=Open, category=UI, label=license}",
                new TreeMap<>(Analytics.getInstance().getTracker(TrackerName.APP).hits.get(0)).toString());
        assertEquals(app.getString(R.string.unlicensed_dialog_body), dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.drabenor.tulip", store.getDataString());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        LicenseActivity cancelled = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void noServiceShowsRetryDialog_retryAsksAgain() {
        shadowOf(app).declareActionUnbindable("com.android.vending.licensing.ILicensingService");
        Robolectric.buildActivity(LicenseActivity.class).setup();
        assertEquals(app.getString(R.string.retry), dialog().getActionButton(DialogAction.POSITIVE).getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(app.getString(R.string.unlicensed_dialog_retry_body), dialog().getContentView().getText().toString());
    }

    @Test
    public void storedLicenceOpensMainScreenWithoutAsking() {
        LicensingServer server = LicensingServer.bind(app);
        PrefsUtils.setLicensed(app, true);
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.checks);
        assertTrue(activity.isFinishing());
    }

    /** Checks against a service answering "licensed", signed by signer, for the nonce plus offset. */
    private int check(String publicKey, KeyPair signer, long nonceOffset) {
        LicensingServer.bind(app, new ILicensingService.Stub() {
            @Override
            public void checkLicense(long nonce, String packageName, ILicenseResultListener listener) {
                String data = "0|" + (nonce + nonceOffset) + "|" + packageName + "|1|user|0";
                try {
                    Signature signature = Signature.getInstance("SHA1withRSA");
                    signature.initSign(signer.getPrivate());
                    signature.update(data.getBytes("UTF-8"));
                    listener.verifyLicense(0, data, Base64.encodeToString(signature.sign(), Base64.DEFAULT));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        int[] result = new int[1];
        LicensePolicy policy = new LicensePolicy(app, new DeviceObfuscator(new byte[8], "com.drabenor.tulip", "device"));
        new LicenseChecker(app, policy, publicKey).checkAccess(new LicenseCallback() {
            public void onLicensed(int response) {
                result[0] = response;
            }

            public void onLicenseRetryError(int response) {
                result[0] = response;
            }

            public void onLicenseError(int response) {
                result[0] = -response;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void licensedAnswerCountsOnlyWhenSignedForThisCheck() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair key = generator.generateKeyPair();
        KeyPair other = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(key.getPublic().getEncoded(), Base64.DEFAULT);
        assertEquals(-5, check("YOUR_LICENSING_PUBLIC_KEY", key, 0));
        assertEquals(LicensePolicy.NOT_LICENSED, check(publicKey, other, 0));
        assertEquals(LicensePolicy.NOT_LICENSED, check(publicKey, key, 1));
        assertEquals(LicensePolicy.LICENSED, check(publicKey, key, 0));
        // The policy now allows access without asking
        assertEquals(LicensePolicy.LICENSED, check("unused", other, 1));
    }

    @Test
    public void obfuscatedValuesReadBackOnlyUnaltered() {
        DeviceObfuscator obfuscator = new DeviceObfuscator(new byte[8], "com.drabenor.tulip", "device");
        String stored = obfuscator.obfuscate("256", "lastResponse");
        assertEquals("256", obfuscator.unobfuscate(stored, "lastResponse"));
        assertNull(obfuscator.unobfuscate(stored, "other"));
        assertNull(new DeviceObfuscator(new byte[8], "com.drabenor.tulip", "another").unobfuscate(stored, "lastResponse"));
        byte[] altered = Base64.decode(stored, Base64.NO_WRAP);
        altered[altered.length - 1] ^= 1;
        assertNull(obfuscator.unobfuscate(Base64.encodeToString(altered, Base64.NO_WRAP), "lastResponse"));
    }
}
