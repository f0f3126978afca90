/*
 * Gson type token for BaseResponse<DeviceBean>, used by VersionCheckHandler to parse the version
 * reply; the owner is only stored.
 */
package com.dalvarel.android.activity;

import com.google.gson.reflect.TypeToken;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.DeviceBean;

class ScriptDeviceResponseType extends TypeToken<BaseResponse<DeviceBean>> {
    final VersionCheckHandler owner;

    ScriptDeviceResponseType(VersionCheckHandler owner) {
        super();
        this.owner = owner;
    }
}
