/*
 * Shows a message overlay with one or two buttons through one shared instance. show dismisses any
 * earlier window, registers a receiver that closes it when a run ends, adds a centered overlay,
 * then sets the title, message and button listeners. The first button stays only in MODE_BUTTON1
 * and reports an empty result; the second reports the text passed to show. The hidden flag makes
 * dismiss release the view and receiver once per showing.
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
import com.selterix.baselib.utils.toast.ToastMaker;

@SuppressLint("RtlHardcoded")
@TargetApi(8)
public class MessageWindow {
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private RelativeLayout layout;
	private BroadcastReceiver receiver;
	/**{@link MessageWindow#show(int, String, String, String, int, ResultCallback)}*/
	public static final int MODE_BUTTON1 = 2;
	/**{@link MessageWindow#show(int, String, String, String, int, ResultCallback)}*/
	public static final int MODE_BUTTON2 = 3;
	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static MessageWindow instance;
	private boolean hidden;
	private Context context;


	private MessageWindow(Context context) {
		this.context = context;
		hidden = true;
		layoutParams = null;
		receiver = null;
	}

	/**
	 * Only the first call's context is stored; later calls return the existing instance whatever
	 * context they pass.
	 */
	public static MessageWindow getInstance(Context context) {
		if (instance == null) {
			synchronized (MessageWindow.class) {
				instance = new MessageWindow(context);
			}
		}
		return instance;
	}


	private void showToast(Context context, CharSequence text, int duration) {
		ToastMaker.make(context, text.toString(), duration).show();
	}

	@TargetApi(19)
	public void dismiss() {
		if (!hidden) {
			hidden = true;
			if (windowManager != null && layout != null && layout.getParent() != null) {
				ViewUtils.hideSoftInput(layout.getContext(), layout);
				windowManager.removeView(layout);
			}
			if (receiver != null)
				BroadcastUtils.unregister(context, receiver);
		}
	}

	public void show(int mode, String title, String msg, String text, int gravity,
					 ResultCallback callback) {
		// A window still shown from an earlier call is taken down first.
		dismiss();
		// Set before the try so the dismiss call in the catch releases the window and the
		// receiver.
		hidden = false;
		receiver = BroadcastUtils.registerAction(context,
				BroadcastSender.prefixAction("com.suspensionwindow.action"),
				new MessageWindowReceiver(this));
		windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
		layoutParams.gravity = Gravity.CENTER;
		LayoutInflater inflater = LayoutInflater.from(context);
		layout = ((RelativeLayout) inflater.inflate(R.layout.dialog_rog_window,
				null));
		windowManager.addView(layout, layoutParams);
		try {
			TextView titleText = (TextView) layout.findViewById(R.id.text_title);
			// A null or empty title falls back to the prompt_base string.
			titleText.setText(TextUtils.isEmpty(title) ? context.getString(R.string.prompt_base) : title);
			TextView content = (TextView) layout.findViewById(R.id.tv_content);
			// gravity is applied as given to the message text, e.g. Gravity.LEFT aligns it to the
			// left.
			content.setGravity(gravity);
			content.setText(msg);

			Button button1 = (Button) layout.findViewById(R.id.button_1);
			button1.setOnClickListener(new MessageOkListener(this, callback, mode));
			// Any mode other than MODE_BUTTON1, such as MODE_BUTTON2, removes the first button
			// from the layout; its listener stays attached but cannot be clicked.
			if (mode != MessageWindow.MODE_BUTTON1) {
				button1.setVisibility(View.GONE);
			}

			Button button2 = (Button) layout.findViewById(R.id.button_2);

			// The second button gets a listener in every mode, so it reports text whatever mode
			// was passed.
			button2.setOnClickListener(new MessageResultListener(this, callback, mode, text));
		} catch (Exception e) {
			showToast(context, context.getString(R.string.parameter_error),
					Toast.LENGTH_LONG);
			// On failure the caller still gets one onResult with an empty result, the same report
			// the first button gives.
			if (windowManager != null) {
				dismiss();
				if (callback != null)
					callback.onResult(mode, "");
			}
			e.printStackTrace();
		}
	}

}
