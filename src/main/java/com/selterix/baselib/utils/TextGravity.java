/*
 * Maps three alignment names to Android Gravity flags; left and right also center vertically, and
 * center centers both ways.
 */
package com.selterix.baselib.utils;

import android.view.Gravity;

public enum TextGravity {
    left(Gravity.LEFT | Gravity.CENTER_VERTICAL),
    right(Gravity.RIGHT | Gravity.CENTER_VERTICAL),
    center(Gravity.CENTER);//居中显示

    private int value;

    TextGravity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
