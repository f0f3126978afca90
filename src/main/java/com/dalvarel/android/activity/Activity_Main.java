/*
 * Drives the main screen: a two-page pager with a script introduction page (web content plus a
 * start/stop button) and an authorization page listing device details and the script's
 * authorization state. onCreate builds the pager, copies the bundled tslibs assets and replaces
 * the installed script file when it is absent or its id differs from the bundled one, then shows
 * startup alerts, fills the views in initViews and requests the authorization state.
 * ScriptController results come back through handler objects that receive this activity, and
 * floating-window broadcasts enable or disable the start/stop button. Leaving needs two back
 * presses within two seconds.
 */
package com.dalvarel.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.g.a.g;
import com.dalvarel.android.R;
import com.selterix.baselib.suspension.SuspensionManager;
import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.BroadcastCallback;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.BroadcastUtils;
import com.selterix.baselib.utils.JsonUtils;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.api.CoreUiInterface;
import com.dalvarel.android.api.ScriptController;
import com.dalvarel.android.bean.AlertBean;
import com.dalvarel.android.bean.DeviceBean;
import com.dalvarel.android.bean.LocalScript;
import com.dalvarel.android.util.AppTitleUtil;
import com.dalvarel.android.util.DeviceIdUtils;
import com.dalvarel.android.util.ElfSectionReader;
import com.dalvarel.android.util.FileUtils;
import com.dalvarel.android.util.NetworkUtil;
import com.dalvarel.android.util.WifiFileUtils;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.AlertType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Implements BroadcastCallback so that onReceive gets the floating-window run-state broadcasts
 * registered in onCreate.
 */
public class Activity_Main extends Activity_Base implements BroadcastCallback {

    TextView introduceBtn;
    TextView authorizationBtn;
    ViewPager viewPager;
    ImageView cursorLeft;
    ImageView cursorRight;

    private TextView authStateText;
    private TextView equipmentNameText;
    private TextView networkIpText;
    private TextView systemVersionText;
    private TextView manufacturerText;
    private TextView brandText;
    private TextView modelText;
    private TextView deviceNumberText;

    private TextView logPathText;
    private TextView resourcePathText;
    private TextView rootText;
    private TextView procedureVersionsText;
    private TextView authTimesText;
    private TextView engineVersionText;
    private TextView densityDpiText;
    TextView resolutionText;
    private LinearLayout authorizeTopInfo;
    private Button startStopBtn;
    private Button purchaseBtn;
    private String topText;
    private LayoutInflater inflater;
    private View introducePage, authorizationPage;
    private List<View> pageViews = new ArrayList<>();
    private WebView webView;

    /**
     * Static, so it is shared by every instance; confirmExit sets it on the first back press and
     * schedules ResetFlagTask after 2000 ms, and while it stays true the next back press calls
     * finish().
     */
    static Boolean exitConfirmPending = false;

    private BroadcastReceiver suspendReceiver = null;
    /**
     * Compared with the authorize_flag string resource; only when they match are the scan icon,
     * purchase button and top device info shown and the tab label changed.
     */
    private final String authFlag = "2";
    Handler mainHandler;

    public Activity_Main() {
        // Handler(Callback) binds to the looper of the thread that constructs the activity;
        // TimeAlertCallback is given this activity so its messages can act on it.
        mainHandler = new Handler(new TimeAlertCallback(this));
    }

    /**
     * 跟新授权状态，以及授权剩余时间
     */
    void updateAuthState(DeviceBean deviceBean) {
        // The array is indexed per flag case below, e.g. flag "3" shows element 2 in the flag_3
        // color along with the device's auth times.
        String[] flagStrs = getResources().getStringArray(R.array.authorization_state);//授权状态数组
        authTimesText.setVisibility(View.VISIBLE);

        // Flags "1" and "-1" clear the time text, while flags "2" to "4" and "6" show deviceBean's
        // auth times.
        if ("1".equals(deviceBean.getFlag())) {
            authStateText.setText(flagStrs[0]);
            authStateText.setTextColor(getResources().getColor(R.color.flag_1));
            authTimesText.setText("");

        } else if ("2".equals(deviceBean.getFlag())) {
            authStateText.setText(flagStrs[1]);
            authStateText.setTextColor(getResources().getColor(R.color.flag_2));
            authTimesText.setText(deviceBean.getAuth_times());

        } else if ("3".equals(deviceBean.getFlag())) {
            authStateText.setText(flagStrs[2]);
            authStateText.setTextColor(getResources().getColor(R.color.flag_3));
            authTimesText.setText(deviceBean.getAuth_times());

        } else if ("4".equals(deviceBean.getFlag())) {
            authStateText.setText(flagStrs[3]);
            authStateText.setTextColor(getResources().getColor(R.color.flag_4));
            authTimesText.setText(deviceBean.getAuth_times());

        } else if ("-1".equals(deviceBean.getFlag())) {
            authStateText.setText(flagStrs[4]);
            authStateText.setTextColor(getResources().getColor(R.color.flag_5));
            authTimesText.setText("");

        } else if ("6".equals(deviceBean.getFlag())) {
            authStateText.setText(flagStrs[6]);
            authStateText.setTextColor(getResources().getColor(R.color.flag_4));
            authTimesText.setText(deviceBean.getAuth_times());

        } else {
            // Any other flag, including null, shows element 5 and hides the time view while
            // keeping its space (INVISIBLE, not GONE).
            authStateText.setText(flagStrs[5]);
            authStateText.setTextColor(getResources().getColor(R.color.flag_4));
            authTimesText.setVisibility(View.INVISIBLE);
        }
    }

    private void confirmExit() {
        // The first press only shows a hint toast and arms the flag; the scheduled task runs on a
        // Timer thread two seconds later.
        if (!exitConfirmPending) {
            exitConfirmPending = true;
            showToast(getString(R.string.hint_click_exit));
            new Timer().schedule(new ResetFlagTask(this), 2000);
        } else {
            finish();
        }
    }

    void queryAuthorization(int id) {
        // The response goes to UpgradeResponseHandler on the main looper, so that handler can
        // update views.
        ScriptController.getInstance().queryAuthState(id,
                new UpgradeResponseHandler(Activity_Main.this, getMainLooper()));
    }

    /**
     * 激活授权码
     */
    final void submitAuthorizationCode(String code) {
        // Rereads the installed script to get its id; passing false also caches the raw JSON under
        // script_json in AppSettings.
        LocalScript script = loadLocalScript(AppApplication.getInstance().getScriptPath(), false);

        // The Handler uses the calling thread's looper, and ActivationCallback receives the
        // activation result.
        ScriptController.getInstance().authorizeScript(script.scriptInfo.getId(), code,
                new Handler(new ActivationCallback(this)));
    }

    /**
     * 显示授权码
     */
    final void showAuthCodeDialog() {
        // Opens an EDIT dialog with an empty initial value; SubmitCodeCallback handles the entered
        // code and DismissCallback the dismissal.
        AlertDialog2.create(this, getString(R.string.script_authorization_code), null, "", new DismissCallback(this)
                , new SubmitCodeCallback(this), AlertType.EDIT).show();
    }

    /**
     * 加载授权状态
     */
    private void loadAuthorizeState() {
        // Uses the application's main looper so that ScriptStateHandler runs on the UI thread.
        ScriptController.getInstance().loadScriptState(
                new ScriptStateHandler(this, AppApplication.getInstance().getMainLooper()));
    }

    /**
     * 首页显示弹窗
     */
    private void showStartupAlerts() {
        // Both prompts are considered only while no device id has been stored; the network time
        // check thread below starts in every case.
        if (!DeviceIdUtils.hasStoredDeviceId()) {
            if (SuspensionManager.getInstance().shouldShowSuspension(this)) {
                AlertBean bean = new AlertBean();
                bean.type = AlertType.TEXT;
                bean.msg = getString(R.string.judge_floating_frame_);
                bean.title = getString(R.string.xuan_fu_chuang_wei_kai_qi);
                // btnBean4 holds the go-open button and btnBean3 the ignore button, and each
                // listener is given this activity.
                bean.btnBean4 = new AlertBean.BtnBean(new ConfirmClickListener(this), getString(R.string.go_open));
                bean.btnBean3 = new AlertBean.BtnBean(new CancelClickListener(this), getString(R.string.ignore));
                new AlertDialog2(this, bean).show();
            }

            // Once MIUI_HIDDEN_PATTERN is true in AppSettings, this hint is skipped.
            boolean hintDismissed = AppSettings.getBoolean("MIUI_HIDDEN_PATTERN", false);
            if (!hintDismissed) {
                String miuiVersion = CoreUiInterface.getMiuiVersionName();
                // The version name is split on "V" and the part after the first V is parsed as an
                // integer, e.g. "V10" gives 10, which is at least 6, so the hint is shown.
                if (!TextUtils.isEmpty(miuiVersion) && Integer.valueOf(miuiVersion.split("V")[1]) >= 6) {
                    AlertBean bean = new AlertBean();
                    bean.type = AlertType.TEXT;
                    // topText is inserted into the message, so onCreate must set it before this
                    // method runs.
                    bean.msg = String.format(Locale.getDefault(), getString(R.string.hidden_pattern_hint), topText);
                    bean.title = getString(R.string.app_name);
                    bean.btnBean4 = new AlertBean.BtnBean(new OpenHiddenSettingsListener(this), getString(R.string.go_setting));
                    bean.btnBean3 = new AlertBean.BtnBean(new MiuiHiddenPatternListener(this), getString(R.string.no_prompt));
                    new AlertDialog2(this, bean).show();
                }

            }
        }

        new NetworkTimeCheckThread(this).start();
    }

    /**
     * 读取本地的脚本信息
     *
     * @return LocalScript
     */
    public LocalScript loadLocalScript(String scriptPath, boolean readForLocal) {
        // Reads JSON stored in a section of the script file; a JSON parse failure is caught and
        // yields null, so callers get null for malformed content.
        String scriptJson = ElfSectionReader.readElfSection(scriptPath);

        LocalScript localScript = null;
        try {
            localScript = JsonUtils.fromJson(scriptJson, LocalScript.class);
            // Only reads with readForLocal false cache the raw JSON (or "" when empty) under
            // script_json; onCreate's comparison reads pass true, so the bundled copy never
            // overwrites the cache.
            if (!readForLocal)
                AppSettings.putString("script_json", TextUtils.isEmpty(scriptJson) ? "" : scriptJson);
        } catch (Exception e) {
            e.printStackTrace();
            localScript = null;
        }
        return localScript;
    }

    /**
     * 初始化页面控件
     */
    public void initViews() {
        // Each lookup here goes through introducePage or authorizationPage, so onCreate must
        // inflate both pages before this runs.
        startStopBtn = (Button) introducePage.findViewById(R.id.btn_start_stop);
        webView = (WebView) introducePage.findViewById(R.id.web_view);
        purchaseBtn = (Button) authorizationPage.findViewById(R.id.btn_purchase);

        //mini授权相关授权设备信息
        authorizeTopInfo = (LinearLayout) authorizationPage.findViewById(R.id.ll_authorize_top_info);
        authStateText = (TextView) authorizationPage.findViewById(R.id.text_authorization_state);
        authTimesText = (TextView) authorizationPage.findViewById(R.id.text_authorization_time);
        equipmentNameText = (TextView) authorizationPage.findViewById(R.id.text_equipment_name);
        networkIpText = (TextView) authorizationPage.findViewById(R.id.text_network_ip);
        resolutionText = (TextView) authorizationPage.findViewById(R.id.text_resolution);
        systemVersionText = (TextView) authorizationPage.findViewById(R.id.text_system_version);
        manufacturerText = (TextView) authorizationPage.findViewById(R.id.text_manufacturer);
        brandText = (TextView) authorizationPage.findViewById(R.id.text_brand);
        modelText = (TextView) authorizationPage.findViewById(R.id.text_model);
        deviceNumberText = (TextView) authorizationPage.findViewById(R.id.text_device_number);
        logPathText = (TextView) authorizationPage.findViewById(R.id.text_log_path);
        resourcePathText = (TextView) authorizationPage.findViewById(R.id.text_resource_path);
        rootText = (TextView) authorizationPage.findViewById(R.id.text_root);
        procedureVersionsText = (TextView) authorizationPage.findViewById(R.id.text_procedure_versions);
        engineVersionText = (TextView) authorizationPage.findViewById(R.id.text_engine_version);
        densityDpiText = (TextView) authorizationPage.findViewById(R.id.text_density_dpi);

        // The cursors live in the activity layout itself, not in either page.
        cursorLeft = (ImageView) findViewById(R.id.cursor_left);
        cursorRight = (ImageView) findViewById(R.id.cursor_right);

        //授权管理界面初始化信息
        String[] deviceInfos = CoreUiInterface.getDeviceModel().split("/");

        // This stored flag picks the rooted or not-rooted label below.
        boolean mImage_service_on_off = AppSettings.getBoolean("mImage_service_on_off", false);

        //显示分辨率和密度的设置更改
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        // density is passed as a string and densityDpi as an int to the format resource, e.g.
        // "2.0" and 320.
        densityDpiText.setText(String.format(getString(R.string.density_dpi), "" + density, densityDpi));

        equipmentNameText.setText(getString(R.string.equipment_name) + Build.MODEL);
        String localIp = getString(R.string.get_ip_error);
        String ip = WifiFileUtils.getLocalIp();
        // Falls back to the get_ip_error text when no network is available or the IP is empty.
        if (NetworkUtil.isNetworkAvailable(this) && !"".equals(ip)) {
            localIp = ip;
        }
        networkIpText.setText(getString(R.string.network_ip) + localIp);
        systemVersionText.setText(getString(R.string.system_version) + CoreUiInterface.getAndroidVersion());
        manufacturerText.setText(getString(R.string.manufacturer) + deviceInfos[0]);
        brandText.setText(getString(R.string.brand) + deviceInfos[1]);
        modelText.setText(getString(R.string.model) + Build.MODEL);
        // Paths come from the AppSettings keys getLogPath and getResPath, with error texts as
        // defaults; tapping either row hands it to a copy listener.
        logPathText.setText(getString(R.string.log_path) + AppSettings.getString("getLogPath", getString(R.string.get_log_path_error)));
        logPathText.setOnClickListener(new CopyLogPathListener(this));
        resourcePathText.setText(getString(R.string.resource_path) + AppSettings.getString("getResPath", getString(R.string.get_resource_path_error)));
        resourcePathText.setOnClickListener(new CopyResPathListener(this));
        rootText.setText(getString(R.string.root) + (mImage_service_on_off ? getString(R.string.rooted) : getString(R.string.not_root)));
        procedureVersionsText.setText(getString(R.string.procedure_versions) + CoreUiInterface.getAppVersionName());
        engineVersionText.setText(getString(R.string.engine_versions) + getString(R.string.core_version));
        final String deviceId = DeviceIdUtils.getUniqueDeviceId();
        deviceNumberText.setText(getString(R.string.device_number) + deviceId);
        // The full device id, without the label, goes to the copy listener.
        deviceNumberText.setOnClickListener(new CopyTextListener(this, deviceId));
        WindowManager wm = this.getWindowManager();
        // Writes the default display's metrics into the same dm object, e.g. 1080 wide and 1920
        // high shows "1080*1920".
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        String widthStr = screenWidth + "*" + screenHeight;
        resolutionText.setText(getString(R.string.resolution) + widthStr);
        // ResolutionHandler receives the device info result on the main looper.
        ScriptController.getInstance().queryDeviceInfo(new ResolutionHandler(this, getMainLooper()));
        startStopBtn.setOnClickListener(new StartStopClickListener(this));
        if (authFlag.equals(getString(R.string.authorize_flag))) {
            purchaseBtn.setVisibility(View.VISIBLE);
            authorizeTopInfo.setVisibility(View.VISIBLE);
            purchaseBtn.setOnClickListener(new PurchaseClickListener(this));
        }
        // true marks the first load and is passed on to DeviceAuthCallback; the pager listener
        // calls this with false when the authorization tab is selected.
        loadScriptInfo(true);//默认加载授权信息
    }

    /**
     * Rereads the installed script on each call, reconfigures the WebView and loads the script's
     * info page by id, then asks ScriptController to check the script version, with
     * DeviceAuthCallback receiving the script and isFirst.
     */
    public void loadScriptInfo(boolean isFirst) {
        //加载脚本信息
        LocalScript localScript;
        String scriptPath = AppApplication.getInstance().getScriptPath();
        localScript = loadLocalScript(scriptPath, false);
        WebSettings settings = webView.getSettings();
        // Enables JavaScript and DOM storage for the page; wide viewport with overview mode fits
        // the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        // The page address ends with the installed script's id.
        webView.loadUrl("http://app.scripthub.example/mobile/script-info?id=" + localScript.scriptInfo.getId());

        ScriptController.getInstance().checkScriptVersion(localScript.scriptInfo.getId(), localScript.scriptInfo.getVersion(),
                new Handler(new DeviceAuthCallback(this, localScript, isFirst)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan result from Activity_ZXing with its OK code is used; the scanned text in the
        // "result" extra is submitted as an authorization code.
        if (requestCode == Activity_ZXing.REQUEST_SCAN && resultCode == Activity_ZXing.RESULT_SCAN_OK) {
            // 扫码激活
            submitAuthorizationCode(data.getStringExtra("result"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers this activity as the callback for the prefixed floating-window action and
        // keeps the receiver so that onDestroy can unregister it.
        suspendReceiver = BroadcastUtils
                .registerAction(
                        Activity_Main.this,
                        BroadcastSender.prefixAction("com.suspensionwindow.action"),
                        this);
        findViewById(R.id.right_btn).setOnClickListener(new MoreClickListener(this));
        ImageView scanImage = (ImageView) findViewById(R.id.image_scan);
        scanImage.setOnClickListener(new ScanClickListener(this));//扫描

        //顶部文本
        TextView topTextView = (TextView) findViewById(R.id.text_top_text);
        topText = AppTitleUtil.getAppTitle(this);
        topTextView.setText(topText);

        introduceBtn = (TextView) findViewById(R.id.introduce_btn);
        authorizationBtn = (TextView) findViewById(R.id.authorization_btn);

        if (authFlag.equals(getString(R.string.authorize_flag))) {
            // The title moves to the right of the scan icon only in this mode, because the icon
            // becomes visible here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTextView.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.image_scan);
            topTextView.setLayoutParams(params);
            authorizationBtn.setText(getString(R.string.authorization));
            scanImage.setVisibility(View.VISIBLE);
        }
        viewPager = (ViewPager) findViewById(R.id.vPager);
        inflater = LayoutInflater.from(Activity_Main.this);
        // Pages are inflated without a parent and added in order, introduction at 0 and
        // authorization at 1, matching the tab indices given to TabClickListener.
        introducePage = inflater.inflate(R.layout.activity_main_introduce, null);
        authorizationPage = inflater.inflate(R.layout.activity_main_authorization, null);
        pageViews.add(introducePage);
        pageViews.add(authorizationPage);
        introduceBtn.setOnClickListener(new TabClickListener(this, 0));
        authorizationBtn.setOnClickListener(new TabClickListener(this, 1));
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this, pageViews);
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeps pages within two of the current one alive, which with two pages means both stay
        // attached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));

        //将tslibs复制到应用文件目录
        String tslibPath = getFilesDir().toString() + "/tslibs";
        // Copies the bundled tslibs assets into the files directory on each launch; ls.tsp among
        // them is the source of the installed script.
        FileUtils.copyAssetsDir(tslibPath, AppApplication.getInstance(), "tslibs");
        String scriptPath = AppApplication.getInstance().getScriptPath();
        // The installed script is replaced when it is missing or its id differs from the bundled
        // one; with the same id, the installed file is kept.
        if (!new File(scriptPath).exists()) {
            FileUtils.copyFile(tslibPath + "/ls.tsp", scriptPath);
        } else {
            LocalScript bundledScript = loadLocalScript(tslibPath + "/ls.tsp", true);
            LocalScript installedScript = loadLocalScript(scriptPath, true);
            if (installedScript.scriptInfo.getId() != bundledScript.scriptInfo.getId()) {
                FileUtils.copyFile(tslibPath + "/ls.tsp", scriptPath);
            }
        }

        // Order matters: showStartupAlerts uses topText set above, and initViews needs the pages
        // inflated above.
        showStartupAlerts();//弹窗
        initViews();//初始化控件
        loadAuthorizeState();//更新授权状态
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if onCreate never registered the receiver.
        if (suspendReceiver != null) {
            BroadcastUtils.unregister(this, suspendReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the two-press exit and Menu opens Activity_More with a slide-in
        // animation; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            startActivity(Activity_More.newIntent(this));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        g.a(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The action name is read from an extra whose key is the prefixed action string.
            String action = intent.getStringExtra(BroadcastSender
                    .prefixAction("com.suspensionwindow.action"));
            switch (action) {
                // Running, paused and reply-suspended states gray out and disable start/stop,
                // run_end restores white and enables it, and other values leave it as it is.
                case "com.suspensionwindow.run_running":
                case "com.suspensionwindow.run_pause":
                case "com.suspensionwindow.run_reply_suspend":
                    startStopBtn.setTextColor(getResources().getColor(R.color.dark_gray));
                    startStopBtn.setEnabled(false);
                    break;
                case "com.suspensionwindow.run_end":
                    startStopBtn.setTextColor(getResources().getColor(R.color.white));
                    startStopBtn.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        g.b(this);
    }

}
