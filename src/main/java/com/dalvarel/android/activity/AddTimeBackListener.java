package com.dalvarel.android.activity;

import android.view.View;

/**
 * Closes the timing screen without saving.
 */
class AddTimeBackListener implements View.OnClickListener {
    final Activity_AddTime activity;

    AddTimeBackListener(Activity_AddTime activity_AddTime) {
        this.activity = activity_AddTime;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
