/*
 * On a click that follows a touch recorded by HudTextTouchListener, sends a short-click HUD event
 * (flag false) carrying the touched text to the HUD's context, if it implements HudEventListener.
 */
package com.selterix.baselib.utils;

import android.view.View;

import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.callback.HudEventListener;

class HudClickListener implements View.OnClickListener {
    final ShowHud hud;

    HudClickListener(ShowHud hud) {
        this.hud = hud;
    }

    @Override
    public void onClick(View v) {
        // Resetting closed means one touch produces at most one click event.
        if (!hud.closed) {
            return;
        } else {
            hud.closed = !hud.closed;
        }
        JavaData.Bean bean = new JavaData.Bean();
        // HUD事件类型
        bean.type = 274877906944L;
        bean.msg1 = hud.text;
        bean.flag = false;
        if (hud.context instanceof HudEventListener) {
            HudEventListener eventListener = (HudEventListener) hud.context;
            eventListener.onEvent(bean);
        }
    }
}
