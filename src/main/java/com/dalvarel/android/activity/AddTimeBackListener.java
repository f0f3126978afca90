package com.dalvarel.android.activity;

import android.view.View;

/**
 * Closes the timing screen without saving.
 */
class AddTimeBackListener implements View.OnClickListener {
    final Activity_AddTime activity;

    AddTimeBackListener(Activity_AddTime activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing entered on the screen is stored; the schedule list stays as it was.
        activity.finish();
    }
}
