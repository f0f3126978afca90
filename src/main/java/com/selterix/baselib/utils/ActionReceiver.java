/*
 * Receives broadcasts for the floating ShowUiWindow and either closes or updates it. A run-end or
 * service-error state dismisses the window. A timing broadcast writes the remaining seconds into
 * the countdown label. When that count reaches zero while the clock is still visible, the receiver
 * hides the clock, removes the root view from the WindowManager and hands the built return string
 * to the window's callback.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ActionReceiver implements BroadcastCallback {
    final ShowUiWindow owner;

    ActionReceiver(ShowUiWindow owner) {
        this.owner = owner;

    }

    public void onReceive(Context context, Intent intent) {
        if (intent != null) {

            if (!TextUtils.isEmpty(intent.getAction())) {
                // The action name and the extra key are the same prefixed string, so the state
                // travels under the action's own name.
                if (intent.getAction().equals(BroadcastSender.prefixAction("com.suspensionwindow.action"))) {
                    String state = intent.getStringExtra(BroadcastSender.prefixAction("com.suspensionwindow.action"));
                    if ("com.suspensionwindow.run_end".equals(state) || "com.suspensionwindow.service_error".equals(state)) {

                        owner.dismiss();
                    }
                } else if (intent.getAction().equals(BroadcastSender.prefixAction("show_ui_window_timing_action"))) {
                    try {
                        // A missing extra reads as 0, which the check below treats as the
                        // countdown having finished.
                        final int remaining = intent.getIntExtra("show_ui_window_timing_key", 0);

                        owner.remainingTimeText.setText("" + remaining);

                        // A visibility of 0 is View.VISIBLE. Hiding the clock first means a
                        // repeated zero broadcast finds it gone and does not remove the view a
                        // second time.
                        if (remaining == 0 && owner.timerClock.getVisibility() == 0) {
                            owner.timerClock.setVisibility(View.GONE);
                            owner.windowManager.removeView(owner.rootView);

                            if (owner.callback != null) {
                                owner.callback.data(owner.buildReturnString(owner.showBean));
                                owner.closed = true;
                            }
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
