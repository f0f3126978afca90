/*
 * Lists the files in either the resource folder or the log folder, chosen by a static filterPath
 * that newResourceIntent or newLogIntent set before launch. initData compares filterPath to the
 * stored resource path to pick the mode. The mode decides which folder gets a recursive chmod, and
 * sets the clear button text, the confirmation message, the empty text and the title. A
 * LoadFilesTask is started to load entries, showFiles binds FileBean entries to rows, and
 * listeners handle pull-to-refresh, item taps, clearing and closing.
 */
package com.dalvarel.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvarel.android.R;
import com.selterix.baselib.shell.ShellUtils;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.adapter.ObjectListAdapter;
import com.dalvarel.android.bean.FileBean;
import com.dalvarel.android.util.ViewInject;
import com.dalvarel.android.util.ViewInjector;
import com.dalvarel.android.widget.OnRefreshListener;
import com.dalvarel.android.widget.PullToRefreshListView;

import java.util.List;

public class Activity_Resource_Log extends Activity_Base {
  static String TAG = "Activity_Resource_Log";
  /**
   * 标题栏
   */
  @ViewInject(viewId = R.id.text_top_text)
  TextView titleText;
  
  /**
   * 清空按钮
   */
  @ViewInject(viewId = R.id.text_clear)
  TextView clearButton;
  
  /**
   * 下拉刷新列表
   */
  @ViewInject(viewId = R.id.list_resource_list)
  PullToRefreshListView listView;

  /**
   * 空数据显示
   */
  @ViewInject(viewId = R.id.rl_null)
  View emptyView;
  
  /**
   * 获取的资源路径
   */
  String resourcePath;
  
  /**
   * 获取的Log路径
   */
  String logPath;
  
  /**
   * Static, so the value set by the intent factory is shared across instances and must be set
   * before the activity is created.
   */
  static String filterPath;
  
  /**
   * ListView
   */
  private ListView resourceListView;

  /**
   * 清空文件时的提示信息
   */
  String clearMessage;

  OnRefreshListener refreshListener = new ResourceRefreshListener(this);
  
  /**
   * Both factories behave the same; the mode is decided later, in initData, by comparing
   * filterPath with getResPath.
   */
  public static Intent newResourceIntent(Context context, String filterPath) {
    Intent intent = new Intent(context, Activity_Resource_Log.class);
    Activity_Resource_Log.filterPath = filterPath;
    return intent;
  }
  
  public static Intent newLogIntent(Context context, String filterPath) {
    Intent intent = new Intent(context, Activity_Resource_Log.class);
    Activity_Resource_Log.filterPath = filterPath;
    return intent;
  }
  
  private void initData() {
    resourcePath = AppSettings.getString("getResPath", "");
    logPath = AppSettings.getString("getLogPath", "");
    listView.setOnRefreshListener(refreshListener);
    resourceListView = listView.getRefreshableView();

    TextView nullText = (TextView)findViewById(R.id.text_null);

    // Only an exact match with the resource path selects resource mode; any other filterPath,
    // including null or empty, falls through to log mode.
    if (resourcePath.equals(filterPath)) {
      ShellUtils.execCommand(new String[] { "chmod -R 777 " + resourcePath });
      clearButton.setText(R.string.clear_res_files);
      clearMessage = getString(R.string.affirm_delete_all_file2) + getString(R.string.file_not_clear);
      nullText.setText(getResources().getString(R.string.no_resource));
      titleText.setText(R.string.resource);
    } else {
      ShellUtils.execCommand(new String[] { "chmod -R 777 " + logPath });
      clearButton.setText(R.string.clear_log_files);
      clearMessage = getString(R.string.affirm_delete_all_file);
      nullText.setText(getResources().getString(R.string.no_log));
      titleText.setText(R.string.log);
    }

    // The task is started before the empty view and click listeners are attached on the list
    // below.
    new LoadFilesTask(this).execute(new Void[0]);

    resourceListView.setEmptyView(emptyView);
    resourceListView.setOnItemClickListener(new ResourceItemClickListener(this));
    clearButton.setOnClickListener(new ResourceDeleteClickListener(this));
    findViewById(R.id.right_btn).setOnClickListener(new ResourceLogBackListener(this));
  }

  public void showFiles(List<FileBean> fileBeans) {
    // The property names and view ids are paired by position: path goes to text_file_path, name to
    // text_file_name, and image to image_file_image.
    ObjectListAdapter<FileBean> objectListAdapter = new ObjectListAdapter<FileBean>(
        this,
        R.layout.list_item_lead_info,
        fileBeans,
        new String[] { "path", "name", "image" },
        new int[] { R.id.text_file_path, R.id.text_file_name, R.id.image_file_image }
    );
    resourceListView.setAdapter(objectListAdapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_log);
    ViewInjector.injectActivityViews(this);
    initData();
  }

}
