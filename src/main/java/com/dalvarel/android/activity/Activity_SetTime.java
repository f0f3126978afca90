/*
 * Shows the timings stored for one script and lets the user add, edit or delete them. newIntent
 * stores the host context and script name in static fields, which initList then uses to filter the
 * app-wide timing list into timings. An EventBus subscription refreshes the adapter on
 * UPDATE_TIMING messages, and onRestart reloads timings from storage each time the screen comes
 * back. Long-pressing an item leads to showDeleteDialog, and editing opens Activity_AddTime for
 * the tapped position.
 */
package com.dalvarel.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dalvarel.android.R;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.bean.Bean_SetTimeInfo;
import com.dalvarel.android.util.ScheduleUtils;
import com.dalvarel.android.util.ViewInject;
import com.dalvarel.android.util.ViewInjector;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.AlertType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class Activity_SetTime extends Activity_Base {
  /**
   * 列表
   */
  @ViewInject(viewId=R.id.list_set_time)
  ListView timingList;
  
  /**
   * 没有定时时的显示试图
   */
  @ViewInject(viewId=R.id.rl_show_null)
  View emptyView;

  List<Bean_SetTimeInfo> timings;
  
  SetTimeAdapter adapter;
  
  /**
   * Static and set only by newIntent, so the activity depends on newIntent having been called
   * before it starts.
   */
  static Context hostContext;
  
  static String scriptName = "";
  
  public static Intent newIntent(Context context, String scriptName) {
    Activity_SetTime.hostContext = context;
    Activity_SetTime.scriptName = scriptName;
    return new Intent(context, Activity_SetTime.class);
  }
  
  /**
   * 根据 Weekdays 设置循环周期文字
   * @param weekDays 1 - 7
   */
  static String describeWeekdays(Context context, ArrayList<Integer> weekDays) {
    // Picks one label from the time array for the special cases and otherwise joins day labels. 7
    // days gives times[0]; 0 days gives times[1]; 5 days whose fifth value is 5 gives times[2]; 2
    // days whose first value is 6 gives times[3]. Any other list, such as [1, 3], gives weeks[0] +
    // weeks[2].
    String[] weeks = context.getResources().getStringArray(R.array.weeks);
    String[] times = context.getResources().getStringArray(R.array.time);

    String str = "";
    
    if (weekDays.size() == 7) {
      str = times[0];
    } else if (weekDays.size() == 0) {
      str = times[1];
    } else if (weekDays.size() == 5 
        && weekDays.get(4) == 5) {
      str = times[2];
    } else if (weekDays.size() == 2 
        && weekDays.get(0) == 6) {
      str = times[3];
    } else {
      for (int weekday: weekDays) {
        str += weeks[weekday - 1];
      }
    }
    
    return str;
  }
  
  void showDeleteDialog(final int position) {
    AlertDialog2.create(this, 
        getString(R.string.delete_timing), 
        getString(R.string.determine_delete_timing), 
        null, 
        new DismissDialogListener(this), 
        new DeleteTimeConfirmListener(this, position),
        AlertType.TEXT).show();
  }
  
  final void editTiming(int position) {
    // Uses the stored hostContext and scriptName instead of this activity's own extras, together
    // with the list position.
    Intent intent = Activity_AddTime.newIntent(hostContext, scriptName, position);
    startActivity(intent);
  }

  public static final String UPDATE_TIMING_EVENT = "UPDATE_TIMING";

  /**
   * 初始化列表
   */
  private void initList() {
    timingList.setEmptyView(emptyView);

    timings = ScheduleUtils.filterByPath(AppApplication.getInstance().setTimeInfos, scriptName);

    timingList.setOnItemLongClickListener(new SetTimeItemLongClickListener(this));

    adapter = new SetTimeAdapter(this);
    timingList.setAdapter(adapter);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    
    setContentView(R.layout.activity_set_time);
    
    ViewInjector.injectActivityViews(this);
    // Registration here is undone in onDestroy; both must stay paired.
    EventBus.getDefault().register(this);
    
    findViewById(R.id.left_btn).setOnClickListener(new SetTimeBackListener(this));
    findViewById(R.id.right_btn).setOnClickListener(new SetTimeAddListener(this));
    
    initList();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(String message) {
    // The match ignores case, so "update_timing" also triggers a refresh.
    if (UPDATE_TIMING_EVENT.equalsIgnoreCase(message)) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Clears and refills the same list object in place instead of assigning a new one, then
    // notifies the adapter.
    if (timings != null && !timings.isEmpty()) timings.clear();
    List<Bean_SetTimeInfo> times = AppApplication.getInstance().loadSetTimeInfos();
    List<Bean_SetTimeInfo> filtered = ScheduleUtils.filterByPath(times, scriptName);

    timings.addAll(filtered);
    adapter.notifyDataSetChanged();
  }
}
