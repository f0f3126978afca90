package com.dalvarel.android.activity;

/**
 * Goes on to the main screen on a device without root.
 */
class NoRootStartRunnable implements Runnable {
    final Activity_Login activity;

    NoRootStartRunnable(Activity_Login activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This opens the main screen and finishes the login screen, just as a successful start
        // does.
        activity.onServiceStarted();
    }
}
