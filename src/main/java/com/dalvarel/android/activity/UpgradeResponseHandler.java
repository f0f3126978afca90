/*
 * Parses an upgrade-check response string delivered on a looper thread and either opens the
 * upgrade dialog or toasts the server's message.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.ScriptUpgradeBean;
import com.dalvarel.android.util.AppUtils;

import java.lang.reflect.Type;

class UpgradeResponseHandler extends Handler {
    final Activity_Main activity;

    UpgradeResponseHandler(Activity_Main mainActivity, Looper looper) {
        super(looper);
        activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = (String) msg.obj;
        // A null or empty result is ignored without any feedback.
        if (!TextUtils.isEmpty(result)) {
            Type type = new MainUpgradeResponseType(this).getType();
            // Stays empty when no "[]" occurs, so the original text is parsed; for example
            // {"ok":1,"data":[]} becomes {"ok":1,"data":{}}. Every occurrence is replaced, not
            // just the one under data.
            String newResult = "";
            // empty arrays are parsed as empty objects
            if (result.contains("[]")) {
                newResult = result.replace("[]", "{}");
            }
            BaseResponse<ScriptUpgradeBean> baseResponse = new Gson().fromJson(TextUtils.isEmpty(newResult) ? result : newResult , type);
            // Only ok == 1 counts as success; any other code shows the server's msg as a long
            // toast.
            if (baseResponse.getOk() == 1) {
                ScriptUpgradeBean data = baseResponse.getData();
                AppUtils.showUpgradeDialog(activity, data);
            } else {
                Toast.makeText(activity.getApplicationContext(), baseResponse.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
