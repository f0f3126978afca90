/*
 * Row click handler that flips the checked state of weekBox7, so tapping anywhere on the row
 * toggles that box.
 */
package com.dalvarel.android.activity;

import android.view.View;

class SeventhCheckToggleListener implements View.OnClickListener {
    final Activity_SelectTime owner;

    SeventhCheckToggleListener(Activity_SelectTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.weekBox7.setChecked(!owner.weekBox7.isChecked());
    }
}
