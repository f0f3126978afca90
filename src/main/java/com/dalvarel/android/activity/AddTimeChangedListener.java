/*
 * Copies each hour and minute that the time picker reports into the add-time screen's timeInfo, so
 * the bean always holds the picker's latest value.
 */
package com.dalvarel.android.activity;

import android.widget.TimePicker;

class AddTimeChangedListener implements TimePicker.OnTimeChangedListener {
    final Activity_AddTime owner;

    AddTimeChangedListener(Activity_AddTime owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        owner.timeInfo.setHour(hourOfDay);
        owner.timeInfo.setMinute(minute);
    }
}
