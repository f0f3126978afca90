package com.dalvarel.android.widget;

public interface OnRefreshListener {
    /**
     * Called on release past the pull distance. The caller ends the refresh with
     * PullToRefreshListView.refresh().
     */
    void onRefresh();
}
