package com.dalvarel.android.widget;

import android.view.View;

import com.dalvarel.android.bean.AlertBean;

/**
 * A button of AlertDialog2: runs its listener, or closes the dialog when it has none.
 */
class AlertButtonListener implements View.OnClickListener {
    final AlertDialog2 dialog;
    final AlertBean.BtnBean btn;

    AlertButtonListener(AlertDialog2 dialog, AlertBean.BtnBean btn) {
        this.dialog = dialog;
        this.btn = btn;
    }

    @Override
    public void onClick(View v) {
        // A button without a listener just closes the dialog. A listener must dismiss the dialog
        // itself if the dialog should close.
        if (btn.click != null) {
            btn.click.onClick(dialog, v);
        } else {
            dialog.dismiss();
        }
    }
}
