/*
 * Background thread that counts down from startCount once per second and broadcasts each value
 * through BroadcastSender, so the window's label can be updated from the receiver.
 */
package com.selterix.baselib.utils;

import android.os.SystemClock;

class AutoCountdownThread extends Thread {

    final ShowUiWindow owner;
    final int startCount;

    AutoCountdownThread(ShowUiWindow owner, int startCount) {
        this.owner = owner;
        this.startCount = startCount;
    }

    public void run() {
        int count = this.startCount;
        super.run();

        // The loop sends 0 last and then stops, so a startCount of 3 broadcasts 3, 2, 1, 0. It
        // ends early once the clock is hidden or the window is marked closed.
        while (count != -1 && owner.timerClock.getVisibility() == 0 && !owner.closed) {
            BroadcastSender.sendShowTimingAction(owner.context, count);
            SystemClock.sleep(1000L);
            --count;
        }

    }
}
