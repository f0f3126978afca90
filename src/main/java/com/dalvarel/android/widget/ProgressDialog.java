package com.dalvarel.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

import com.dalvarel.android.R;

/**
 * A dialog with a progress bar from 0 to 100.
 */
public class ProgressDialog {

    private final Dialog dialog;
    private final ProgressBar progressBar;

    public ProgressDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_progress_widget);
        // Not cancelable, so it stays up until dismiss: every path that shows it must dismiss it.
        dialog.setCancelable(false);
        progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
        progressBar.setMax(100);
    }

    /**
     * ProgressBar clamps values outside 0 to 100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Checking isShowing makes a second dismiss a no-op.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
