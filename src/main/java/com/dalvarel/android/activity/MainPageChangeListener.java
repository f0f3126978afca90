/*
 * Keeps the main screen's tab label colors and cursor indicators in step with the pager's selected
 * page, and reloads script info whenever the authorization page (index 1) is selected; scroll
 * callbacks do nothing.
 */
package com.dalvarel.android.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Reads the activity's package-private tab and cursor views directly.
     */
    final Activity_Main activity;
    
    public MainPageChangeListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int
            positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.introduceBtn.setTextColor(Color.rgb(28, 158, 108));
                activity.authorizationBtn.setTextColor(Color.rgb(138, 138, 138));
                activity.cursorLeft.setVisibility(View.VISIBLE);
                activity.cursorRight.setVisibility(View.INVISIBLE);
                break;
            case 1:
                activity.introduceBtn.setTextColor(Color.rgb(138, 138, 138));
                activity.authorizationBtn.setTextColor(Color.rgb(28, 158, 108));
                activity.cursorLeft.setVisibility(View.INVISIBLE);
                activity.cursorRight.setVisibility(View.VISIBLE);
                // false marks a reload rather than the first load, so each switch to this tab
                // reloads the web page and reruns the version check.
                activity.loadScriptInfo(false);
                break;
        }
    }
}
