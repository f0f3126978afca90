/*
 * Handles the device-authorization reply for one local script by parsing msg1 into
 * BaseResponse<DeviceBean>. On ok == 1 it stores the author name, the normalized reply and the new
 * version in AppSettings. It updates the activity's auth state when the authorize_flag resource is
 * "2", and can start a fresh authorization query when the version changed. Any other ok value
 * shows the server's message as a toast.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dalvarel.android.R;
import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.DeviceBean;
import com.dalvarel.android.bean.LocalScript;

import java.lang.reflect.Type;

class DeviceAuthCallback implements Handler.Callback {
    final Activity_Main activity;
    final LocalScript script;
    /**
     * When true, a version difference between the local script and the reply triggers a new
     * authorization query.
     */
    final boolean notifyUpdate;
    DeviceAuthCallback(Activity_Main activity, LocalScript local, boolean notifyNewVersion) {
        this.activity = activity;
        this.script = local;
        this.notifyUpdate = notifyNewVersion;
    }

    @Override
    public boolean handleMessage(Message msg) {
        JavaData.Bean bean = (JavaData.Bean) msg.obj;
        if (!TextUtils.isEmpty(bean.msg1)) {
            Type type = new DeviceAuthTypeToken(this).getType();
            // [] is rewritten to {} so an empty array in the reply still parses into an object
            // field.
            String authJson = bean.msg1.replaceAll("\\[\\]", "{}");
            BaseResponse<DeviceBean> authResponse = new Gson().fromJson(authJson, type);
            if (authResponse.getOk() == 1) {
                DeviceBean result = authResponse.getData();
                String oldVersion = script.scriptInfo.getVersion();
                String newVersion = result.getCustom_version();
                AppSettings.putString("author_info",result.getAuthor_name());
                // The whole normalized reply is kept under elf_auth, not only its data part.
                AppSettings.putString("elf_auth", authJson);
                AppSettings.putString("script_version",newVersion);
                if("2".equals(activity.getString(R.string.authorize_flag))){
                    activity.updateAuthState(result);
                }
                //版本升级
                if (notifyUpdate && !TextUtils.isEmpty(oldVersion)
                        && !TextUtils.isEmpty(newVersion)
                        && !oldVersion.equals(newVersion)) {
                    // Runs only when both versions are non-empty and differ, e.g. local 1.0
                    // against reply 1.1; a blank version on either side never triggers it.
                    activity.queryAuthorization(script.scriptInfo.getId());
                }

            } else {
                Toast.makeText(activity.getApplicationContext(), authResponse.getMsg(), Toast.LENGTH_LONG).show();            }
        }
        // false lets the Handler's own handleMessage run as well.
        return false;
    }
}
