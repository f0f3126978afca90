/*
 * Handles the server reply to an activation-code submission, which arrives as a Handler message.
 * It parses the JSON in the message's msg1 into a BaseResponse of ActivationCardBean. On ok == 1
 * it shows a success toast and reloads script info; otherwise it shows the server's message.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalvarel.android.R;
import com.selterix.baselib.bean.JavaData;
import com.dalvarel.android.bean.ActivationCardBean;
import com.dalvarel.android.bean.BaseResponse;

import java.lang.reflect.Type;

class ActivationCallback implements Handler.Callback{
    final Activity_Main activity;
    ActivationCallback(Activity_Main activity) {
        this.activity = activity;

    }

    @Override
    public boolean handleMessage(Message msg) {
        JavaData.Bean bean = (JavaData.Bean) msg.obj;
        // A null or empty msg1 skips parsing, so a blank reply shows no toast at all.
        if (!TextUtils.isEmpty(bean.msg1)) {
            Type type = new ActivationTypeToken(this).getType();
            // Empty JSON arrays become empty objects before parsing, so "data":[] turns into
            // "data":{} and still fits an object-typed field.
            String authJson = bean.msg1.replaceAll("\\[\\]", "{}");
            BaseResponse<ActivationCardBean> result = new Gson().fromJson(authJson, type);
            if (result.getOk() == 1) {
                Toast.makeText(activity.getApplicationContext(), R.string.authorization_success, Toast.LENGTH_LONG).show();
                // 重新获取脚本授权信息
                activity.loadScriptInfo(false);
            } else {
                Toast.makeText(activity.getApplicationContext(), result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        // Returning false lets the owning Handler run its own handleMessage after this callback.
        return false;
    }
}
