package com.selterix.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the index of the page shown.
 */
public class PageControl extends View {

    private int index;

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndex(int index) {
        // Only stored; the view is not redrawn when the index changes.
        this.index = index;
    }
}
