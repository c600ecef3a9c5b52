package com.drabenor.tulip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drabenor.tulip.util.PrefsUtils;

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
        LicenseActivity activity = Robolectric.setupActivity(LicenseActivity.class);
        assertEquals(1, server.checks);
        assertEquals("{action=Open, category=UI, label=license}",
                new TreeMap<>(Analytics.getInstance().getTracker(TrackerName.APP).hits.get(0)).toString());
        assertEquals(app.getString(R.string.unlicensed_dialog_body), dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.drabenor.tulip", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        LicenseActivity cancelled = Robolectric.setupActivity(LicenseActivity.class);
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void noServiceShowsRetryDialog_retryAsksAgain() {
        shadowOf(app).declareActionUnbindable("com.android.vending.licensing.ILicensingService");
        Robolectric.setupActivity(LicenseActivity.class);
        assertEquals(app.getString(R.string.unlicensed_dialog_retry_body), dialog().getContentView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void storedLicenceOpensMainScreenWithoutAsking() {
        LicensingServer server = LicensingServer.bind(app);
        PrefsUtils.setLicensed(app, true);
        LicenseActivity activity = Robolectric.setupActivity(LicenseActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.checks);
    }
}
