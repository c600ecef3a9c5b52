/*
 * Shows a long toast on a DonateActivity, first cancelling the toast still held by the activity,
 * so a new message replaces the old one instead of queueing behind it.
 */
package com.drabenor.tulip;

import android.widget.Toast;

/**
 * Replaces the activity's current toast with this message.
 */
public class ToastRunnable implements Runnable {
    private final DonateActivity activity;
    private final String message;

    public ToastRunnable(DonateActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The shared field stays null until the first toast is made.
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        activity.toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        activity.toast.show();
    }
}
