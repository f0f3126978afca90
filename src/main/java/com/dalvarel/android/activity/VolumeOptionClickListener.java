/*
 * Toggles the More screen's volume option by passing the inverse of its volumeChecked field to
 * setVolumeChecked.
 */
package com.dalvarel.android.activity;

import android.view.View;

class VolumeOptionClickListener implements View.OnClickListener {
    final Activity_More owner;

    VolumeOptionClickListener(Activity_More owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setVolumeChecked(!owner.volumeChecked);
    }
}
