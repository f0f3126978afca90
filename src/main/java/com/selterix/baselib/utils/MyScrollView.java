package com.selterix.baselib.utils;

import android.content.Context;
import android.widget.ScrollView;

/**
 * Holds a web page in a form.
 */
public class MyScrollView extends ScrollView {

    /**
     * Code-only constructor; inflating from XML needs one that takes an AttributeSet.
     */
    public MyScrollView(Context context) {
        super(context);
    }
}
