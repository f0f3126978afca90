/*
 * Gson type token for BaseResponse<ScriptUpgradeBean>, used by UpgradeHandler to parse the upgrade
 * reply; the owner is only stored.
 */
package com.dalvarel.android.activity;

import com.google.gson.reflect.TypeToken;
import com.dalvarel.android.bean.BaseResponse;
import com.dalvarel.android.bean.ScriptUpgradeBean;

class UpgradeResponseType extends TypeToken<BaseResponse<ScriptUpgradeBean>> {
    final UpgradeHandler owner;

    UpgradeResponseType(UpgradeHandler owner) {
        super();
        this.owner = owner;
    }
}
