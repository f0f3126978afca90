/*
 * Click handler that switches the activity's ViewPager to the page index fixed when the listener
 * was created.
 */
package com.dalvarel.android.activity;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
	final Activity_Main activity;
    private int index = 0;

    public TabClickListener(Activity_Main activity, int i) {
        this.activity = activity;
        index = i;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(index);
    }

}
