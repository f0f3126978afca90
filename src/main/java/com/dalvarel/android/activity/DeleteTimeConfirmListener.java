/*
 * Confirm handler that removes one timing row from both the application-wide schedule list and the
 * set-time screen's own list.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.bean.Bean_SetTimeInfo;
import com.dalvarel.android.util.ScheduleUtils;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

class DeleteTimeConfirmListener implements DialogButtonListener {
    final Activity_SetTime owner;
    final int position;

    DeleteTimeConfirmListener(Activity_SetTime owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View view) {
        // The bean is read before any removal so that the same object can be removed from the
        // global list.
        Bean_SetTimeInfo timeInfo = (Bean_SetTimeInfo) owner.timings.get(position);
        AppApplication.getInstance().getTimeInfoList().remove(timeInfo);
        dialog.dismiss();
        ScheduleUtils.pruneMissingSchedules();
        // The local list and the adapter are updated last so the shown rows match the global list.
        // The position must still be valid at this point.
        owner.timings.remove(position);
        owner.adapter.notifyDataSetChanged();
    }
}
