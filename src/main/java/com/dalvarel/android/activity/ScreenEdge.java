/*
 * Two constants naming a screen edge: right or bottom.
 */
package com.dalvarel.android.activity;

public enum ScreenEdge {
    RIGHT,
    BOTTOM
}
