package com.dalvarel.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvarel.android.R;
import com.dalvarel.android.bean.AlertBean;

/**
 * The app's dialog: a title, then a message, an input field (EDIT) or a list (LIST), and up to
 * three buttons (btnBean2, btnBean3 cancel, btnBean4 confirm).
 */
public class AlertDialog2 extends Dialog {

    /**
     * Set only for the EDIT type and null otherwise, so read input only from an EDIT dialog.
     */
    public EditText editText;

    public AlertDialog2(Context context, AlertBean bean) {
        super(context);
        // This must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_content_view, null);
        setContentView(view);
        // When false, back and outside taps leave the dialog open, and only a button closes it.
        setCancelable(bean.cancelable);

        TextView title = (TextView) view.findViewById(R.id.title_hint);
        title.setText(bean.title);
        // A null or empty title is hidden, so the content starts at the top.
        title.setVisibility(TextUtils.isEmpty(bean.title) ? View.GONE : View.VISIBLE);

        LinearLayout contain = (LinearLayout) view.findViewById(R.id.contain);
        if (!TextUtils.isEmpty(bean.msg)) {
            TextView msg = new TextView(context);
            msg.setText(bean.msg);
            contain.addView(msg);
        }
        if (bean.type == AlertType.EDIT) {
            editText = new EditText(context);
            editText.setHint(bean.hint);
            contain.addView(editText);
        } else if (bean.type == AlertType.LIST && bean.adapter != null) {
            ListView list = new ListView(context);
            list.setAdapter(bean.adapter);
            contain.addView(list);
        }

        bindButton((Button) view.findViewById(R.id.btn2), bean.btnBean2);
        bindButton((Button) view.findViewById(R.id.btn3), bean.btnBean3);
        bindButton((Button) view.findViewById(R.id.btn4), bean.btnBean4);
    }

    private void bindButton(Button button, AlertBean.BtnBean btn) {
        // A missing button is hidden rather than shown blank.
        if (btn == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(btn.btnName);
        // 0 means "keep the layout's colour", so a fully transparent 0x00000000 cannot be chosen
        // for text or background.
        if (btn.color != 0) {
            button.setTextColor(btn.color);
        }
        if (btn.back != 0) {
            button.setBackgroundColor(btn.back);
        }
        button.setOnClickListener(new AlertButtonListener(this, btn));
    }

    /**
     * A dialog with a cancel and a confirm button.
     */
    public static AlertDialog2 create(Context context, String title, String msg, String hint,
                                      DialogButtonListener cancel, DialogButtonListener confirm, AlertType type) {
        AlertBean bean = new AlertBean();
        bean.title = title;
        bean.msg = msg;
        bean.hint = hint;
        bean.type = type;
        // A null listener gives a button that only dismisses the dialog.
        bean.btnBean3 = new AlertBean.BtnBean(cancel, context.getString(R.string.cancel));
        bean.btnBean4 = new AlertBean.BtnBean(confirm, context.getString(R.string.confirm));
        return new AlertDialog2(context, bean);
    }
}
