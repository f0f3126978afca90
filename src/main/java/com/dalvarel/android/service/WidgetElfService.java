/*
 * An accessibility service that publishes its running instance in the static mService, set when
 * the system connects it and cleared on interruption. On connect it shows a toast and opens the
 * login activity in a new task. It acts on no events except hover-exit, where it only fetches the
 * source.
 */
package com.dalvarel.android.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import com.dalvarel.android.R;
import com.dalvarel.android.activity.Activity_Login;

public class WidgetElfService extends AccessibilityService {
    /**
     * Null until the system connects the service and again after onInterrupt, so callers must
     * check for null.
     */
    public static WidgetElfService mService = null;

    @Override
    public void onInterrupt() {
        mService = null;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        Toast.makeText(this, getString(R.string.accessibility_service_success), Toast.LENGTH_SHORT).show();
        mService = this;
        Intent intent = new Intent(this, Activity_Login.class);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    /**
     * 当事件触发时调用的功能提供的反馈，所有的AccessibilityEvent事件触发时都调用此方法
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        switch (accessibilityEvent.getEventType()) {
            case AccessibilityEvent.TYPE_VIEW_HOVER_EXIT:
                accessibilityEvent.getSource();
                break;
        }

    }

}
