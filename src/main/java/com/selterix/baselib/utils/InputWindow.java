/*
 * Shows a one- or two-field text input prompt as a system overlay and returns the entries through
 * an InputCallback. show2 first dismisses any earlier window, registers a receiver that can close
 * it, adds the overlay, then sets the title, hints and button from a '/'-separated spec. The
 * hidden flag guards dismiss so the view and receiver are released once per showing. When the spec
 * cannot be applied, a toast is shown, the window is closed and failCallback.onError is called.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvarel.android.R;
import com.selterix.baselib.dialog.DialogCallback;

/**
 * @ClassName: InputWindow
 * @Description: 输入弹窗
 */

@SuppressLint("RtlHardcoded")
@TargetApi(8)
public class InputWindow {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private RelativeLayout layout;
    private BroadcastReceiver receiver;
    private Context context;
    /**
     * True whenever no window from this instance is on screen; dismiss acts only while it is
     * false.
     */
    private boolean hidden;

    public InputWindow() {
        hidden = true;
        layoutParams = null;
        receiver = null;
    }

    private void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    @TargetApi(19)
    public void dismiss() {
        if (!hidden) {
            hidden = true;
            // Only a view still attached is removed, and the soft keyboard is hidden first so it
            // does not stay up after the overlay goes.
            if (windowManager != null && layout != null && layout.getParent() != null) {
                ViewUtils.hideSoftInput(layout.getContext(), layout);
                windowManager.removeView(layout);
            }
            if (receiver != null)
                BroadcastUtils.unregister(context, receiver);
        }
    }

    /**
     * 创建输入弹窗
     *
     * @param input 以'/'分隔的标题、提示和按钮文字
     */
    public void show2(Context context, String input, InputCallback inputCallback, DialogCallback failCallback) {
        // A window still shown from an earlier call is taken down first.
        dismiss();
        // Set before any step that can throw, so the dismiss call in the catch really releases the
        // window and the receiver.
        hidden = false;
        this.context = context;
        receiver = BroadcastUtils.registerAction(this.context,
                BroadcastSender.prefixAction("com.suspensionwindow.action"),
                new InputWindowReceiver(this));
        windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
        layoutParams.gravity = Gravity.CENTER;
        LayoutInflater inflater = LayoutInflater.from(context);
        layout = ((RelativeLayout) inflater.inflate(R.layout.dialog_input_window, null));
        // Added before the spec is parsed, so a malformed spec briefly shows the empty layout
        // until the catch removes it.
        windowManager.addView(layout, layoutParams);
        try {

            // Expected form is 'title/hint/button', e.g. 'Login/user#pass/OK' shows two fields
            // with hints user and pass. Fewer than three parts throws
            // ArrayIndexOutOfBoundsException, handled below.
            String[] splitInput = input.split("/");
            ((TextView) layout.findViewById(R.id.text_title)).setText(splitInput[0]);
            final EditText inputText = (EditText) layout.findViewById(R.id.et_input1);
            final EditText inputText2 = (EditText) layout.findViewById(R.id.et_input2);

            // A hint part of exactly '#' shows both fields with empty hints.
            if (!TextUtils.isEmpty(splitInput[1]) && "#".equals(splitInput[1])) {
                inputText2.setVisibility(View.VISIBLE);
                inputText.setHint("");
                inputText2.setHint("");
            } else {
                // 'a#b' shows the second field with hints a and b; without '#' only the first
                // field gets a hint and the second keeps its layout visibility.
                String[] splitHint = splitInput[1].split("#");
                if (splitHint.length > 1) {
                    inputText2.setVisibility(View.VISIBLE);
                    inputText.setHint(splitHint[0]);
                    inputText2.setHint(splitHint[1]);
                } else {
                    inputText.setHint(splitHint[0]);
                }
            }

            Button button1 = (Button) layout.findViewById(R.id.button_1);
            // The button label comes from the third part; any parts after it are ignored.
            button1.setText(splitInput[2]);
            button1.setOnClickListener(new InputClickListener(this, inputText, inputText2, inputCallback));
        } catch (Exception e) {
            showToast(context, context.getString(R.string.dialog_error_base), Toast.LENGTH_LONG);
            // windowManager is already set when the try starts, so each parse failure closes the
            // window and calls failCallback, which must then be non-null.
            if ((windowManager != null)) {
                dismiss();
                failCallback.onError();
            }
            e.printStackTrace();
        }

    }
}
