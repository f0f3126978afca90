/*
 * Handles the version-check reply, which arrives as a JavaData.Bean whose msg1 holds JSON. It
 * parses the reply and stores the remote version under script_version. If the parsed remote
 * version differs from the version of a freshly loaded local script, it calls checkUpdate on the
 * More screen. A failed reply shows the server message instead.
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

import java.lang.reflect.Type;

class VersionCheckHandler extends Handler {
    final CheckVersionClickListener owner;

    VersionCheckHandler(CheckVersionClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        JavaData.Bean data = (JavaData.Bean) msg.obj;
        if (!TextUtils.isEmpty(data.msg1)) {
            Type type = new ScriptDeviceResponseType(this).getType();
            // replaceAll takes a regex, so the brackets are escaped; each [] becomes {} before
            // parsing.
            String json = data.msg1.replaceAll("\\[\\]", "{}");
            BaseResponse<DeviceBean> baseResponse = new Gson().fromJson(json, type);
            if (baseResponse.getOk() == 1) {
                DeviceBean bean = baseResponse.getData();
                // Reloading the local script reads its current version rather than the one sent
                // when the check began.
                String old = owner.owner.loadLocalScript().scriptInfo.getVersion();
                String now = bean.getCustom_version();
                AppSettings.putString("script_version", now);
                // Both versions must be non-empty and different; for example, 1.2 against 1.3
                // calls checkUpdate, while an empty remote version counts as up to date.
                if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(now) && !old.equals(now)) {
                    //需要更新
                    owner.owner.checkUpdate();
                } else {
                    //不需要更新
                    Toast.makeText(owner.owner.getApplicationContext(), R.string.current_version_not_update, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(owner.owner.getApplicationContext(), baseResponse.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
