/*
 * Row click handler that flips the checked state of weekBox2, so tapping anywhere on the row
 * toggles that box.
 */
package com.dalvarel.android.activity;

import android.view.View;

class SecondCheckToggleListener implements View.OnClickListener {
    final Activity_SelectTime owner;

    SecondCheckToggleListener(Activity_SelectTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.weekBox2.setChecked(!owner.weekBox2.isChecked());
    }
}
