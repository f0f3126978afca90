/*
 * Click handler that hides only the countdown clock, which stops the countdown and leaves the
 * window open.
 */
package com.selterix.baselib.utils;

import android.view.View;

class HideButtonListener implements View.OnClickListener {
    final ShowUiWindow owner;

    HideButtonListener(ShowUiWindow owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.timerClock.setVisibility(View.GONE);
    }
}
