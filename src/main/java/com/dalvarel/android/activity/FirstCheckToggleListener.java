/*
 * Row click handler that flips the checked state of weekBox1, so tapping anywhere on the row
 * toggles that box.
 */
package com.dalvarel.android.activity;

import android.view.View;

class FirstCheckToggleListener implements View.OnClickListener {
    final Activity_SelectTime owner;

    FirstCheckToggleListener(Activity_SelectTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.weekBox1.setChecked(!owner.weekBox1.isChecked());
    }
}
