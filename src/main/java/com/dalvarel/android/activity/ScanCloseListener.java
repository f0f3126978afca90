/*
 * Close button on the scanner screen; a click finishes the activity.
 */
package com.dalvarel.android.activity;

import android.view.View;

class ScanCloseListener implements View.OnClickListener {
    final Activity_ZXing activity ;

    ScanCloseListener(Activity_ZXing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
