/*
 * Confirm handler that closes the window like the plain dismiss, except that the callback receives
 * the string built from showBean.
 */
package com.selterix.baselib.utils;

import android.view.View;

class DismissWithDataListener implements View.OnClickListener {

    final ShowUiWindow owner;

    DismissWithDataListener(ShowUiWindow owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.data(owner.buildReturnString(owner.showBean));
        }

        ViewUtils.hideSoftInput(owner.context, view);
        // Hiding the clock and setting closed stop the countdown, so a later zero broadcast does
        // not try to close the window again.
        owner.timerClock.setVisibility(View.GONE);
        owner.windowManager.removeView(owner.rootView);
        owner.closed = true;
    }
}
