package com.dalvarel.android.widget.camera;

import android.app.Activity;

/**
 * Closes the scan screen.
 */
class FinishRunnable implements Runnable {
    final Activity activity;

    FinishRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on InactivityTimer's main-looper handler, so finish is called on the UI thread.
        activity.finish();
    }
}
