/*
 * Click listener that opens the "more" screen from the main screen, using the intent built by
 * Activity_More.newIntent.
 */
package com.dalvarel.android.activity;

import android.content.Intent;
import android.view.View;

//更多
class MoreClickListener implements View.OnClickListener {
    final Activity_Main activity;
    MoreClickListener(Activity_Main activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        Intent intent = Activity_More.newIntent(activity);
        activity.startActivity(intent);
    }
}
