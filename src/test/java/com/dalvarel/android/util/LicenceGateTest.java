package com.dalvarel.android.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.service.PopupSuspensionWindow;
import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.utils.AppSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import engine.ScriptEngine;

public class LicenceGateTest extends AppTestCase {

    /**
     * The status is stored before the handler reads it. The width-0 bean is the message object the
     * handler gets.
     */
    private void answerStatus(int status) {
        AppSettings.putInt("script_status", status);
        JavaData.Bean notRunning = new JavaData.Bean();
        notRunning.width = 0;
        new ScriptStatusHandler().handleMessage(Message.obtain(null, 0, notRunning));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTrialStatusOpensOrKeepsShutTheStart() throws Exception {
        AppApplication app = AppApplication.getInstance();
        // The 200 status can only start the engine if a script is loaded.
        ScriptEngine.current().load(writeScript(new File(app.getScriptPath()), "ELFP", "{}").getPath());

        // 203 reports an expired trial and 204 an unavailable script, and neither starts a run.
        answerStatus(203);
        assertEquals(app.getString(R.string.trial_expired), ShadowToast.getTextOfLatestToast());
        answerStatus(204);
        assertEquals(app.getString(R.string.script_not_available_trial), ShadowToast.getTextOfLatestToast());
        // 202 opens PopupSuspensionWindow and leaves the engine stopped.
        answerStatus(202);
        assertEquals(PopupSuspensionWindow.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ScriptEngine.STOPPED, ScriptEngine.current().getState());

        answerStatus(200);
        assertEquals(ScriptEngine.RUNNING, ScriptEngine.current().getState());
    }
}
