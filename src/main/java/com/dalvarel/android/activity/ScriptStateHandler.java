/*
 * Reacts to script state messages on the given looper's thread. It reads the bean's width field as
 * a state code and turns it into a stored run flag, a suspension-event broadcast and, on stop, a
 * cleared HUD.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.ShowHud;
import com.selterix.baselib.utils.SuspensionEvent;
import com.dalvarel.android.AppApplication;

class ScriptStateHandler extends Handler {
    final Activity_Main activity;

    ScriptStateHandler(Activity_Main activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a JavaData.Bean, otherwise the cast throws ClassCastException.
        JavaData.Bean bean = (JavaData.Bean) msg.obj;
        // Code 0 stops: the run flag is cleared, END is broadcast and the HUD is emptied; code 1
        // sets the flag and broadcasts RUNNING; code 2 only broadcasts RECORDING and leaves the
        // flag as it was; a null or any other value does nothing.
        if (bean.width != null && bean.width == 0) {
            AppSettings.putBoolean("SCRIPT_RUN", false);
            BroadcastSender.sendSuspensionEvent(AppApplication.getAppContext(), SuspensionEvent.END);
            ShowHud.getInstance(AppApplication.getAppContext() , 0).clear();
        } else if (bean.width != null && bean.width == 1) {
            AppSettings.putBoolean("SCRIPT_RUN", true);
            BroadcastSender.sendSuspensionEvent(AppApplication.getAppContext(), SuspensionEvent.RUNNING);
        } else if (bean.width != null && bean.width == 2) {
            BroadcastSender.sendSuspensionEvent(AppApplication.getAppContext(), SuspensionEvent.RECORDING);
        }
    }
}
