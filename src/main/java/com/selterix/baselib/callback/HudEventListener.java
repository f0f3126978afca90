package com.selterix.baselib.callback;

import com.selterix.baselib.bean.JavaData;

/**
 * Receives the taps on HUD views.
 */
public interface HudEventListener {
    /**
     * Called on each tap, with the bean for the view that was tapped.
     */
    void onEvent(JavaData.Bean bean);
}
