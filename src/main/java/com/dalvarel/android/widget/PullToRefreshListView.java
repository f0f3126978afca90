package com.dalvarel.android.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvarel.android.R;

/**
 * A list that is refreshed by pulling it down from its top: the header tells to pull, to
 * release, then that it refreshes, until refresh() ends it.
 */
public class PullToRefreshListView extends LinearLayout {

    private final View header;
    private final TextView headerText;
    private final ProgressBar headerProgress;
    private final TextView headerTime;
    private final ListView listView;
    /**
     * 60 dp in pixels, for example 60 × density 2.0 = 120 px. A pull beyond this starts a refresh
     * on release.
     */
    private final int pullDistance;
    private OnRefreshListener listener;
    /**
     * While true, touches are neither intercepted nor handled, so no second refresh can start
     * before refresh() is called.
     */
    private boolean refreshing;
    private float downY;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
        headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        headerProgress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
        headerTime = (TextView) header.findViewById(R.id.pull_to_refresh_time);
        header.setVisibility(GONE);
        addView(header);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public ListView getRefreshableView() {
        return listView;
    }

    /**
     * Ends the refreshing state.
     */
    public void refresh() {
        // The listener must call this when it is done, because nothing else clears refreshing.
        refreshing = false;
        header.setVisibility(GONE);
        headerTime.setText(getContext().getString(R.string.uprefresh_time)
                + DateFormat.format("HH:mm:ss", System.currentTimeMillis()));
    }

    private boolean atTop() {
        // An empty list counts as being at the top. Otherwise the first row must be fully visible.
        return listView.getChildCount() == 0
                || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded here because the list normally takes the DOWN, so onTouchEvent would not
            // see it.
            downY = event.getY();
        }
        // Takes over only a downward move while the list is at its top. All other moves stay with
        // the list.
        return event.getAction() == MotionEvent.ACTION_MOVE && !refreshing && atTop() && event.getY() - downY > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        // On DOWN this value uses the old downY, but it is not read in that case.
        float pulled = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging back above the start point hides the header again.
                header.setVisibility(pulled > 0 ? VISIBLE : GONE);
                headerProgress.setVisibility(GONE);
                headerText.setText(pulled > pullDistance
                        ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_down_label);
                return true;
            case MotionEvent.ACTION_UP:
                // A release short of the distance cancels: the header hides and no refresh runs.
                if (pulled > pullDistance) {
                    refreshing = true;
                    headerProgress.setVisibility(VISIBLE);
                    headerText.setText(R.string.pull_to_refresh_refreshing_label);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    header.setVisibility(GONE);
                }
                return true;
            default:
                return false;
        }
    }
}
