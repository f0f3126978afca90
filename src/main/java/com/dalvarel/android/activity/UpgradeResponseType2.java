package com.dalvarel.android.activity;

import com.google.gson.reflect.TypeToken;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.ScriptUpgradeBean;

/**
 * Anonymous-style subclass that carries the full generic type to Gson.
 */
class UpgradeResponseType2 extends TypeToken<BaseResponse<ScriptUpgradeBean>> {
    final UpgradeResponseHandler handler;

    UpgradeResponseType2(UpgradeResponseHandler handler2) {
        handler = handler2;
    }
}
