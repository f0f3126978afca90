/*
 * Runs a draggable overlay bubble in a foreground service that shows and controls a script's run
 * state. createFloatView adds the inflated layout to the window manager, and a three-second
 * CountDownTimer then slides the bubble partly off the screen edge. Touches drag it, and on
 * release updateFloatPosition snaps it to the left or right edge. Taps open a side panel whose
 * buttons call click. Run-state changes from taps, broadcasts and the initial state query all go
 * through setScriptPause, which stores the state that click reads. removeFloatView and the
 * class-level lock guard adding and removing the window. A binder reports the snapped side and
 * vertical fraction.
 */
package com.dalvarel.android.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvarel.android.R;
import com.selterix.baselib.bean.JavaData.Bean;
import com.selterix.baselib.utils.AppLogger;
import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.SuspensionEvent;
import com.selterix.baselib.utils.BroadcastCallback;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.BroadcastUtils;
import com.selterix.baselib.utils.NotificationBarUtils;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.activity.Activity_Login;
import com.dalvarel.android.activity.Activity_More;
import com.dalvarel.android.api.ScriptController;
import com.dalvarel.android.util.AppUtils;
import com.dalvarel.android.util.ToastUtils;
import com.dalvarel.android.widget.CircleImageView;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * Also acts as the touch listener for the bubble layout and as the callback for its own prefixed
 * broadcast action.
 */
public class SuspensionWindow extends Service implements View.OnTouchListener, BroadcastCallback{
    /**
     * Non-null exactly while the overlay is attached. The broadcast handlers and the binder use it
     * as the is-shown test.
     */
    LinearLayout mFloatLayout = null;
    @Bind(R.id.image_start)
    ImageView mImage_start;
    @Bind(R.id.image_lock)
    ImageView mImage_lock;
    @Bind(R.id.iv_circle_view)
    CircleImageView iv_circle_view;
    @Bind(R.id.ll_left)
    LinearLayout mLl_left;
    @Bind(R.id.image_suspension)
    ImageView mImage_Suspension;
    @Bind(R.id.image_suspension_arrow)
    ImageView iv_suspension_arrow;
    @Bind(R.id.image_start2)
    ImageView mImage_start2;
    @Bind(R.id.image_lock2)
    ImageView mImage_lock2;
    @Bind(R.id.rl_suspension)
    RelativeLayout rl_suspension;
    @Bind(R.id.ll_right)
    LinearLayout mLl_right;
    /**
     * Shared by creation, dragging, snapping and rotation handling. Each change only takes effect
     * through updateViewLayout.
     */
    private WindowManager.LayoutParams wmParams = null;
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * True when the bubble may be dragged. The lock buttons toggle it, and onTouch ignores drags
     * while it is false.
     */
    private boolean move = true;
    /**
     * Last state passed to setScriptPause. The start buttons choose their action from it.
     */
    private SuspensionEvent mSuspensionWindowRunType;
    private WindowManager mWindowManager;
    /**
     * Restarted after every interaction. When it finishes, it collapses the panels and tucks the
     * bubble away.
     */
    private CountDownTimer mHideTimer;
    int mScreenWidth;
    int mScreenHeight;
    private static final float FLOAT_ALPHA = 0.7f;
    public static final String SUSPENSION_WINDOW_ACTION = "android.intent.action.SuspensionWindow";
    /**
     * Cached static intent shared by every caller of getIntent_Common.
     */
    private static Intent intent;
    private static final String TAG = SuspensionWindow.class.getSimpleName();
    /**
     * True means the side panels are closed, so the next tap on the bubble opens one. Every path
     * that closes the panels sets it back to true.
     */
    boolean mExtend = true;
    private int mNotificationId = 0;
    private BroadcastReceiver broadcastReceiver = null;

    /**
     * Which edge the bubble last snapped to. Only updateFloatPosition sets it; it picks the side
     * panel, the slide direction and the arrow image.
     */
    boolean mIsRight;
    RotateType rotateType = RotateType.left;
    /**
     * Set once a move passes the 3-pixel threshold and cleared on the next press. It keeps a drag
     * from counting as a tap and stops the timer from collapsing panels mid-drag.
     */
    boolean mDragging;

    /**
     * The screen size read here is what snapping and positioning use until a rotation or position
     * broadcast reads it again. The initial y uses integer math: on a 1920-pixel-high screen, 1920
     * / 3 * 2 = 1280.
     */
    private void createFloatView() {
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        wmParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so the overlay takes no key input from the app underneath. Top-left
        // gravity makes x and y plain pixel offsets from the screen's top-left corner.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = 0;
        wmParams.y = mScreenHeight / 3 * 2;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // createView must finish before addView, and initTimer must run before start, or
        // mHideTimer is still null. The saved flag lets onCreate bring the window back; nothing in
        // this class sets it to false.
        mWindowManager.addView(createView(), wmParams);
        AppSettings.putBoolean("suspension_window", true);
        initTimer();
        mHideTimer.start();
    }

    /**
     * Inflates the bubble, binds the view fields, and asks the script controller for the current
     * state, whose reply sets the buttons.
     */
    private View createView() {
        mFloatLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.suspension_window, null);
        // Binding has to come before the state reply and the listeners, because both use the bound
        // views.
        ButterKnife.bind(this,mFloatLayout);
        ScriptController.getInstance().requestScriptState(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bean bean = (Bean) msg.obj;
                AppLogger.e("dbg", "handleMessage: bean.width  = ");
                // Reply width 1 shows the running look, 2 only disables both start buttons, 3
                // shows paused, and null or any other value shows ended.
                if ((bean.width != null) && (bean.width == 1)) {
                    setScriptPause(SuspensionEvent.REPLY_SUSPEND);
                } else if ((bean.width != null) && (bean.width == 2)) {
                    mImage_start.setEnabled(false);
                    mImage_start2.setEnabled(false);
                } else if ((bean.width != null) && (bean.width == 3)) {
                    setScriptPause(SuspensionEvent.PAUSE);
                } else {
                    setScriptPause(SuspensionEvent.END);
                }
                return false;
            }
        }));
        mFloatLayout.setOnTouchListener(this);
        // Opens the panel on the side away from the docked edge, so a bubble docked on the right
        // opens the left panel. A second tap closes both panels. Taps that end a drag are ignored.
        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDragging) {
                    if (mExtend) {
                        if (mIsRight) {
                            mLl_left.setVisibility(View.VISIBLE);
                        } else {
                            mLl_right.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mLl_left.setVisibility(View.GONE);
                        mLl_right.setVisibility(View.GONE);
                    }
                    mExtend = !mExtend;
                }
            }
        });
        // Measuring with no size limits fills in the measured height that the binder subtracts
        // when it reports the position.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return mFloatLayout;
    }

    /**
     * Built once, on the first call, and limited to the first caller's package. Later calls return
     * the same object, whatever context they pass.
     */
    public static Intent getIntent_Common(Context context) {
        if (intent == null) {
            intent = new Intent(SUSPENSION_WINDOW_ACTION);
            intent.setPackage(context.getPackageName());
        }
        return intent;
    }

    /**
     * A one-shot 3000 ms timer. Its 1000 ms ticks do nothing.
     */
    private void initTimer() {
        mHideTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                // Closes an open panel and marks the panels as closed, unless a drag is under way.
                // The bubble is tucked away in both cases.
                if (!mDragging) {
                    if (!mExtend) {
                        mLl_left.setVisibility(View.GONE);
                        mLl_right.setVisibility(View.GONE);
                        mExtend = !mExtend;
                    }
                }
                toggleImage(false);
            }
        };

    }

    /**
     * Sums the character codes of the package name once and caches the sum. The result adds 1129:
     * for a package name "ab" the sum is 97 + 98 = 195, and the method returns 1324.
     */
    private int notificationId(Context context) {
        if (mNotificationId == 0) {
            String pkgName = context.getPackageName();
            for (int i = 0; i < pkgName.length(); i++) {
                mNotificationId += (int) pkgName.charAt(i);
            }
        }
        return mNotificationId + 1129;
    }

    /**
     * Cancels the timer, then detaches the window and nulls both fields so the show paths will
     * create a new one. Calling it when nothing is shown only cancels the timer.
     */
    private void removeFloatView() {
        synchronized (SuspensionWindow.class) {
            if (mHideTimer != null) {
                mHideTimer.cancel();
            }
            if (mFloatLayout != null && mWindowManager != null) {
                mWindowManager.removeView(mFloatLayout);
                mFloatLayout = null;
                mWindowManager = null;
            }

        }
    }

    /**
     * Sets the start buttons and panels for the state, then the bubble image, then records the
     * state. SERVICE_ERROR changes only the bubble image.
     */
    final void setScriptPause(SuspensionEvent suspensionWindowRunType) {
        switch (suspensionWindowRunType) {
            case END:
            case PAUSE:
                mImage_start.setEnabled(true);
                mImage_start2.setEnabled(true);
                mImage_start.setImageResource(R.drawable.bg_syspension_start);
                mImage_start2.setImageResource(R.drawable.bg_syspension_start);
                break;
            case RUNNING:
            case REPLY_SUSPEND:
                // Running states close the panels and reset mExtend, so the next tap opens a panel
                // again.
                mExtend = true;
                mLl_left.setVisibility(View.GONE);
                mLl_right.setVisibility(View.GONE);
                mImage_start.setImageResource(R.drawable.bg_syspension_pause);
                mImage_start2.setImageResource(R.drawable.bg_syspension_pause);
                break;
            case SERVICE_ERROR:
                break;
        }
        setSWStatus(suspensionWindowRunType);
        this.mSuspensionWindowRunType = suspensionWindowRunType;
    }

    @OnClick({R.id.image_start, R.id.image_start2, R.id.image_stop, R.id.image_stop2, R.id.image_lock, R.id.image_lock2, R.id.image_set2, R.id.image_set})
    public void click(View view) {
        boolean mImage_service_on_off = AppSettings.getBoolean("mImage_service_on_off", false);
        switch (view.getId()) {
            case R.id.image_start:
            case R.id.image_start2:
                if (!mImage_service_on_off) {
                    ToastUtils.showToast(getString(R.string.please_start_service));
                } else {
                    // END requests a start. PAUSE calls setServiceEnabled(false) and goes to
                    // REPLY_SUSPEND. RUNNING and REPLY_SUSPEND call setServiceEnabled(true) and go
                    // to PAUSE. SERVICE_ERROR matches no case and does nothing.
                    switch (mSuspensionWindowRunType) {
                        case END:
                            setScriptStatus(false);
                            break;
                        case PAUSE:
                            //恢复暂停
                            AppUtils.setServiceEnabled(false);
                            setScriptPause(SuspensionEvent.REPLY_SUSPEND);
                            break;
                        case REPLY_SUSPEND:
                        case RUNNING:
                            //暂停脚本
                            AppUtils.setServiceEnabled(true);
                            setScriptPause(SuspensionEvent.PAUSE);
                            break;
                    }
                }
                break;
            case R.id.image_stop:
            case R.id.image_stop2:
                // Stop only resets the start icons here. The state and bubble image change when a
                // later state update arrives.
                AppUtils.stopScript();
                mImage_start.setImageResource(R.drawable.bg_syspension_start);
                mImage_start2.setImageResource(R.drawable.bg_syspension_start);
                break;
            case R.id.image_lock:
            case R.id.image_lock2:
                // Lock toggles dragging: it switches both lock icons together and flips move,
                // which onTouch reads.
                if (move) {
                    mImage_lock.setImageResource(R.drawable.bg_syspension_lock_off);
                    mImage_lock2.setImageResource(R.drawable.bg_syspension_lock_off);
                } else {
                    mImage_lock.setImageResource(R.drawable.bg_syspension_lock_on);
                    mImage_lock2.setImageResource(R.drawable.bg_syspension_lock_on);

                }
                move = !move;
                break;
            case R.id.image_set:
            case R.id.image_set2:
                // The service has no activity task of its own, so the new-task flag is set before
                // starting the activity.
                Intent intent = Activity_More.newIntent(this);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
        }
    }

    /**
     * Asks the controller for the start state and acts on the reply through a handler on the
     * application's main looper. When isStop is false the startup script runs for every reply.
     * When it is true, the script is stopped only if the reply width is not 0.
     */
    private void setScriptStatus(final boolean isStop) {
        ScriptController.getInstance().requestStartState(new Handler(AppApplication.getInstance().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bean bean = (Bean) msg.obj;
                if ((bean.width != null) && (bean.width == 0)) {
                    if (!isStop) {
                        AppUtils.runStartupScript();
                    }
                } else {
                    if (!isStop) {
                        AppUtils.runStartupScript();
                    } else {
                        AppUtils.stopScript();
                    }
                }


            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RemotePositionBinder(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mFloatLayout == null || mWindowManager == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        int x = wmParams.x;
        int y = wmParams.y;
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (mIsRight) {
                    wmParams.x = mScreenWidth;
                    wmParams.y = y;
                } else {
                    wmParams.x = x;
                    wmParams.y = y;
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (mIsRight) {
                    wmParams.x = mScreenWidth;
                    wmParams.y = y;
                } else {
                    wmParams.x = x;
                    wmParams.y = y;
                }
                break;
            default:
                break;
        }
        // The bubble is shown fully and the hide timer restarted, so it tucks away again three
        // seconds after rotation.
        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
        toggleImage(true);
        if (mHideTimer != null) {
            mHideTimer.start();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSuspensionWindowRunType = SuspensionEvent.END;
        broadcastReceiver = BroadcastUtils.registerAction(this, BroadcastSender.prefixAction("com.suspensionwindow.action"),
                this);
        boolean suspensionWindows = AppSettings.getBoolean("suspension_window", false);
        AppLogger.e("dbg", "mSuspensionWindow = " + suspensionWindows);
        if (suspensionWindows) {
            if (mWindowManager == null) {
                createFloatView();
            }
        } else {
            removeFloatView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            BroadcastUtils.unregister(this, broadcastReceiver);
        }
        removeFloatView();
        stopSelf();
        ButterKnife.unbind(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        switch (intent.getStringExtra(BroadcastSender.prefixAction("com.suspensionwindow.action"))) {
            case "com.suspensionwindow.show":
                synchronized (SuspensionWindow.class) {
                    if (mFloatLayout == null) {
                        createFloatView();
                    }
                }
                break;
            case "com.suspensionwindow.hide":
                removeFloatView();
                break;
            case "com.suspensionwindow.run_end":
                synchronized (SuspensionWindow.class) {
                    if (mFloatLayout != null) {
                        // When the saved service switch is off, both panels are hidden before the
                        // ended state is shown.
                        boolean mImage_service_on_off = AppSettings.getBoolean("mImage_service_on_off", false);
                        if (!mImage_service_on_off) {
                            mLl_left.setVisibility(View.GONE);
                            mLl_right.setVisibility(View.GONE);
                        }
                        setScriptPause(SuspensionEvent.END);

                    }
                }
                break;
            case "com.suspensionwindow.run_running":
                synchronized (SuspensionWindow.class) {
                    if (mFloatLayout != null) setScriptPause(SuspensionEvent.RUNNING);
                }
                break;
            case "com.suspensionwindow.run_reply_suspend":
                synchronized (SuspensionWindow.class) {
                    if (mFloatLayout != null) {
                        AppUtils.setServiceEnabled(false);
                        setScriptPause(SuspensionEvent.REPLY_SUSPEND);
                    }
                }
                break;
            case "com.suspensionwindow.run_pause":
                synchronized (SuspensionWindow.class) {
                    if (mFloatLayout != null) {
                        AppUtils.setServiceEnabled(true);
                        setScriptPause(SuspensionEvent.PAUSE);
                    }
                }
                break;
            case "com.suspensionwindow.service_error":
                synchronized (SuspensionWindow.class) {
                    if (mFloatLayout != null) setScriptPause(SuspensionEvent.SERVICE_ERROR);
                }
                break;
            case "com.suspensionwindow.service_position":
                if (mFloatLayout == null || mWindowManager == null) {
                    break;
                }
                // Takes an "l" or "r" side, case-insensitive, and a fraction of the screen height
                // given as a string. On a 1920-pixel-high screen, "0.5" gives y = 960. Any other
                // side leaves x and y unchanged.
                String position = intent.getStringExtra(BroadcastSender.prefixAction("position")).toLowerCase();
                double percentage = Double.valueOf(intent.getStringExtra(BroadcastSender.prefixAction("percentage")));
                DisplayMetrics metrics = new DisplayMetrics();
                mWindowManager.getDefaultDisplay().getMetrics(metrics);
                mScreenWidth = metrics.widthPixels;
                mScreenHeight = metrics.heightPixels;
                switch (position) {
                    case "l":
                        wmParams.x = 0;
                        wmParams.y = (int) (mScreenHeight * percentage);
                        break;
                    case "r":
                        wmParams.x = mScreenWidth;
                        wmParams.y = (int) (mScreenHeight * percentage);
                        break;
                }
                // Snapping runs last, so x ends at 0 or at the screen width and mIsRight follows
                // the requested side.
                updateFloatPosition();
                break;

        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (Build.VERSION.SDK_INT < 11) {
            Notification not = new Notification(0, null, System.currentTimeMillis());
            not.flags |= Notification.FLAG_NO_CLEAR;
            startForeground(0x2a, not);
        } else {
            NotificationBarUtils notificationBarUtils = NotificationBarUtils.getInstance(getApplication());
            intent = new Intent(this, Activity_Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startForeground(notificationId(getApplication()) - 1, notificationBarUtils.createNotification(intent, getString(R.string.app_name), R.drawable.app_icon));
        }
        AppLogger.e(TAG, "onStartCommand" + android.os.Process.myPid());
        // Writes this process id to a ".pid" file under the controller's base path.
        AppUtils.writeFile(ScriptController.getInstance().getBasePath() + ".pid", String.valueOf(android.os.Process.myPid()));
        // From API 11 on, intent was replaced just above, so this always starts the companion
        // service there. Below API 11 it is skipped when the system restarts the sticky service
        // with a null intent.
        if (intent != null) {
            Intent recevice = new Intent(ServiceReceive.SERVICERECEIVE_ACTION);
            recevice.setPackage(getPackageName());
            startService(recevice);
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mLl_right.getVisibility() == View.VISIBLE || mLl_left.getVisibility() == View.VISIBLE || !move) {
            mHideTimer.cancel();
            mHideTimer.start();
            return false;
        }
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mHideTimer != null) {
                    mHideTimer.cancel();
                }
                toggleImage(true);
                // The press point inside the view is stored so the view can move with the finger
                // without jumping under it.
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                // 0.7 / 0.7 is 1, so the window becomes fully opaque while it is touched.
                wmParams.alpha = FLOAT_ALPHA / FLOAT_ALPHA;
                mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mHideTimer.start();
                // On release the bubble snaps to the nearest edge and the hide timer starts again.
                updateFloatPosition();
                mTouchStartY = mTouchStartX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Movement of more than 3 pixels from the press point on either axis counts as a
                // drag. Smaller jitter leaves mDragging false so the tap still works.
                if (Math.abs(mTouchStartX - x) > 3 || Math.abs(mTouchStartY - y) > 3) {
                    mDragging = true;
                    // Screen position minus the offset inside the view puts the view's top-left
                    // corner where it keeps the same point under the finger.
                    wmParams.x = (int) (rawX - mTouchStartX);
                    wmParams.y = (int) (rawY - mTouchStartY);
                    mWindowManager.updateViewLayout(mFloatLayout, wmParams);
                    mLl_left.setVisibility(View.GONE);
                    mLl_right.setVisibility(View.GONE);
                }
                break;
        }
        return false;

    }
    /**
     * Maps each state to the bubble's image. REPLY_SUSPEND looks the same as RUNNING.
     */
    public void setSWStatus(SuspensionEvent swStatus) {
        AppLogger.e("dbg", "setSWStatus: " );
        switch (swStatus) {
            case END:
                mImage_Suspension.setImageResource(R.drawable.xjl_ic_bg_n);
                break;
            case PAUSE:
                mImage_Suspension.setImageResource(R.drawable.xjl_ic_bg_pause);
                break;
            case REPLY_SUSPEND:
            case RUNNING:
                mImage_Suspension.setImageResource(R.drawable.xjl_ic_bg_running);
                break;
            case SERVICE_ERROR:
                mImage_Suspension.setImageResource(R.drawable.xjl_ic_bg_noservice);
                break;
        }
    }
    /**
     * Divides as floats and rounds to two decimals. Rounding mode 4 is BigDecimal.ROUND_HALF_UP,
     * so 960/1920 gives 0.5 and 1/3 gives 0.33. A zero denominator gives a non-finite float, which
     * new BigDecimal rejects with NumberFormatException.
     */
    public double bs(int numerator, int denominator) {
        float value = (float) numerator / denominator;
        BigDecimal bd = new BigDecimal(value).setScale(2, 4);
        return bd.doubleValue();
    }
    @SuppressWarnings("ResourceType")
    final void toggleImage(final boolean expanded) {
        ValueAnimator alphaAnimator;
        if (expanded) {
            alphaAnimator = ValueAnimator.ofFloat(mIsRight ? -rl_suspension.getTranslationX() : rl_suspension.getTranslationX(), 0.0f);
        } else {
            alphaAnimator = ValueAnimator.ofFloat(rl_suspension.getTranslationX(), mIsRight ? rl_suspension.getWidth() / 3.0f * 2 : -rl_suspension.getWidth() / 3.0f * 2);
        }
        alphaAnimator.setDuration(500);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rl_suspension.setTranslationX(value);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The arrow image and its left margin are set for the docked side only when the
                // slide ends. Then expanding shows the circle fully opaque, and collapsing shows
                // the arrow at 0.7 alpha.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv_suspension_arrow.getLayoutParams();
                if (!mIsRight) {
                    iv_suspension_arrow.setBackgroundResource(R.drawable.xjl_ic_bg_drawer_arrow_left);
                    layoutParams.leftMargin = AppUtils.dpToPx(SuspensionWindow.this, 23);
                } else {
                    iv_suspension_arrow.setBackgroundResource(R.drawable.xjl_ic_bg_drawer_arrow_right);
                    layoutParams.leftMargin = AppUtils.dpToPx(SuspensionWindow.this, 5);
                }
                iv_suspension_arrow.setLayoutParams(layoutParams);
                if (expanded) {
                    iv_circle_view.setVisibility(View.VISIBLE);
                    iv_suspension_arrow.setVisibility(View.INVISIBLE);
                    rl_suspension.setAlpha(1);
                } else {
                    iv_circle_view.setVisibility(View.INVISIBLE);
                    iv_suspension_arrow.setVisibility(View.VISIBLE);
                    rl_suspension.setAlpha(FLOAT_ALPHA);
                }
            }
        });
        alphaAnimator.start();
    }

    /**
     * A bubble whose x is at or past half the screen width snaps right. With a 1080-pixel width, x
     * = 600 goes to 1080 and x = 300 goes to 0. Only this method sets rotateType, always to left
     * or right.
     */
    private void updateFloatPosition() {
        if (wmParams.x >= mScreenWidth / 2) {
            wmParams.x = mScreenWidth;
            mIsRight = true;
            rotateType = RotateType.right;
        } else if (wmParams.x < mScreenWidth / 2) {
            mIsRight = false;
            rotateType = RotateType.left;
            wmParams.x = 0;
        }
        mWindowManager.updateViewLayout(mFloatLayout, wmParams);

    }

    /**
     * Handed out by onBind. It reads the service's fields directly.
     */
    public static class RemotePositionBinder extends Binder {
        final SuspensionWindow window;
        public RemotePositionBinder(SuspensionWindow window) {
            this.window = window;
        }
        /**
         * Returns null while hidden. Otherwise it returns the side and a fraction, such as
         * "l/0.51". The fraction uses the default locale's number format, so the decimal separator
         * follows the locale.
         */
        public String getPositonXY() {
            String position = null;
            if (window.mFloatLayout != null) {
                int[] loc = new int[2];
                window.mFloatLayout.getLocationOnScreen(loc);
                String side = "unknown";
                double percent = 0 - 1.00;
                int lx = loc[0] ;
                // Subtracts the measured height from the on-screen top, then adds 0.01 to the
                // rounded fraction for the left and right sides. For ly = 960 on a 1920-pixel
                // screen, that is 0.5 + 0.01 = 0.51.
                int ly = loc[1]-window.mFloatLayout.getMeasuredHeight();

                switch (window.rotateType) {
                    case right:
                        side = "r";
                        percent = window.bs(ly, window.mScreenHeight)+0.01;
                        break;
                    // The top and bottom cases use x over the screen width, but nothing in this
                    // class sets those values.
                    case top:
                        side = "t";
                        percent = window.bs(lx, window.mScreenWidth);
                        break;
                    case left:
                        side = "l";
                        percent = window.bs(ly, window.mScreenHeight)+0.01;
                        break;
                    case bottom:
                        side = "b";
                        percent = window.bs(lx, window.mScreenWidth);
                        break;
                }
                NumberFormat formatter = NumberFormat.getInstance();
                position = side + "/" + formatter.format(percent);
            }
            return position;
        }
    }

    /**
     * Lower-case constants because getPositonXY matches on them.
     */
    public enum RotateType {
        top, bottom, left, right
    }


}
