/*
 * Toggles the scanner's flashlight and flips activity.paused, picking the icon from the value
 * paused held before the click.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.R;

class ScanFlashToggleListener implements View.OnClickListener {
    final Activity_ZXing activity;

    ScanFlashToggleListener(Activity_ZXing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // true shows the default icon and false the activation icon; the flag is inverted only
        // after toggleFlash has run.
        if (activity.paused){
            activity.flashlightIcon.setImageResource(R.drawable.scriptlist_scan_ic_album_default_3);

        }else {
            activity.flashlightIcon.setImageResource(R.drawable.scriptlist_scan_ic_album_activation_6);

        }
        activity.toggleFlash();
        activity.paused = !activity.paused;
    }
}
