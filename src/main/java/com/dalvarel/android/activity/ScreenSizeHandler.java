/*
 * Main-looper handler for the screen-size reply requested by ServiceCheckRunnable; it passes the
 * width and height on to CoreUiInterface.setScreenSize.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selterix.baselib.bean.JavaData;
import com.dalvarel.android.api.CoreUiInterface;

class ScreenSizeHandler extends Handler {
    final ServiceCheckRunnable runnable;
    ScreenSizeHandler(ServiceCheckRunnable runnable, Looper mainLooper) {
        super(mainLooper);
        this.runnable = runnable;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        JavaData.Bean bean = (JavaData.Bean) msg.obj;
        // A null bean or a missing width or height skips the call, so this reply sets no size.
        if (bean != null && bean.width != null && bean.height != null) {
            CoreUiInterface.setScreenSize(bean.width, bean.height);
        }
    }
}
