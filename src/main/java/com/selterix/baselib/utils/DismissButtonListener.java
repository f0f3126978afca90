/*
 * Click handler that closes the window without collecting the user's input. It passes defaultRet
 * to the callback, hides the keyboard and the countdown clock, removes the root view and marks the
 * window closed.
 */
package com.selterix.baselib.utils;

import android.view.View;

class DismissButtonListener implements View.OnClickListener {


    final ShowUiWindow owner;

    DismissButtonListener(ShowUiWindow owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.data(ShowUiWindow.defaultRet);
        }

        ViewUtils.hideSoftInput(owner.context, view);
        // Hiding the clock also ends the AutoCountdownThread loop, which checks the clock's
        // visibility.
        owner.timerClock.setVisibility(View.GONE);
        owner.windowManager.removeView(owner.rootView);
        owner.closed = true;
    }
}
