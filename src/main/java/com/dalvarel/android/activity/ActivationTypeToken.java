/*
 * Subclasses TypeToken so that getType() returns BaseResponse<ActivationCardBean> with its type
 * argument kept, which Gson needs to fill the data field.
 */
package com.dalvarel.android.activity;

import com.google.gson.reflect.TypeToken;
import com.dalvarel.android.bean.ActivationCardBean;
import com.dalvarel.android.bean.BaseResponse;

class ActivationTypeToken extends TypeToken<BaseResponse<ActivationCardBean>>{
    final ActivationCallback callback;
    ActivationTypeToken(ActivationCallback activationCallback) {
        this.callback = activationCallback;
    }

}
