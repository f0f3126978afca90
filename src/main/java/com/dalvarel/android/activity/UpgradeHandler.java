/*
 * Main-thread handler that parses an upgrade reply passed as a JSON string in msg.obj. A
 * successful reply sets the SCRIPT_UPGRADING flag and shows the upgrade dialog on the More screen.
 * Any other reply shows the server message in a long toast, and a null or empty reply is ignored.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.ScriptUpgradeBean;
import com.dalvarel.android.util.AppUtils;

import java.lang.reflect.Type;

class UpgradeHandler extends Handler {
    final Activity_More owner;

    UpgradeHandler(Activity_More owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String response = (String) msg.obj;
        if (!TextUtils.isEmpty(response)) {
            Type type = new UpgradeResponseType(this).getType();
            String tempJson = "";

            // Every [] in the text becomes {}, so an empty array sent where an object is expected
            // parses as an empty object; for example, "data":[] becomes "data":{}.
            if (response.contains("[]")) {
                tempJson = response.replace("[]", "{}");
            }
            // If no replacement happened, tempJson stays empty and the original response is
            // parsed.
            BaseResponse<ScriptUpgradeBean> baseResponse = new Gson().fromJson(TextUtils.isEmpty(tempJson) ? response : tempJson, type);
            // An ok value of exactly 1 counts as success; any other value goes to the toast
            // branch.
            if (baseResponse.getOk() == 1) {
                AppSettings.putBoolean("SCRIPT_UPGRADING", true);
                ScriptUpgradeBean bean = baseResponse.getData();
                AppUtils.showUpgradeDialog(owner, bean);
            } else {
                Toast.makeText(owner.getApplicationContext(), baseResponse.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
