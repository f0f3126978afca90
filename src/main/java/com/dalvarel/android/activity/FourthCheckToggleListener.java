/*
 * Row click handler that flips the checked state of weekBox4, so tapping anywhere on the row
 * toggles that box.
 */
package com.dalvarel.android.activity;

import android.view.View;

class FourthCheckToggleListener implements View.OnClickListener {
    final Activity_SelectTime owner;

    FourthCheckToggleListener(Activity_SelectTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.weekBox4.setChecked(!owner.weekBox4.isChecked());
    }
}
