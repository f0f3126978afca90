/*
 * Switch listener for one schedule row. It writes the new checked state into that row's
 * Bean_SetTimeInfo, then calls ScheduleUtils.pruneMissingSchedules.
 */
package com.dalvarel.android.activity;

import android.widget.CompoundButton;

import com.dalvarel.android.bean.Bean_SetTimeInfo;
import com.dalvarel.android.util.ScheduleUtils;

class TimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SetTimeAdapter adapter;
    final Bean_SetTimeInfo info;

    TimeSwitchListener(SetTimeAdapter setTimeAdapter, Bean_SetTimeInfo info) {
        this.adapter = setTimeAdapter;
        this.info = info;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The bean is changed in place, so the adapter's list holds the new state when the row is
        // bound again.
        info.setButtonstatus(isChecked);
        ScheduleUtils.pruneMissingSchedules();
    }
}
