/*
 * Back button of the set-time screen. Finishing the activity returns to the screen that opened it.
 */
package com.dalvarel.android.activity;

import android.view.View;

class SetTimeBackListener implements View.OnClickListener {
    final Activity_SetTime owner;

    SetTimeBackListener(Activity_SetTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
