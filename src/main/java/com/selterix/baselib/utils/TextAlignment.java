/*
 * Maps alignment names to Android Gravity constants. The lowercase constant names let a string
 * such as "center" resolve through valueOf.
 */
package com.selterix.baselib.utils;

import android.view.Gravity;

public enum TextAlignment {
    left(Gravity.LEFT),
    right(Gravity.RIGHT),
    center(Gravity.CENTER);

    private int value;

    private TextAlignment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
