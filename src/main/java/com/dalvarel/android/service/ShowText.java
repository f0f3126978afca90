/*
 * Overlays text boxes at given screen rectangles and sets their text, driven by broadcasts on two
 * prefixed actions and by ShowType events posted on EventBus. A frame command
 * "left,top,right,bottom" adds a new overlay for that rectangle. A text command writes the same
 * text into every overlay added so far. Type 0 on the set-textview command stops the service, as
 * does a run-end broadcast. Static status and hideStatus let other code poll whether a window was
 * added and read the last hide-status value, and onDestroy removes every overlay added.
 */
package com.dalvarel.android.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarel.android.R;
import com.selterix.baselib.bean.ShowTypeBean;
import com.selterix.baselib.utils.AppLogger;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.BroadcastUtils;
import com.selterix.baselib.utils.BroadcastCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("RtlHardcoded")
@TargetApi(Build.VERSION_CODES.FROYO)
public class ShowText extends Service implements BroadcastCallback {

    private static final String TAG = "ShowText";
    /**
     * Static. createFloatView sets it to 1 and onDestroy resets it to 0; textViewStatus reads it.
     */
    private static int status = 0;
    /**
     * Static. Only the hide-status commands store it, and getHideStatus reads it.
     */
    private static int hideStatus = 0;
    /**
     * Keyed "qqq" plus the map size before insertion, giving qqq0, qqq1 and so on.
     */
    private HashMap<String, WindowManager> mHashMap = null;
    /**
     * Every overlay added, in order. Text updates and onDestroy walk this list.
     */
    private List<View> mViews = new ArrayList<>();
    private BroadcastReceiver broadcastReceiver = null;

    private void setTextView(int sign) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info(TAG, "oncreat");

        mHashMap = new HashMap<>();
        // 注册到EventBus
        EventBus.getDefault().register(this);

        // One receiver covers both actions, and onReceive tells them apart by getAction.
        broadcastReceiver = BroadcastUtils.registerActions(this,
                new String[]{BroadcastSender.prefixAction("com.suspensionwindow.action"),
                        BroadcastSender.prefixAction("show_text_action")},
                this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        status = 0;
        // 注销注册到的Event
        EventBus.getDefault().unregister(this);

        if (broadcastReceiver != null) {
            BroadcastUtils.unregister(this, broadcastReceiver);
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        for (View view : mViews) {
            wm.removeView(view);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 创建显示文字的悬浮窗口
     */
    private WindowManager createFloatView(WindowManager wm, int left, int top, int right, int bottom, int sign) {

        // Turns a screen rectangle into a top-left-anchored overlay window of the same size.
        AppLogger.info(TAG, "走这里了");

        // 设置Window Manager Layout Parameters
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 设置window type
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        // 设置图片格式，效果为背景透明
        params.format = PixelFormat.RGBA_8888;
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 调整悬浮窗显示的停靠位置为左上角
        params.gravity = Gravity.LEFT | Gravity.TOP;

        // Every call inflates a new view, kept so that onDestroy can remove it.
        RelativeLayout mView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.show_text, null);
        // 以屏幕左上角为原点，设置x、y初始值
        params.x = left;
        params.y = top;
        // 设置悬浮窗口长宽数据

        params.width = right - left;
        params.height = bottom - top;
        // 添加mView
        wm.addView(mView, params);
        mViews.add(mView);
        mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 更新浮动窗口位置参数
        wm.updateViewLayout(mView, params); // 申请刷新
        // Marks that at least one overlay exists.
        status = 1;
        // Returns the manager it was given, so every map entry holds the same WindowManager.
        return wm;
    }

    private void setTextViewText(String text, int sign) {
        // Writes the same text into every overlay. With no frame set yet the list is empty and the
        // text is dropped.
        for (View view : mViews) {
            ((TextView) view.findViewById(R.id.text)).setText(text);
        }
    }

    private void setTextViewFrame(int left, int top, int right, int bottom) {
        AppLogger.error(TAG, "调用了 = " + mHashMap.size());
        Toast.makeText(getApplicationContext(), "调用了 = " + mHashMap.size(), Toast.LENGTH_LONG).show();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The key comes from the size before put, so with two entries the new key is "qqq2".
        mHashMap.put("qqq" + mHashMap.size(), createFloatView(wm, left, top, right, bottom, 1));
    }

    public static int textViewStatus() {
        return status;
    }

    public static int getHideStatus() {
        return hideStatus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if (intent.getAction().equals(BroadcastSender.prefixAction("com.suspensionwindow.action"))) {
                String action = intent
                        .getStringExtra(BroadcastSender.prefixAction("com.suspensionwindow.action"));
                if ("com.suspensionwindow.run_end".equals(action)) {
                    AppLogger.error(TAG, "发消息啦,消息是" + action);
                    this.stopSelf();
                }
            } else if (intent.getAction().equals(BroadcastSender.prefixAction("show_text_action"))) {

                String action = intent
                        .getStringExtra(BroadcastSender.prefixAction("show_text_action"));
                ShowTypeBean showTypeBean = (ShowTypeBean) intent.getSerializableExtra("showTypeBean");

                if ("show_text_set_textview".equals(action)) {

                    // Only type 0 acts here, and other types are ignored.
                    if (showTypeBean.getType() == 0) {
                        this.stopSelf();
                    }
                } else if ("show_text_set_textview_text".equals(action)) {

                    setTextViewText(showTypeBean.getValue(), showTypeBean.getType());
                } else if ("show_text_set_textview_frame".equals(action)) {
                    try {
                        // The value must be four comma-separated integers, with spaces allowed,
                        // such as "10, 20, 310, 120". Fewer parts or non-numbers throw, are
                        // caught, and add no window.
                        String jsonParam[] = showTypeBean.getValue().split(",");
                        setTextViewFrame(Integer.valueOf(jsonParam[0].trim()), Integer.valueOf(jsonParam[1].trim()),
                                Integer.valueOf(jsonParam[2].trim()), Integer.valueOf(jsonParam[3].trim()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("show_text_set_textview_hidestatus".equals(action)) {
                    try {
                        // A non-numeric value throws and leaves the previous hideStatus.
                        hideStatus = Integer.valueOf(showTypeBean.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 在主线程处理文字窗口事件
     *
     * @param showType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowType showType) {
        // Handles the same commands as the broadcasts under camel-case method names, on the main
        // thread. Unknown methods are ignored.
        AppLogger.error(TAG, showType.method + "\t" + showType.type + "\t" + showType.value);
        switch (showType.method) {
            case "setTextView":
                switch (showType.type) {
                    case 0:
                        this.stopSelf();
                        break;

                    default:
                        break;
                }
                break;
            case "setTextViewText":
                setTextViewText(showType.value, showType.type);
                break;
            case "setTextViewFrame":
                try {
                    String jsonParam[] = showType.value.split(",");
                    setTextViewFrame(Integer.valueOf(jsonParam[0].trim()), Integer.valueOf(jsonParam[1].trim()),
                            Integer.valueOf(jsonParam[2].trim()), Integer.valueOf(jsonParam[3].trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "setTextViewHidestatus":
                try {
                    hideStatus = Integer.valueOf(showType.value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Event object posted to EventBus. Its fields are package-private and fixed by the
     * constructor.
     */
    public static class ShowType {

        public ShowType(String methodIn, int typeIn, String valueIn) {

            this.method = methodIn;
            this.type = typeIn;
            this.value = valueIn;
        }


        /**
         * 脚本方法
         */
        String method;

        /**
         * 类型
         */
        int type;

        /**
         * 值为字符串
         */
        String value;

    }
}
