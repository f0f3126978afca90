/*
 * On a long press, sends a HUD event carrying the touched text with flag true to the HUD's
 * context, when that context implements HudEventListener.
 */
package com.selterix.baselib.utils;

import android.view.View;

import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.callback.HudEventListener;

class HudLongClickListener implements View.OnLongClickListener {
    final ShowHud hud;

    HudLongClickListener(ShowHud hud) {
        this.hud = hud;
    }

    @Override
    public boolean onLongClick(View v) {
        JavaData.Bean bean = new JavaData.Bean();
        // HUD事件类型
        bean.type = 274877906944L;
        bean.msg1 = hud.text;
        bean.flag = true;
        if (hud.context instanceof HudEventListener) {
            HudEventListener eventListener = (HudEventListener) hud.context;
            eventListener.onEvent(bean);
        }
        // Returning true consumes the long press, so no normal click event follows it.
        return true;
    }
}
