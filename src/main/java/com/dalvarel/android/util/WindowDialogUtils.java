/*
 * Shows one full-screen system alert overlay with the app title and a message, and removes it
 * again on its button or the back key. show and dismiss share the static view, window manager and
 * isShowing flag, so at most one overlay exists and dismiss only acts after a show.
 */
package com.dalvarel.android.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarel.android.R;
import com.dalvarel.android.AppApplication;

public class WindowDialogUtils {
	private static final String TAG = "WinDialogUtils";
	private static View dialogView = null;
	private static WindowManager windowManager = null;
	private static Context context = null;

	public static Boolean isShowing = false;

	private static View createDialogView(Context context, int type,
			String content) {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.popupwindow, null);
		Button negativeButton = (Button) dialogView
				.findViewById(R.id.negativeBtn);
		TextView title = (TextView) dialogView.findViewById(R.id.tv_title);
		title.setText(AppTitleUtil.getAppTitle(context));
		final TextView contentTxt = (TextView) dialogView.findViewById(R.id.tv_content);
		// Type 1 ignores content and shows the network check string; any other type shows content.
		contentTxt.setText(type == 1 ? context
				.getString(R.string.check_network_connection) : content);
		negativeButton.setOnClickListener(new DialogDismissClickListener());
		dialogView.setOnKeyListener(new DialogBackKeyListener());
		return dialogView;
	}

	public static void dismiss() {
		// Repeated calls, such as on both the key down and key up of back, do nothing after the
		// first.
		if (isShowing && dialogView != null) {
			windowManager.removeView(dialogView);
			isShowing = false;
		}
	}

	/**
	 * type: 1 显示网络不通提示，其他值显示 content
	 */
	public static void show(int type, String content) {
		// A second show while one is visible is ignored, so its type and content are not
		// displayed.
		if (isShowing) {
			return;
		}
		context = AppApplication.getInstance().getApplicationContext();
		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		dialogView = createDialogView(context, type, content);
		WindowManager.LayoutParams param = new WindowManager.LayoutParams();
		// TYPE_SYSTEM_ALERT needs the overlay permission; without it addView throws and isShowing
		// stays false.
		param.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		param.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		param.format = PixelFormat.TRANSLUCENT;
		param.width = WindowManager.LayoutParams.MATCH_PARENT;
		param.height = WindowManager.LayoutParams.MATCH_PARENT;
		param.gravity = Gravity.CENTER;
		windowManager.addView(dialogView, param);
		isShowing = true;
	}
}
