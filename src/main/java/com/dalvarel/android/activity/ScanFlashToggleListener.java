package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.R;

/**
 * Flips the flash and its icon together.
 */
class ScanFlashToggleListener implements View.OnClickListener {
    final Activity_ZXing xing;

    ScanFlashToggleListener(Activity_ZXing xing) {
        this.xing = xing;
    }

    @Override
    public void onClick(View v) {
        // The icon is picked from the state before toggling; paused flips afterwards, so icon and
        // flag stay in step.
        if (xing.paused){
            xing.flashlightIcon.setImageResource(R.drawable.scriptlist_scan_ic_album_default_3);

        }else {
            xing.flashlightIcon.setImageResource(R.drawable.scriptlist_scan_ic_album_activation_6);

        }
        xing.toggleFlash();
        xing.paused = !xing.paused;
    }
}
