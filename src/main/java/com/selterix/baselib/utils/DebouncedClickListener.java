/*
 * Passes a click to onDebouncedClick only when more than 500 ms have passed since the last passed
 * click; each listener instance keeps its own time.
 */
package com.selterix.baselib.utils;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    public static final int DEBOUNCE_INTERVAL_MS = 500;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Example: clicks at 1000 and 1400 ms; the second is dropped, and dropped clicks leave
        // lastClickTime unchanged.
        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL_MS) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    /**
     * 抽象方法，需要在子类中实现点击事件处理逻辑
     *
     * @param v 视图
     */
    protected abstract void onDebouncedClick(View v);
}
