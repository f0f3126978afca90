/*
 * Receives ProcessKillThread's status codes. 1 schedules ServiceCheckRunnable 2000 ms later, 2
 * calls onServiceStopped, and other codes are ignored.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler {
    final Activity_Base activity;
    ServiceHandler(Activity_Base activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The new Handler binds to the looper of the thread handling this message.
                new Handler().postDelayed(new ServiceCheckRunnable(this), 2000);
                break;
            case 2:
                activity.onServiceStopped();
                break;
        }
    }
}
