/*
 * Row click handler that flips the checked state of weekBox6, so tapping anywhere on the row
 * toggles that box.
 */
package com.dalvarel.android.activity;

import android.view.View;

class SixthCheckToggleListener implements View.OnClickListener {
    final Activity_SelectTime owner;

    SixthCheckToggleListener(Activity_SelectTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.weekBox6.setChecked(!owner.weekBox6.isChecked());
    }
}
