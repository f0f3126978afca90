/*
 * Hook that binds one field to a view; returning true skips default binding.
 */
package com.dalvarel.android.adapter;

import android.view.View;

public interface ViewBinder {
    boolean bind(View view, Object item, String fieldName, int position);
}
