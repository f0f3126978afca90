/*
 * Supplies the tab strip for the window's paged view. It builds one color-transition title per
 * entry of the static ShowUiWindow.titleArray and one rounded line indicator under the selected
 * title. Clicking a title goes through a TitleClickListener, which moves the ViewPager held here
 * to that title's index.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dalvarel.android.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

class BannerIndicatorAdapter extends CommonNavigatorAdapter {


    final ShowUiWindow owner;
    final ViewPager pager;

    BannerIndicatorAdapter(ShowUiWindow owner, ViewPager pager) {
        this.owner = owner;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        // A null titleArray yields zero tabs instead of failing. getTitleView indexes the same
        // static array, so it stays in range only while titleArray is not replaced between calls.
        return ShowUiWindow.titleArray == null ? 0 : ShowUiWindow.titleArray.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 2 is LinePagerIndicator's exact-width mode, so the line is drawn at the fixed 20dp
        // width set below instead of spanning the whole title.
        indicator.setMode(2);
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0D));
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0D));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
        // Accelerating at the start edge and decelerating at the end make the line stretch ahead
        // and then catch up as it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        indicator.setColors(ContextCompat.getColor(context, R.color.activity_text_blue));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // The 20dp padding on each side spaces the tabs apart. The text fades from the dark normal
        // color to the same blue as the indicator when its tab is selected.
        titleView.setPadding(UIUtil.dip2px(context, 20.0D), 0, UIUtil.dip2px(context, 20.0D), 0);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_242424));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.activity_text_blue));
        titleView.setText(ShowUiWindow.titleArray[index]);
        titleView.setTextSize(16.0F);
        // Each title gets its own listener that carries its index.
        titleView.setOnClickListener(new TitleClickListener(this, index));
        return titleView;
    }
}
