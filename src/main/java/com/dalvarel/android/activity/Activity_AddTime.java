package com.dalvarel.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.R;
import com.dalvarel.android.bean.Bean_SetTimeInfo;
import com.dalvarel.android.util.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a timed run of the script, or edits one: the time, and the weekdays it repeats on.
 */
public class Activity_AddTime extends Activity_Base {

    /**
     * newIntent sets these statics and onCreate reads them, so the screen must be started through
     * newIntent.
     */
    static String scriptName;
    /**
     * The entry being edited, in the script's list; -1 when adding.
     */
    static int editIndex = -1;

    String tag = "Activity_AddTime";
    TimePicker timePicker;
    Bean_SetTimeInfo timeInfo;
    Bean_SetTimeInfo editingInfo;
    /**
     * The chosen weekdays, 1 to 7; selectedDays is the same list.
     */
    List<Integer> weekdays = new ArrayList<>();
    List<Integer> selectedDays = weekdays;
    private TextView timesText;

    public static Intent newIntent(Context context, String scriptName) {
        return newIntent(context, scriptName, -1);
    }

    /**
     * position counts within the entries filtered to scriptName, not within the whole schedule
     * list.
     */
    public static Intent newIntent(Context context, String scriptName, int position) {
        Activity_AddTime.scriptName = scriptName;
        Activity_AddTime.editIndex = position;
        return new Intent(context, Activity_AddTime.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time);
        ((TextView) findViewById(R.id.act_title)).setText(editIndex == -1 ? R.string.add_timing : R.string.set_time);
        timePicker = (TimePicker) findViewById(R.id.timepicker);
        timePicker.setIs24HourView(true);
        timesText = (TextView) findViewById(R.id.times);

        timeInfo = new Bean_SetTimeInfo();
        timeInfo.setPath(scriptName);
        // A new entry starts switched on; an edit copies the saved state below.
        timeInfo.setButtonstatus(true);
        if (editIndex != -1) {
            // editIndex must come from this same path filter; an index outside the filtered list
            // throws.
            editingInfo = ScheduleUtils.filterByPath(AppApplication.getInstance().getTimeInfoList(), scriptName).get(editIndex);
            weekdays.addAll(editingInfo.getWeek());
            timePicker.setHour(editingInfo.getHour());
            timePicker.setMinute(editingInfo.getMinute());
            timeInfo.setButtonstatus(editingInfo.isButtonstatus());
        }
        // This is read after any edit values are applied, so an edit keeps its saved time. When
        // adding, the picker's initial time is used.
        timeInfo.setHour(timePicker.getHour());
        timeInfo.setMinute(timePicker.getMinute());
        // timeInfo holds this very list, so the clear and addAll in onActivityResult also change
        // timeInfo's weekdays.
        timeInfo.setWeek((ArrayList<Integer>) weekdays);
        timesText.setText(Activity_SetTime.describeWeekdays(this, (ArrayList<Integer>) weekdays));

        timePicker.setOnTimeChangedListener(new AddTimeChangedListener(this));
        findViewById(R.id.select_time).setOnClickListener(new AddTimeClickListener(this));
        findViewById(R.id.left_btn).setOnClickListener(new AddTimeBackListener(this));
        findViewById(R.id.right_btn).setOnClickListener(new AddTimeSaveListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply from the weekday picker with code 200 is taken, and its extras must hold
        // the weekday list.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            weekdays.clear();
            weekdays.addAll(data.getExtras().getIntegerArrayList(Activity_SelectTime.WEEKDAYS_EXTRA));
            timesText.setText(Activity_SetTime.describeWeekdays(this, (ArrayList<Integer>) weekdays));
        }
    }
}
