/*
 * Robolectric tests of the donation screen, with BillingServer bound as the store's billing
 * service. donate() picks one of the four dialog items and confirms it. The tests then check the
 * SKU sent to the server, the latest toast and whether the activity finishes. Cases are an unpaid
 * answer, a paid answer with an unsigned signature, a cancelled purchase, no bound service, and a
 * successful purchase consumed off the main thread.
 */
package com.drabenor.tulip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;

import com.afollestad.materialdialogs.*;
import com.drabenor.tulip.util.billing.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import host.BillingServer;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Items map to SKUs in dialog order: index 0 asks for donate_small and index 2 for
     * donate_large, as the tests check. Idling the main looper runs the work the click posted.
     */
    private static DonateActivity donate(int index) {
        DonateActivity activity = Robolectric.setupActivity(DonateActivity.class);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, dialog.getItems().size());
        dialog.setSelectedIndex(index);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidPurchaseIsReportedAndTheScreenCloses() {
        // Binding before the activity starts lets its billing set-up find the server.
        BillingServer server = BillingServer.bind(app);
        DonateActivity activity = donate(0);
        assertEquals("[donate_small]", server.skus.toString());
        assertEquals("Error purchasing: Unable to buy item", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidPurchaseFailsVerification_userCancelSaysNothing() {
        BillingServer server = BillingServer.bind(app);
        server.paid = true;
        DonateActivity activity = donate(2);
        assertEquals("[donate_large]", server.skus.toString());
        assertFalse(activity.isFinishing());
        shadowOf(activity).getLastIntentSenderRequest().send();
        // Sending the PendingIntent starts the intent BillingServer built, whose data carries the
        // unsigned signature. Passing it back as the result makes verification fail.
        activity.onActivityResult(BillingHelper.REQUEST_CODE, Activity.RESULT_OK, shadowOf(app).getNextStartedActivity());
        assertEquals("Error purchasing: Signature verification failed", ShadowToast.getTextOfLatestToast());

        DonateActivity cancelled = donate(1);
        // A cancel adds no toast, so the count stays at the one from the failed verification.
        cancelled.onActivityResult(BillingHelper.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void noBillingServiceTellsWhyAndCloses() {
        DonateActivity activity = Robolectric.setupActivity(DonateActivity.class);
        // With nothing bound, set-up fails with response 3, which the toast shows in
        // BillingResult's toString form.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(response 3)"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void smallDonationIsConsumedAndThanked_leavingUnbinds() throws Exception {
        BillingServer server = BillingServer.bind(app);
        ActivityController<DonateActivity> controller = Robolectric.buildActivity(DonateActivity.class).setup();
        // Calls the purchase callback directly, skipping the buy screen, with a purchase parsed
        // from store-style JSON.
        controller.get().onPurchaseFinished(new BillingResult(0, "Success"),
                new Purchase("{\"productId\":\"donate_small\",\"purchaseToken\":\"small-token\"}", "sig"));
        // Consumption runs on another thread, so this polls up to 100 times, 20 ms apart (about 2
        // s). It idles the main looper each time so the posted result and its toast get delivered.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[small-token]", server.consumed.toString());
        assertEquals("Thank you for your donation!", ShadowToast.getTextOfLatestToast());
        // Destroying the activity must clear billingHelper and leave no service connection bound.
        controller.destroy();
        assertNull(controller.get().billingHelper);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
