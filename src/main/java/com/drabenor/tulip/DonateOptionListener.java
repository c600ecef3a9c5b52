package com.drabenor.tulip;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Starts the purchase of the option chosen when Donate is pressed.
 */
public class DonateOptionListener implements MaterialDialog.ListCallbackSingleChoice {
    private final DonateActivity activity;

    public DonateOptionListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        activity.startPurchase(which + 1);
        return true;
    }
}
