/*
 * Confirm button of the select-time screen. It passes all the work to the screen's
 * returnSelectedWeekdays.
 */
package com.dalvarel.android.activity;

import android.view.View;

class SelectTimeConfirmListener implements View.OnClickListener {
    final Activity_SelectTime owner;

    SelectTimeConfirmListener(Activity_SelectTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.returnSelectedWeekdays();
    }
}
