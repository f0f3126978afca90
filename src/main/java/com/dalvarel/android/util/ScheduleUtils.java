/*
 * Keeps the schedule list as JSON in AppSettings under scheduleKey and sends the enabled entries
 * to ScriptController. pruneMissingSchedules drops entries whose file no longer exists from the
 * application's in-memory list, saves the list, and then calls sendActiveSchedules. That method
 * reloads the list from settings and keeps entries whose file exists and whose button status is
 * on. It strips empty arrays and sends the result wrapped as {"schedules": [...]}. Saving must
 * come before sending, because the sender reads the saved copy, not the in-memory list.
 */
package com.dalvarel.android.util;

import com.google.gson.Gson;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.api.ScriptController;
import com.dalvarel.android.bean.Bean_SetTimeInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScheduleUtils {
    public static final String scheduleKey = "com.selterix.android.util.ScheduleUtil";

    // 删除json中值为空数组的字段(连同前面的逗号)
    private static String stripArrayDimensions(String json) {
        // An input of two characters, such as "[]", is an empty list and is returned unchanged.
        // Otherwise each "[]" is deleted along with everything back to the comma before it:
        // [{"a":1,"b":[]}] becomes [{"a":1}].
        if (json.length() == 2) {
            return json;
        }
        StringBuilder builder = new StringBuilder(json);
        int index;
        while ((index = builder.indexOf("[]")) != -1) {
            int commaIndex = builder.lastIndexOf(",", index);
            builder.delete(commaIndex, index + "[]".length());
        }
        return builder.toString();
    }

    public static List<Bean_SetTimeInfo> loadSchedules() {
        // When nothing has been saved the value is "", for which Gson returns null, so an empty
        // setting gives an empty list rather than null.
        String json = AppSettings.getString(scheduleKey, "");
        Type type = new ScheduleListTypeToken().getType();
        List<Bean_SetTimeInfo> schedules = new Gson().fromJson(json, type);
        if (schedules == null) {
            schedules = new ArrayList<>();
        }
        return schedules;
    }

    public static List<Bean_SetTimeInfo> filterByPath(List<Bean_SetTimeInfo> schedules, String path) {
        List<Bean_SetTimeInfo> filtered = new ArrayList<>();
        // A null or empty input gives a new empty list, not null.
        if (schedules == null || schedules.isEmpty()) {
            return filtered;
        }
        for (Bean_SetTimeInfo info : schedules) {
            // Paths are compared without regard to case.
            if (info.getPath().equalsIgnoreCase(path)) {
                filtered.add(info);
            }
        }
        return filtered;
    }

    public static void pruneMissingSchedules() {
        List<Bean_SetTimeInfo> list = AppApplication.getInstance().getScheduleList();
        if (list != null && !list.isEmpty()) {
            Iterator<Bean_SetTimeInfo> it = list.iterator();
            // Removing through the iterator lets the list shrink while it is walked. This edits
            // the application's own list in place.
            while (it.hasNext()) {
                Bean_SetTimeInfo info = it.next();
                File file = new File(info.getPath());
                if (!file.exists()) {
                    it.remove();
                }
            }
        }
        // The list is saved even when it is empty, so the stored copy matches the pruned state
        // before sendActiveSchedules reloads it.
        AppSettings.putString(scheduleKey, new Gson().toJson(list));
        sendActiveSchedules();
    }

    public static void sendActiveSchedules() {
        List<Bean_SetTimeInfo> active = new ArrayList<>();
        List<Bean_SetTimeInfo> schedules = loadSchedules();
        if (schedules != null && !schedules.isEmpty()) {
            for (Bean_SetTimeInfo info : schedules) {
                File file = new File(info.getPath());
                if (file.exists() && info.isButtonstatus()) {
                    active.add(info);
                }
            }
        }
        String json = new Gson().toJson(active);
        json = "{\"schedules\":" + stripArrayDimensions(json) + "}";
        // Sending is skipped while the application instance is not available.
        if (AppApplication.getInstance() != null) {
            ScriptController.getInstance().updateSchedules(json);
        }
    }
}
