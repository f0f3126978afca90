/*
 * Subclasses TypeToken so that getType() yields BaseResponse<DeviceBean> with its type argument,
 * which Gson needs for the data field.
 */
package com.dalvarel.android.activity;

import com.google.gson.reflect.TypeToken;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.DeviceBean;

class DeviceAuthTypeToken extends TypeToken<BaseResponse<DeviceBean>>{
    final DeviceAuthCallback callback;
    DeviceAuthTypeToken(DeviceAuthCallback deviceAuthCallback) {
        this.callback = deviceAuthCallback;
    }

}
