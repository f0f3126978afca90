package com.dalvarel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.bean.Bean_SetTimeInfo;
import com.dalvarel.android.util.ScheduleUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import engine.ScriptEngine;

public class TimingTest extends AppTestCase {

    private String script;

    /**
     * Every test starts with an "ELFP" script holding an empty body at the app's script path.
     * Timings refer to this path.
     */
    @Before
    public void installScript() throws Exception {
        script = writeScript(new File(AppApplication.getInstance().getScriptPath()), "ELFP", "{}").getPath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Adds or edits an entry through Activity_AddTime, choosing the time and, when given, the weekdays.
     */
    private void saveTiming(Intent addIntent, int hour, int minute, int... days) {
        Activity_AddTime add = Robolectric.buildActivity(Activity_AddTime.class, addIntent).setup().get();
        add.timePicker.setHour(hour);
        add.timePicker.setMinute(minute);
        // With no weekdays the weekday screen is skipped, which makes a one-off timing.
        if (days.length > 0) {
            add.findViewById(R.id.select_time).performClick();
            Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
            Activity_SelectTime select = Robolectric.buildActivity(Activity_SelectTime.class, pick).setup().get();
            for (int day : days) {
                // Weekday ids are looked up by name, week_c_1 to week_c_7, where 1 is Monday.
                select.findViewById(getId("week_c_" + day)).performClick();
            }
            select.topBar.getBackBtn().performClick();
            // The selection screen's result is handed back to the add screen by hand.
            shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        }
        add.findViewById(R.id.right_btn).performClick();
        assertTrue(add.isFinishing());
    }

    private static int getId(String name) {
        AppApplication app = AppApplication.getInstance();
        // getIdentifier returns 0 when no id has that name.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    @Test
    public void aTimingAddedFromTheListIsShownStoredAndGivenToTheEngine() {
        ActivityController<Activity_SetTime> controller = Robolectric.buildActivity(Activity_SetTime.class,
                Activity_SetTime.newIntent(AppApplication.getInstance(), script)).setup();
        Activity_SetTime list = controller.get();
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        list.findViewById(R.id.right_btn).performClick();
        // The list is paused and stopped while the add screen is open, then restarted and resumed,
        // as on a device.
        controller.pause().stop();
        saveTiming(shadowOf(list).getNextStartedActivity(), 7, 5, 1, 3);
        controller.restart().resume();
        idle();

        View row = list.timingList.getAdapter().getView(0, null, list.timingList);
        assertEquals("07:05", text(row, R.id.text_time_time));
        // Every day name is followed by a space, so the text ends in one.
        assertEquals("Mon Wed ", text(row, R.id.text_time_week));
        assertEquals(1, ScheduleUtils.loadSchedules().size());
        String pushed = ScriptEngine.current().getSchedules();
        // The engine receives weekdays [1,3] with hour 7 and minute 5.
        assertTrue(pushed, pushed.contains("\"week\":[1,3],\"hour\":7,\"minute\":5"));
    }

    @Test
    public void switchingOffOrDeletingTheLastTimingEmptiesTheEnginesListAndEditingReplacesIt() {
        saveTiming(Activity_AddTime.newIntent(AppApplication.getInstance(), script), 8, 0, 6, 7);
        ActivityController<Activity_SetTime> controller = Robolectric.buildActivity(Activity_SetTime.class,
                Activity_SetTime.newIntent(AppApplication.getInstance(), script)).setup();
        Activity_SetTime list = controller.get();
        View row = list.timingList.getAdapter().getView(0, null, list.timingList);
        // Switching off the only timing must leave the engine's schedule list empty.
        row.findViewById(R.id.switchbutton_timing_switch).performClick();
        assertFalse(AppApplication.getInstance().getTimeInfoList().get(0).isButtonstatus());
        assertEquals("{\"schedules\":[]}", ScriptEngine.current().getSchedules());

        list.editTiming(0);
        controller.pause().stop();
        // Editing replaces the entry in place. The count stays 1 and the hour becomes 9.
        saveTiming(shadowOf(list).getNextStartedActivity(), 9, 30);
        assertEquals(1, AppApplication.getInstance().getTimeInfoList().size());
        assertEquals(9, AppApplication.getInstance().getTimeInfoList().get(0).getHour());
        controller.restart().resume();

        // A long click, then btn2 and btn4 on the dialogs that follow, delete the entry. The
        // engine's list is empty again.
        list.timingList.getOnItemLongClickListener().onItemLongClick(list.timingList, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn4).performClick();
        assertEquals(0, list.timings.size());
        assertTrue(ScheduleUtils.loadSchedules().isEmpty());
        assertEquals("{\"schedules\":[]}", ScriptEngine.current().getSchedules());
    }

    @Test
    public void theWeekdayWordingNamesEveryDayWorkdaysTheWeekendOnceOrTheDays() {
        AppApplication app = AppApplication.getInstance();
        String[] time = app.getResources().getStringArray(R.array.time);
        // time[0] covers all seven days, time[1] no days, time[2] days 1 to 5, and time[3] days 6
        // and 7. Any other set lists day names, each followed by a space.
        assertEquals(time[0], Activity_SetTime.describeWeekdays(app, new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7))));
        assertEquals(time[1], Activity_SetTime.describeWeekdays(app, new ArrayList<Integer>()));
        assertEquals(time[2], Activity_SetTime.describeWeekdays(app, new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5))));
        assertEquals(time[3], Activity_SetTime.describeWeekdays(app, new ArrayList<>(Arrays.asList(6, 7))));
        assertEquals("Tue Sat ", Activity_SetTime.describeWeekdays(app, new ArrayList<>(Arrays.asList(2, 6))));
    }

    @Test
    public void aTimingWithoutWeekdaysRunsOnceAtItsNextDate() {
        // With no weekdays, hasDate is false and exactly one day is stored.
        saveTiming(Activity_AddTime.newIntent(AppApplication.getInstance(), script), 23, 59);
        Bean_SetTimeInfo once = AppApplication.getInstance().getTimeInfoList().get(0);
        assertFalse(once.isHasDate());
        assertEquals(1, once.getDay().size());
        assertTrue(ScriptEngine.current().getSchedules().contains("\"hasDate\":false"));
    }

    @Test
    public void timingsOfAScriptThatIsGoneAreDropped() {
        // The entry for gone.tsp points to a file that does not exist. Pruning drops it, keeps the
        // valid one and removes it from the engine.
        saveTiming(Activity_AddTime.newIntent(AppApplication.getInstance(), script), 6, 0, 1);
        Bean_SetTimeInfo other = new Bean_SetTimeInfo();
        other.setPath(new File(script).getParent() + "/gone.tsp");
        other.setButtonstatus(true);
        AppApplication.getInstance().getTimeInfoList().add(other);
        ScheduleUtils.pruneMissingSchedules();
        assertEquals(1, AppApplication.getInstance().loadSetTimeInfos().size());
        assertFalse(ScriptEngine.current().getSchedules().contains("gone.tsp"));
    }
}
