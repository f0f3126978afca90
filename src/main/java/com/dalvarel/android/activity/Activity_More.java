/*
 * Settings screen for the script host: it restores four switch states and the author and contact
 * info from AppSettings, and shows the installed script version. It also starts or stops the
 * background service and checks for script updates. onCreate injects the views, then initData
 * fills them and restores the switches, and only then bindListeners attaches handlers. Switch
 * changes are written back to the same AppSettings keys they were read from. Service results come
 * back through onServiceStarted and onServiceStopped, which update the switch and broadcast a
 * SuspensionEvent.
 */
package com.dalvarel.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.JsonUtils;
import com.selterix.baselib.utils.ServiceUtils;
import com.selterix.baselib.utils.SuspensionEvent;
import com.selterix.baselib.widget.MyListView;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.adapter.ContactInfoAdapter;
import com.dalvarel.android.api.CoreUiInterface;
import com.dalvarel.android.api.ScriptController;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.DeviceBean;
import com.dalvarel.android.bean.LocalScript;
import com.dalvarel.android.service.SuspensionWindow;
import com.dalvarel.android.service.WidgetElfService;
import com.dalvarel.android.util.ElfSectionReader;
import com.dalvarel.android.util.ViewInject;
import com.dalvarel.android.util.ViewInjector;

import java.util.ArrayList;
import java.util.List;

public class Activity_More extends Activity_Base {
	private static String TAG = "Activity_More";
 
  public static Intent newIntent(Context context){
    Intent intent = new Intent(context, Activity_More.class);
    return intent;
  }
  
  /**
   * Clears the SCRIPT_RUN flag in every case, then broadcasts END when running is true and
   * SERVICE_ERROR otherwise; onServiceStarted passes true, while stopping or failing passes false.
   */
  private void sendRunStatus(boolean running) {
      AppSettings.putBoolean("SCRIPT_RUN", false);
      if (running)
          BroadcastSender.sendSuspensionEvent(AppApplication.getInstance(), SuspensionEvent.END);
      else
          BroadcastSender.sendSuspensionEvent(AppApplication.getInstance(), SuspensionEvent.SERVICE_ERROR);
  }
  
  private void initData() {
    findViewById(R.id.right_btn).setOnClickListener(new MoreCloseListener(this));
    authorText.setText(AppSettings.getString("author_info", ""));
    
    try {
      String json = AppSettings.getString("elf_auth", "");
      // Any failure here lands in the catch below and leaves the contact list without an adapter,
      // for example an empty or malformed elf_auth value, or a response without data or contact.
      BaseResponse<DeviceBean> info = new Gson().fromJson(json, new DeviceInfoResponseType(this).getType());
      if (info.getOk() == 1) {
        DeviceBean.ContactEntity contact = info.getData().getContact();
        // The four contact fields are added in fixed order, so list position 0 to 3 matches
        // contact1 to contact4 for both the adapter and the click listener.
        List<String> contacts = new ArrayList<String>();
        contacts.add(contact.getContact1());
        contacts.add(contact.getContact2());
        contacts.add(contact.getContact3());
        contacts.add(contact.getContact4());
        contactList.setFocusable(false);
        contactList.setAdapter(new ContactInfoAdapter(this, contacts));
        contactList.setOnItemClickListener(new ContactItemClickListener(this, contacts));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Cached copy of the script JSON; it stays null if the value is empty or unparsable, until
      // updateVersionText below reads the script section.
      localScript = JsonUtils.fromJson(AppSettings.getString("script_json", ""), LocalScript.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // Runs after the cached read so that a readable script section replaces the cached
    // localScript; if the section can't be parsed, the cached value stays.
    updateVersionText();
    // Runs before bindListeners in onCreate, so setting the restored states doesn't reach any
    // change listener.
    restoreSwitches();
  }

  private void restoreSwitches() {
    // The defaults are: service off, floating window off, stop on phone call off, and volume key
    // on.
    boolean open = AppSettings.getBoolean("mImage_service_on_off", false);
    serviceSwitch.setCheckedImmediately(open);

    boolean train = AppSettings.getBoolean("suspension_window", false);
    suspensionSwitch.setCheckedImmediately(train);

    boolean isPhoneStop = AppSettings.getBoolean("mImage_phone_stop_on_off", false);
    phoneStopSwitch.setCheckedImmediately(isPhoneStop);

    boolean isVolume = AppSettings.getBoolean("mImage_volume_on_off", true);
    volumeSwitch.setCheckedImmediately(isVolume);
  }

  /**
   * setOnClickListener keeps only the last listener given to a view, so PhoneStopClickListener and
   * VolumeToggleListener are the handlers that stay on phoneStopLayout and volumeLayout.
   */
  private void bindListeners() {
    serviceLayout.setOnClickListener(new ImageServiceClickListener(this));
    volumeLayout.setOnClickListener(new VolumeOptionClickListener(this));
    phoneStopLayout.setOnClickListener(new PhoneStopOptionClickListener(this));
    serviceSwitch.setOnCheckedChangeListener(new ImageServiceSwitchListener(this));
    phoneStopSwitch.setOnCheckedChangeListener(new PhoneStopSwitchListener(this));
    phoneStopLayout.setOnClickListener(new PhoneStopClickListener(this));
    volumeSwitch.setOnCheckedChangeListener(new VolumeSwitchListener(this));
    volumeLayout.setOnClickListener(new VolumeToggleListener(this));
    suspensionSwitch.setOnCheckedChangeListener(new SuspensionSwitchListener(this));
    suspensionLayout.setOnClickListener(new SuspensionClickListener(this));
    updateLayout.setOnClickListener(new CheckVersionClickListener(this));
    setTimeLayout.setOnClickListener(new SetTimeClickListener(this));
    logLayout.setOnClickListener(new LogPathClickListener(this));
    resourceLayout.setOnClickListener(new ResPathClickListener(this));
    accessibilityLayout.setOnClickListener(new ExitClickListener(this));
  }

  /**
   * Updates localScript and the version label only when loadLocalScript returns a script; on null,
   * both keep their previous contents.
   */
  public void updateVersionText() {
    LocalScript script = loadLocalScript();
    if (script != null) {
      localScript = script;
      String versionInfo = getString(R.string.current_version) + script.scriptInfo.getVersion();
      updateText.setText(versionInfo);
    }
  }

  /**
   * 验证更新
   */
  @SuppressLint("HandlerLeak")
  final void checkUpdate() {
    boolean isUpg = AppSettings.getBoolean("SCRIPT_UPGRADING", false);
    // An update check starts only when no upgrade flag is set and a script is known; otherwise,
    // including when localScript is null, the "updating" toast is shown instead.
    if (!isUpg && localScript != null) {
      ScriptController.getInstance().checkUpdate(localScript.scriptInfo.getId(), new UpgradeHandler(this));
    } else {
      Toast.makeText(
          getApplicationContext(), 
          R.string.current_version_updating, 
          Toast.LENGTH_LONG
      ).show();
    }
  }

  /**
   * Called from onResume, so the label follows the accessibility service state each time the
   * screen returns to the foreground; the arrow drawable is shown only while the service is
   * disabled.
   */
  private void refreshAccessibility() {
    accessibilityEnabled = ServiceUtils.isServiceEnabled(this, WidgetElfService.class.getSimpleName());
    if (accessibilityEnabled) {
      accessibilityText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      accessibilityText.setText(getString(R.string.accessibility_start));
    } else {
      accessibilityText.setText(getString(R.string.accessibility_close));
      
      Drawable rightDrawable = getResources().getDrawable(R.drawable.scriptlist_r_ic_arrow);
      accessibilityText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
    }
  }

  /**
   * Reads the JSON embedded in the source file's section, parses it, and caches the raw text under
   * script_json, with an empty string when there is none. If parsing throws, the cache is left
   * unchanged and null is returned.
   */
  public LocalScript loadLocalScript() {
    String json = ElfSectionReader.readElfSection(AppApplication.getInstance().getSourcePath());
    LocalScript script = null;
    try {
      script = JsonUtils.fromJson(json, LocalScript.class);
      AppSettings.putString("script_json", TextUtils.isEmpty(json) ? "" : json);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return script;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more);
    ViewInjector.injectActivityViews(this);
    initData();
    bindListeners();
  }

  /**
   * 启动/关闭服务开关
   */
  @ViewInject(viewId = R.id.image_service_on_off)
  SwitchButton serviceSwitch;

  /**
   * 播放音量键开关
   */
  @ViewInject(viewId = R.id.image_volume_on_off)
  SwitchButton volumeSwitch;
  
  /**
   * 电话停止运行脚本
   */
  @ViewInject(viewId = R.id.image_phone_stop_on_off)
  SwitchButton phoneStopSwitch;
  
  /**
   * 悬浮窗开关
   */
  @ViewInject(viewId = R.id.image_suspension_window_on_off)
  SwitchButton suspensionSwitch;
  /**
   * 启动/关闭服务 布局
   */
  @ViewInject(viewId = R.id.rl_set_service)
  RelativeLayout serviceLayout;

  /**
   * 播放音量键 布局
   */
  @ViewInject(viewId = R.id.rl_set_volume)
  RelativeLayout volumeLayout;
  
  /**
   * 电话停止运行脚本 布局
   */
  @ViewInject(viewId = R.id.rl_phone_stop)
  RelativeLayout phoneStopLayout;
  
  /**
   * 悬浮窗开关 布局
   */
  @ViewInject(viewId = R.id.rl_suspension_window)
  RelativeLayout suspensionLayout;
  
  Intent intent;
  
  LocalScript localScript;

  /**
   * 更新按钮 布局
   */
  @ViewInject(viewId = R.id.rl_update)
  RelativeLayout updateLayout;
  
  /**
   * 定时设置 布局
   */
  @ViewInject(viewId = R.id.rl_set_time)
  RelativeLayout setTimeLayout;
  
  /**
   * 查看日志路径布局
   */
  @ViewInject(viewId = R.id.rl_log)
  RelativeLayout logLayout;
  
  /**
   * 查看资源路径布局
   */
  @ViewInject(viewId = R.id.rl_resource)
  RelativeLayout resourceLayout;
  
  /**
   * 当前脚本版本号
   */
  @ViewInject(viewId = R.id.text_update)
  TextView updateText;

  /**
   * 作者信息
   */
  @ViewInject(viewId = R.id.text_author)
  TextView authorText;

  @ViewInject(viewId = R.id.lv_more_contact)
  MyListView contactList;

  /**
   * 无障碍文字
   */
  @ViewInject(viewId = R.id.tv_accessibility)
  TextView accessibilityText;

  /**
   * 无障碍功能布局
   */
  @ViewInject(viewId = R.id.rl_accessibility)
  RelativeLayout accessibilityLayout;

  /**
   * 无障碍功能状态, 默认关闭
   */
  private boolean accessibilityEnabled = false;

  /**
   * These mirror the last value passed to the setters below; they aren't loaded from AppSettings
   * at startup, so they read false until a setter runs.
   */
  boolean volumeChecked = false;

  boolean phoneStopChecked = false;

  /**
   * Moves the switch, shows a toast, then stores the new value in mImage_volume_on_off so that
   * restoreSwitches sees it next time.
   */
  public void setVolumeChecked(boolean volumeChecked) {
    volumeSwitch.setChecked(volumeChecked);
    Toast.makeText(this, R.string.volume_switch, Toast.LENGTH_LONG).show();

    this.volumeChecked = volumeChecked;
    AppSettings.putBoolean("mImage_volume_on_off", this.volumeChecked);
  }

  public void setPhoneStopChecked(boolean phoneStopChecked) {
    phoneStopSwitch.setChecked(phoneStopChecked);
    Toast.makeText(this, R.string.calls_suspend, Toast.LENGTH_LONG).show();

    this.phoneStopChecked = phoneStopChecked;
    AppSettings.putBoolean("mImage_phone_stop_on_off", this.phoneStopChecked);
  }

  /**
   * Turning on only shows a loading dialog and calls launchService; mImage_service_on_off is
   * written later by onServiceStarted or onServiceStopped. Turning off kills each stored process
   * id that isn't empty, and clears it so a later stop won't kill it again, then saves the off
   * state and broadcasts SERVICE_ERROR.
   */
  public void setServiceEnabled(boolean startService) {
    if (startService) {
      showLoading(getString(R.string.service_starting));
      launchService();
    } else {
      String pid = AppSettings.getString("PROCESS_PID", "");
      if (!TextUtils.isEmpty(pid)) {
        CoreUiInterface.killProcess(pid);
        AppSettings.putString("PROCESS_PID", "");
      }

      String inputPid = AppSettings.getString("PROCESS_INPUT_PID", "");
      if (!TextUtils.isEmpty(inputPid)) {
        CoreUiInterface.killProcess(inputPid);
        AppSettings.putString("PROCESS_INPUT_PID", "");
      }

      AppSettings.putBoolean("mImage_service_on_off", startService);
      sendRunStatus(false);
    }
  }

  @Override
  protected void onServiceStarted() {
    // Order: init the service, persist the on state, update the UI, broadcast END, then start the
    // floating window service last.
    AppApplication.getInstance().initService();
    AppSettings.putBoolean("mImage_service_on_off", true);
    serviceSwitch.setChecked(true);
    dismissLoading();
    showMessage(getString(R.string.started_service));
    sendRunStatus(true);

    startService(SuspensionWindow.getIntent_Common(this));
  }

  @Override
  protected void onServiceStopped() {
    AppSettings.putBoolean("mImage_service_on_off", false);
    serviceSwitch.setChecked(false);

    sendRunStatus(false);

    dismissLoading();
    showMessage(getString(R.string.fail_service));
  }

  /**
   * The back key closes the screen with a slide-right animation; false is returned for every key.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
    case KeyEvent.KEYCODE_BACK:
      finish();
      overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
      break;
    default:
      break;
    }
    return false;
  }

  @Override
  protected void onResume() {
    super.onResume();

    refreshAccessibility();
  }

}
