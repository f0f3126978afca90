package com.dalvarel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The floating panel's round status mark.
 */
public class CircleImageView extends ImageView {

    /**
     * This is the only constructor, so the view must be inflated from a layout.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
