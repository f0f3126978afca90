/*
 * Shows a two-button prompt as a system overlay window and reports the choice through a
 * ChoiceCallback. show3 registers a broadcast receiver that can close the window, builds centered
 * overlay layout parameters, inflates and adds the view, then fills the title, the content and any
 * button whose text is non-empty. Each button's listener calls dismiss before notifying the
 * callback. dismiss removes the view and unregisters the receiver, and it relies on the fields set
 * by show3: before any show3 call they are null and it does nothing.
 */
package com.selterix.baselib.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarel.android.R;

/**
 * @ClassName: AlertWindow
 * @Description: 弹窗 
 */

@SuppressLint("RtlHardcoded")
@TargetApi(8)
public class AlertWindow {
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private RelativeLayout layout;
	private BroadcastReceiver receiver;
	private Context context;

	public AlertWindow() {
		layoutParams = null;
		receiver = null;
	}

	private void showToast(Context context, CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	@TargetApi(19)
	public void dismiss() {
		if ((windowManager != null) && (layout != null))
			windowManager.removeView(layout);
		if (receiver != null)
			BroadcastUtils.unregister(context, receiver);
	}

	/**
	 * @param content  需要显示对话框内容
	 * @param callback 对话框回调
	 */
	public void show3(Context context, String title, String content, String leftText, String rightText,
			ChoiceCallback callback) {
		this.context = context;
		// Registered before the view exists so the receiver can dismiss this window when the
		// run-end or service-error broadcast arrives; dismiss unregisters it again.
		receiver = BroadcastUtils.registerAction(this.context,
				BroadcastSender.prefixAction("com.suspensionwindow.action"),
				new AlertWindowReceiver(this));
		windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.format = PixelFormat.RGBA_8888;
		// FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds pass through to the
		// windows behind it.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// A phone-priority overlay type, so the window is placed above other apps rather than
		// inside an activity.
		layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
		layoutParams.gravity = Gravity.CENTER;
		LayoutInflater inflater = LayoutInflater.from(context);
		layout = ((RelativeLayout) inflater.inflate(R.layout.dialog_window,
				null));
		// The view is added before its texts and listeners are set, so the lookups below run on a
		// window that is already on screen.
		windowManager.addView(layout, layoutParams);

		TextView tv_title = (TextView) layout.findViewById(R.id.text_title);
		tv_title.setText(title);
		TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
		tv_content.setText(content);

		Button button1 = (Button) layout.findViewById(R.id.button_1);
		// A button whose text is null or empty keeps the layout's own visibility and gets no
		// listener, so only labelled buttons report a choice.
		if (!TextUtils.isEmpty(leftText)) {
			button1.setVisibility(View.VISIBLE);
			button1.setText(leftText);
			button1.setOnClickListener(new AlertNegativeListener(this, callback));
		}
		Button button2 = (Button) layout.findViewById(R.id.button_2);

		if (!TextUtils.isEmpty(rightText)) {
			button2.setVisibility(View.VISIBLE);
			button2.setText(rightText);
			button2.setOnClickListener(new AlertPositiveListener(this, callback));
		}


	}


}
