/*
 * Keeps the window's page indicators in step with the ViewPager. On each selection it moves
 * pageControl, then updates either a numeric "n / total" label or a row of dot images. Outside tab
 * mode it also sets the title text from titleArray, falling back to the single title and then to a
 * string resource.
 */
package com.selterix.baselib.utils;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalvarel.android.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final ShowUiWindow owner;

    BannerPageChangeListener(ShowUiWindow owner) {
        this.owner = owner;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        owner.pageControl.setIndex(position);
        if (owner.pageDotsLayout.getVisibility() == 0) {
            if (owner.pageNumText != null) {
                // position is zero-based, so the third of five pages shows "3 / 5". When both the
                // text label and the dots exist, the label is used and the dots are left alone.
                owner.pageNumText.setText(String.format("%d / %d", position + 1, owner.pageViews.size()));
            } else {
                for (int i = 0; i < owner.pageDotsLayout.getChildCount(); ++i) {
                    ImageView item = (ImageView) owner.pageDotsLayout.getChildAt(i);
                    if (i == position) {
                        // Only the dot at the selected index gets banner_point_normal, and every
                        // other dot gets banner_point_pressed.
                        item.setBackgroundResource(R.drawable.banner_point_normal);
                    } else {
                        item.setBackgroundResource(R.drawable.banner_point_pressed);
                    }
                }
            }
        }

        // In tab mode the single title view is never touched.
        if (!owner.tabMode) {
            // The length check guards the index. With 2 titles and position 2, the check "2 >= 3"
            // fails, so extra pages show the fallback title.
            if (ShowUiWindow.titleArray != null && ShowUiWindow.titleArray.length > 0 && ShowUiWindow.titleArray.length >= position + 1) {
                owner.titleView.setText(ShowUiWindow.titleArray[position]);
            } else if (!TextUtils.isEmpty(ShowUiWindow.title)) {
                owner.titleView.setText(ShowUiWindow.title);
            } else {
                owner.titleView.setText(owner.context.getString(R.string.script_configuration));
            }
        }

    }

}
