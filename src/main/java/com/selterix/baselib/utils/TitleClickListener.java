/*
 * Switches the banner's ViewPager to the tab index captured at creation whenever that tab's title
 * is clicked.
 */
package com.selterix.baselib.utils;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
    final BannerIndicatorAdapter adapter;
    final int index;

    TitleClickListener(BannerIndicatorAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    public void onClick(View view) {

        this.adapter.pager.setCurrentItem(this.index);
    }

}
