/*
 * Stores the touched view's text on the HUD and sets closed so the next click is reported;
 * returning false lets click and long-click handling still run.
 */
package com.selterix.baselib.utils;

import android.view.MotionEvent;
import android.view.View;

class HudTextTouchListener implements View.OnTouchListener {
    final ShowHud hud;
    final String text;

    HudTextTouchListener(ShowHud hud, String text) {
        this.hud = hud;
        this.text = text;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hud.text = text;
        hud.closed = true;
        return false;  //不消费事件
    }
}
