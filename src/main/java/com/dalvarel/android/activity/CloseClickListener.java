/*
 * Close control of the text screen: it finishes the activity without writing the edited text back
 * to its file.
 */
package com.dalvarel.android.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final Activity_Text_Show activity;
    CloseClickListener(Activity_Text_Show activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
