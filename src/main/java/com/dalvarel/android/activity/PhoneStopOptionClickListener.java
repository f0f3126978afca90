/*
 * Toggles the More screen's phone-stop option by passing the inverse of its phoneStopChecked field
 * to setPhoneStopChecked.
 */
package com.dalvarel.android.activity;

import android.view.View;

class PhoneStopOptionClickListener implements View.OnClickListener {
    final Activity_More owner;

    PhoneStopOptionClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setPhoneStopChecked(!owner.phoneStopChecked);
    }
}
