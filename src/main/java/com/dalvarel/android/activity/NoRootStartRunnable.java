package com.dalvarel.android.activity;

/**
 * Goes on to the main screen on a device without root.
 */
class NoRootStartRunnable implements Runnable {
    final Activity_Login activity;

    NoRootStartRunnable(Activity_Login activity_Login) {
        this.activity = activity_Login;
    }

    @Override
    public void run() {
        activity.onServiceStarted();
    }
}
