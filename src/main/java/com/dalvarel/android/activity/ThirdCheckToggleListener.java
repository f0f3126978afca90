/*
 * Row click handler that flips the checked state of weekBox3, so tapping anywhere on the row
 * toggles that box.
 */
package com.dalvarel.android.activity;

import android.view.View;

class ThirdCheckToggleListener implements View.OnClickListener {
    final Activity_SelectTime owner;

    ThirdCheckToggleListener(Activity_SelectTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.weekBox3.setChecked(!owner.weekBox3.isChecked());
    }
}
