package com.dalvarel.android.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvarel.android.R;
import com.dalvarel.android.util.ToastUtils;
import com.selterix.baselib.utils.ServiceProcessChecker;

/**
 * Base of the app's screens: the title bar, messages, the loading dialog and the start of the
 * script engine's service.
 */
public class Activity_Base extends Activity {

    Handler statusHandler = new ServiceHandler(this);
    TopBar topBar;
    private ProgressDialog loading;

    /**
     * Shows the layout under the app's title bar.
     */
    public void setContentLayout(int layoutId) {
        // The title bar is the first child and the layout follows it. topBar is set only here, so
        // it stays null on screens that call setContentView.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        View bar = inflater.inflate(R.layout.act_title_bar, root, false);
        root.addView(bar);
        inflater.inflate(layoutId, root, true);
        setContentView(root);
        topBar = new TopBar(bar);
    }

    void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    void showToast(String message) {
        ToastUtils.showToast(message);
    }

    void showLoading(String message) {
        // Any earlier dialog is closed first, so loading never holds more than one.
        dismissLoading();
        // The dialog cannot be cancelled, so it stays until dismissLoading runs.
        loading = ProgressDialog.show(this, null, message, true, false);
    }

    void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // This is cleared even when the dialog was already hidden, so a second call does nothing.
        loading = null;
    }

    /**
     * Clears old engine processes and starts the engine; ends in onServiceStarted,
     * onServiceStopped or onNoRoot.
     */
    void launchService() {
        new ProcessKillThread(this).start();
    }

    /**
     * In service mode the engine runs as the app's own service; otherwise it needs root.
     */
    boolean isServiceMode() {
        // Activity_Login overrides this to return false, so starting from the launcher needs root.
        return true;
    }

    boolean isServiceRunning() {
        return ServiceProcessChecker.isProcessRunning(this, "selteRixCore");
    }

    /**
     * Called on the worker thread when the engine needs root and the device has none.
     */
    void onNoRoot() {
    }

    protected void onServiceStarted() {
    }

    protected void onServiceStopped() {
    }

    /**
     * The title bar: a title, a back button on the left.
     */
    static class TopBar {
        private final View bar;

        TopBar(View bar) {
            this.bar = bar;
        }

        void setTitle(String title, int flags) {
            ((TextView) bar.findViewById(R.id.act_title)).setText(title);
        }

        View getBackBtn() {
            return bar.findViewById(R.id.left_btn);
        }
    }
}
