/*
 * Row click handler that flips the checked state of weekBox5, so tapping anywhere on the row
 * toggles that box.
 */
package com.dalvarel.android.activity;

import android.view.View;

class FifthCheckToggleListener implements View.OnClickListener {
    final Activity_SelectTime owner;

    FifthCheckToggleListener(Activity_SelectTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.weekBox5.setChecked(!owner.weekBox5.isChecked());
    }
}
