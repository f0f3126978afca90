/*
 * Captures the full generic type BaseResponse<ScriptUpgradeBean> through an anonymous-style
 * TypeToken subclass, so Gson can parse upgrade responses with their nested data type.
 */
package com.dalvarel.android.activity;

import com.google.gson.reflect.TypeToken;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.ScriptUpgradeBean;

class MainUpgradeResponseType extends TypeToken<BaseResponse<ScriptUpgradeBean>> {
    final UpgradeResponseHandler handler;

    MainUpgradeResponseType(UpgradeResponseHandler handler) {
        this.handler = handler;
    }
}
