/*
 * Shows a full-screen overlay dialog built from a JSON string and reports the user's choice
 * through ScriptController.sendResult. getIntent_Common builds the start intent and stores the
 * JSON in static fields. onStartCommand then removes any current window, and createFloatView
 * parses the JSON (or builds a fixed dialog for "activate"), adds the layout through
 * WindowManager, wires the buttons and may arm a timeout. Buttons report 0 to 3, while a timeout
 * or bad JSON reports -1. A run-end or service-error broadcast removes the window without
 * reporting anything.
 */
package com.dalvarel.android.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppLogger;
import com.selterix.baselib.utils.BroadcastCallback;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.BroadcastUtils;
import com.selterix.baselib.utils.ConfigManager;
import com.selterix.baselib.utils.SystemUtils;
import com.selterix.baselib.utils.JsonUtils;
import com.dalvarel.android.api.ScriptController;
import com.dalvarel.android.bean.JsonNewSuspensionWindow;
import com.dalvarel.android.util.AppUtils;
import com.dalvarel.android.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PopupSuspensionWindow extends Service implements BroadcastCallback {
    public static final String MY_ACTION = "mxp";
    private static final String TAG = "PopupSuspensionWindow";
    /**
     * Static, so it outlives a service instance. getIntent_Common writes it, and onStartCommand
     * overwrites it with the intent extra before createFloatView reads it.
     */
    private static String mJsonStr;
    private static Intent mIntent;
    private WindowManager mWindowManager;
    private RelativeLayout mFloatLayout;
    /**
     * Built fresh by each createFloatView. onConfigurationChanged reuses it to resize the window.
     */
    private WindowManager.LayoutParams wmParams = null;
    /**
     * Holds the pending timeout. dismissDialog cancels it and sets it to null while a window is
     * attached.
     */
    private Timer mTimer;
    private Button mButton_1, mButton_2, mButton_3, mButton_4;
    private TextView mText_title;
    TextView mText_main;
    private BroadcastReceiver broadcastReceiver = null;
    /**
     * Static and written only by getIntent_Common. Button 1 checks this, not mJsonStr, to tell
     * whether the "activate" dialog was shown.
     */
    static String mSignStr;
    private ScrollView scrollView;
    /**
     * Captured in createFloatView and read by onConfigurationChanged and setScrollViewHeight, so
     * neither can run before a window has been created.
     */
    private DisplayMetrics displayMetrics;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            // mWindowManager is null after dismissDialog, so a configuration change while no
            // dialog is shown does nothing.
            if (mWindowManager != null && mFloatLayout != null) {
                // Each configuration change adds a listener that checks the scroll height once and
                // then removes itself.
                mText_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mText_main.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setScrollViewHeight(mText_main.getHeight());
                    }
                });

                // Here the height is the full display height taken from the metrics captured at
                // creation, whereas createFloatView subtracts the status bar.
                wmParams.width = displayMetrics.widthPixels;
                wmParams.height = displayMetrics.heightPixels;
                mWindowManager.updateViewLayout(mFloatLayout, wmParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A null intent leaves the static JSON and any current window as they are.
            mJsonStr = intent.getStringExtra("mbJson");
            // Each start with an intent removes the earlier window, with its timeout, and then
            // inflates and adds a new one.
            dismissDialog();
            createFloatView();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info(TAG, "oncreat");
        // The receiver listens on the prefixed action, and onReceive reads an extra keyed by that
        // same prefixed name.
        broadcastReceiver = BroadcastUtils.registerAction(this, BroadcastSender.prefixAction("com.suspensionwindow.action"), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.error(TAG, "onDestroy");
        dismissDialog();
        if (broadcastReceiver != null) {
            BroadcastUtils.unregister(this, broadcastReceiver);
        }
        // dismissDialog cancels the timer only while a window is attached, so a timer still set
        // after the window has gone is cancelled here.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Returns an explicit intent limited to this app's package. As a side effect it sets both
     * static strings, and the "activate" handling of button 1 depends on that.
     */
    public static Intent getIntent_Common(Context mContext, String mbJson) {
        mIntent = new Intent(mContext, PopupSuspensionWindow.class);
        mIntent.putExtra("mbJson", mbJson);
        mIntent.setPackage(mContext.getPackageName());
        mJsonStr = mbJson;
        mSignStr = mbJson;
        return mIntent;
    }

    private void createFloatView() {

        JsonNewSuspensionWindow mJsonNewSuspensionWindow = new JsonNewSuspensionWindow();
        if ("activate".equals(mJsonStr)) {
            mJsonNewSuspensionWindow.setTitle(getString(R.string.update_login_password_title));
            mJsonNewSuspensionWindow.setMessage(getString(R.string.is_activate_trial));
            mJsonNewSuspensionWindow.setButton1(getString(R.string.confirm));
            mJsonNewSuspensionWindow.setButton2(getString(R.string.cancel));
        } else {
            try {
                // A parse exception shows a toast, reports -1 and returns before any window is
                // added.
                mJsonNewSuspensionWindow = JsonUtils.fromJson(mJsonStr, JsonNewSuspensionWindow.class);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(getString(R.string.return_error_check_sprite));
                ScriptController.getInstance().sendResult(-1);
                dismissDialog();
                return;
            }
        }

        // A null parse result also reports -1, with a different toast message.
        if (mJsonNewSuspensionWindow == null) {
            ToastUtils.showToast(getString(R.string.message_error_check_sprite));
            ScriptController.getInstance().sendResult(-1);
            dismissDialog();
        } else {
            // This Timer is cancelled and replaced below if a timeout is set.
            mTimer = new Timer();
            displayMetrics = getResources().getDisplayMetrics();
            wmParams = new WindowManager.LayoutParams();
            mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

            // A TYPE_PHONE overlay needs the system-alert-window permission. FLAG_NOT_FOCUSABLE
            // lets key input reach the windows underneath.
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            wmParams.format = PixelFormat.RGBA_8888;
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.gravity = Gravity.CENTER;
            wmParams.x = 0;
            wmParams.y = 0;

            int barHeight = AppUtils.getStatusBarHeight(this);
            // Leaves room for the status bar. On a 1920-pixel display with a 72-pixel bar, the
            // window is 1848 pixels tall.
            wmParams.height = (displayMetrics.heightPixels) - barHeight;
            wmParams.width = displayMetrics.widthPixels;

            mFloatLayout = (RelativeLayout) LayoutInflater.from(getApplication())
                    .inflate(R.layout.popup_suspension_window, null);
            // 添加悬浮窗
            mWindowManager.addView(mFloatLayout, wmParams);
            mText_title = (TextView) mFloatLayout.findViewById(R.id.text_title);
            mText_main = (TextView) mFloatLayout.findViewById(R.id.text_main);
            scrollView = (ScrollView) mFloatLayout.findViewById(R.id.scrollview);


            // A script dialog without a title gets the default one.
            if (!"activate".equals(mJsonStr) && TextUtils.isEmpty(mJsonNewSuspensionWindow.getTitle())) {
                mJsonNewSuspensionWindow.setTitle(getString(R.string.script_prompts));
            }
            // For "activate" the title came from resources above, so only script dialogs can fall
            // back to the default.
            mText_title.setText(mJsonNewSuspensionWindow.getTitle());
            if (!TextUtils.isEmpty(mJsonNewSuspensionWindow.getMessage())) {
                // The message is trimmed, and a null or empty message shows blank text.
                mText_main.setText(mJsonNewSuspensionWindow.getMessage().trim());
            } else {
                mText_main.setText("");
            }
            // Unlike the listener in onConfigurationChanged, this one stays registered, so every
            // layout pass re-checks the text height.
            mText_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setScrollViewHeight(mText_main.getHeight());
                }
            });

            mButton_1 = (Button) mFloatLayout.findViewById(R.id.button_1);
            mButton_2 = (Button) mFloatLayout.findViewById(R.id.button_2);
            mButton_3 = (Button) mFloatLayout.findViewById(R.id.button_3);
            mButton_4 = (Button) mFloatLayout.findViewById(R.id.button_4);

            // If button1 is null, all buttons keep their layout defaults. "" or "0" hides button
            // 1, and button 3 is shown only when button 2 has text. For example,
            // {"button1":"OK","button2":"","button3":"Retry"} sets OK and leaves buttons 2 and 3
            // as the layout has them. Button 4 gets only a click listener here, so its visibility
            // comes from the layout.
            if (mJsonNewSuspensionWindow.getButton1() != null) {
                if (!"".equals(mJsonNewSuspensionWindow.getButton1()) && !"0".equals(mJsonNewSuspensionWindow.getButton1())) {
                    mButton_1.setText(mJsonNewSuspensionWindow.getButton1());
                } else {
                    mButton_1.setVisibility(View.GONE);
                }
                if (mJsonNewSuspensionWindow.getButton2() != null && !"".equals(mJsonNewSuspensionWindow.getButton2())) {
                    mButton_2.setVisibility(View.VISIBLE);
                    mButton_2.setText(mJsonNewSuspensionWindow.getButton2());

                    if (mJsonNewSuspensionWindow.getButton3() != null && !"".equals(mJsonNewSuspensionWindow.getButton3())) {
                        mButton_3.setVisibility(View.VISIBLE);
                        mButton_3.setText(mJsonNewSuspensionWindow.getButton3());
                    }
                }
            }

            // Each listener dismisses the window before reporting. Button 1 reports 0, except for
            // "activate", where it clears the stored authorization info and reports nothing.
            mButton_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    if ("activate".equals(mSignStr)) {
                        ConfigManager.getInstance().putString("script_authorization_info", "");
                    } else {
                        ScriptController.getInstance().sendResult(0);
                    }
                }
            });

            // Buttons 2, 3 and 4 report 1, 2 and 3.
            mButton_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    ScriptController.getInstance().sendResult(1);
                }
            });

            mButton_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    ScriptController.getInstance().sendResult(2);
                }
            });

            mButton_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    //点击了4号按钮，返回3
                    ScriptController.getInstance().sendResult(3);
                }
            });

            mFloatLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));

            // getTime is in seconds: 5 gives 5000 ms, and zero or negative arms no timeout. Values
            // above 2147483 overflow the int product and can come out negative.
            final int mTime = (mJsonNewSuspensionWindow.getTime() * 1000);
            if (mTime > 0) {
                // Swaps out the Timer made earlier so that at most one timeout is pending.
                mTimer.cancel();
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // This runs on the Timer thread and hands the removal to the main thread,
                        // which added the view.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                // A timeout reports -1, the same code as a parse failure.
                                ScriptController.getInstance().sendResult(-1);
                            }
                        });
                    }

                }, mTime);
            }
        }
    }


    /**
     * Caps the scroll view at the display height minus 240 dp (120 dp twice), and shorter text
     * leaves its layout params untouched. For example, a 1920-pixel display at density 3 gives
     * 1920 - 720 = 1200, so 1500-pixel text gets a 1200-pixel scroll view.
     */
    final void setScrollViewHeight(int textHeight) {

        int maxScrollViewHeight = displayMetrics.heightPixels - (SystemUtils.dpToPx(this, 120.0F) * 2);
        if (textHeight > maxScrollViewHeight) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = maxScrollViewHeight;
            scrollView.setLayoutParams(params);
        }
    }

    /**
     * Acts only while a window is attached. Nulling mWindowManager makes later calls no-ops, so
     * clicks, the timeout and broadcasts can all call it in any order. mFloatLayout keeps its last
     * value.
     */
    public void dismissDialog() {
        if (mWindowManager != null && mFloatLayout != null) {
            mWindowManager.removeView(mFloatLayout);
            mWindowManager = null;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The command comes from an extra keyed by the prefixed action string, not from
            // getAction.
            String action = intent.getStringExtra(BroadcastSender.prefixAction("com.suspensionwindow.action"));
            if ("com.suspensionwindow.run_end".equals(action) || "com.suspensionwindow.service_error".equals(action)) {
                AppLogger.error(TAG, "发消息啦,消息是" + action);
                // Unlike the buttons and the timeout, this path reports no result to
                // ScriptController.
                if (mTimer != null) {
                    mTimer.cancel();
                }
                dismissDialog();
            }
        }
    }
}
