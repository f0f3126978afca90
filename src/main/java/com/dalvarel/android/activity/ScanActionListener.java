package com.dalvarel.android.activity;

import android.view.View;

/**
 * Opens the photo album to pick an image.
 */
class ScanActionListener implements View.OnClickListener {
    final Activity_ZXing xing;

    ScanActionListener(Activity_ZXing xing) {
        this.xing = xing;
    }

    @Override
    public void onClick(View v) {
        xing.openAlbum();
    }
}
