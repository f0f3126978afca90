/*
 * Pages the window's prepared views. When the pager instantiates a page, its view from
 * owner.pageViews is wrapped in a new ScrollView. That ScrollView is the object the pager tracks
 * and later removes.
 */
package com.selterix.baselib.utils;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

class ScrollPagerAdapter extends PagerAdapter {

    final ShowUiWindow owner;

    ScrollPagerAdapter(ShowUiWindow owner) {
        this.owner = owner;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return owner.pageViews.size();
    }

    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so notifyDataSetChanged rebuilds every page instead of keeping the
        // existing ones.
        return -2;
    }


    public Object instantiateItem(ViewGroup container, int position) {
        ScrollView scrollView = new ScrollView(owner.context);
        View page = (View) owner.pageViews.get(position);
        // A view can have only one parent, so a page still held by an earlier ScrollView is
        // detached before it is wrapped again. Without this, addView throws IllegalStateException.
        ViewGroup parent = (ViewGroup) page.getParent();
        if (parent != null) {
            parent.removeView(page);
        }

        scrollView.addView(page);
        container.addView(scrollView);
        return scrollView;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
