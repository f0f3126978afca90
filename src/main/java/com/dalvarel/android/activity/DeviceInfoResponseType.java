/*
 * Gson type token for BaseResponse<DeviceBean>. It lets getType() keep the generic argument for
 * parsing; the owner is only stored.
 */
package com.dalvarel.android.activity;

import com.google.gson.reflect.TypeToken;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.DeviceBean;

class DeviceInfoResponseType extends TypeToken<BaseResponse<DeviceBean>> {
    final Activity_More owner;

    DeviceInfoResponseType(Activity_More owner) {
        super();
        this.owner = owner;
    }
}
