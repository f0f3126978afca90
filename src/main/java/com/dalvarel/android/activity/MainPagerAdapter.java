/*
 * Pager adapter over a fixed list of page views, where each position shows views.get(position).
 * Each view itself serves as the page key, which is why isViewFromObject compares by identity.
 */
package com.dalvarel.android.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class MainPagerAdapter extends PagerAdapter {

	final Activity_Main activity;
	
	public List<View> views;
	
	public MainPagerAdapter(Activity_Main activity, List<View> views){
		this.activity = activity;
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
		// so pages are removed and instantiated again.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so restoreState has nothing to read.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
