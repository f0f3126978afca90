/*
 * Saves the add-time screen's timeInfo into the application-wide schedule list, prunes the
 * schedules, and then closes the screen.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.selterix.baselib.utils.AppLogger;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.util.ScheduleUtils;

class AddTimeSaveListener implements View.OnClickListener {
    final Activity_AddTime owner;

    AddTimeSaveListener(Activity_AddTime owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clearing focus lets the picker commit a value that is still being typed, so timeInfo
        // holds it before it is saved.
        owner.timePicker.clearFocus();
        // If no weekday is selected, the entry is marked as having no date.
        if (owner.selectedDays.size() == 0) {
            owner.timeInfo.setHasDate(false);
        }
        // When an entry is being edited, the old bean is removed first so the list does not hold
        // both the old and the new entry.
        if (owner.editingInfo != null && Activity_AddTime.editIndex != -1) {
            AppLogger.error(owner.tag, "info : " + owner.editingInfo);
            AppApplication.getInstance().getTimeInfoList().remove(owner.editingInfo);
        }
        AppApplication.getInstance().getTimeInfoList().add(owner.timeInfo);
        ScheduleUtils.pruneMissingSchedules();
        owner.finish();
    }
}
