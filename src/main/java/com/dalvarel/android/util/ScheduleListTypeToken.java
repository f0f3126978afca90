/*
 * Carries the generic type List<Bean_SetTimeInfo> so that Gson can deserialize the saved schedules
 * into it.
 */
package com.dalvarel.android.util;

import com.google.gson.reflect.TypeToken;
import com.dalvarel.android.bean.Bean_SetTimeInfo;

import java.util.List;

final class ScheduleListTypeToken extends TypeToken<List<Bean_SetTimeInfo>> {
}
