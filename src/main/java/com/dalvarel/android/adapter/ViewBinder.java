package com.dalvarel.android.adapter;

import android.view.View;

/**
 * Lets callers bind a field themselves; returning true skips the default binding.
 */
public interface ViewBinder {
    boolean bind(View view, Object obj, String str, int i);
}
