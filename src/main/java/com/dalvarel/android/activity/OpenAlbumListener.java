package com.dalvarel.android.activity;

import android.view.View;

/**
 * Opens the photo album to pick an image.
 */
class OpenAlbumListener implements View.OnClickListener {
    final Activity_ZXing activity;

    OpenAlbumListener(Activity_ZXing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openAlbum();
    }
}
