/*
 * Timer task that clears the main screen's static exitConfirmPending flag when it fires, ending
 * the window for a pending exit confirmation.
 */
package com.dalvarel.android.activity;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
    final Activity_Main activity;
    ResetFlagTask(Activity_Main activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Activity_Main.exitConfirmPending = false;
    }
}
