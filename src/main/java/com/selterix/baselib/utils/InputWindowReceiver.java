/*
 * Broadcast handler tied to an InputWindow: it reads the action string from the prefixed extra key
 * and closes the window on the service-error or run-end action, ignoring all others. dismiss also
 * unregisters this handler.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.content.Intent;

class InputWindowReceiver
        implements BroadcastCallback {
    final InputWindow owner;

    InputWindowReceiver(InputWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getStringExtra(BroadcastSender
                    .prefixAction("com.suspensionwindow.action"));
            switch (action) {
                case "com.suspensionwindow.service_error":
                case "com.suspensionwindow.run_end":
                    owner.dismiss();
                    break;
            }
        }
    }
}
