package com.dalvarel.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.activity.Activity_Login;
import com.dalvarel.android.activity.Activity_More;
import com.dalvarel.android.api.ScriptController;
import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.SuspensionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import engine.ScriptEngine;

public class FloatingPanelTest extends AppTestCase {

    /**
     * Runs every task queued on the main looper. Broadcasts and posted callbacks only reach the
     * panel after this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The "suspension_window" setting must be on before create. With it off, the service builds no
     * panel and mFloatLayout stays null, as the last test shows.
     */
    private SuspensionWindow panel() {
        AppSettings.putBoolean("suspension_window", true);
        ServiceController<SuspensionWindow> controller = Robolectric.buildService(SuspensionWindow.class,
                SuspensionWindow.getIntent_Common(AppApplication.getInstance()));
        SuspensionWindow panel = controller.create().startCommand(0, 1).get();
        idle();
        return panel;
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static WindowManager.LayoutParams params(SuspensionWindow panel) {
        return (WindowManager.LayoutParams) panel.mFloatLayout.getLayoutParams();
    }

    /**
     * A touch at the screen point (rawX, rawY), which is (x, y) inside the panel.
     */
    private static MotionEvent touch(int action, float rawX, float rawY, float x, float y) {
        // MotionEvent.obtain sets both the raw and the local point to (rawX, rawY).
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, rawX, rawY, 0);
        // offsetLocation moves only the local point. For example, (DOWN, 10, y + 10, 10, 10)
        // shifts by (0, -y), so getX/getY read (10, 10) while getRawY stays y + 10.
        event.offsetLocation(x - rawX, y - rawY);
        return event;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void thePanelShowsWithItsNotificationAndPidAndItsButtonsDriveTheScript() throws Exception {
        // The start button and the pid file need a script package at the app's script path before
        // the panel starts.
        writeScript(new File(AppApplication.getInstance().getScriptPath()), "ELFP", "{}");
        SuspensionWindow panel = panel();
        assertNotNull(panel.mFloatLayout.getParent());
        Notification notification = shadowOf(panel).getLastForegroundNotification();
        assertEquals(Activity_Login.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The service writes its own pid as plain text to the engine's base path plus ".pid".
        assertEquals(String.valueOf(android.os.Process.myPid()),
                new String(Files.readAllBytes(new File(ScriptController.getInstance().getBasePath() + ".pid").toPath())));

        // While "mImage_service_on_off" is off, the start button only shows a toast and starts
        // nothing.
        click(panel.mImage_start);
        assertEquals(panel.getString(R.string.please_start_service), ShadowToast.getTextOfLatestToast());
        AppSettings.putBoolean("mImage_service_on_off", true);
        click(panel.mImage_start);
        // With the service on but no trial status stored, starting is refused with the trial
        // toast.
        assertEquals(panel.getString(R.string.script_not_available_trial), ShadowToast.getTextOfLatestToast());

        // The engine is started directly here, not through the button. The panel's icon follows
        // once the state change passes through the looper.
        ScriptEngine.current().start();
        idle();
        assertEquals(R.drawable.bg_syspension_pause, icon(panel.mImage_start));
        click(panel.mImage_start);
        assertEquals(ScriptEngine.PAUSED, ScriptEngine.current().getState());
        assertEquals(R.drawable.bg_syspension_start, icon(panel.mImage_start));
        // mImage_start2 resumes a paused run. mImage_start pauses a running one.
        click(panel.mImage_start2);
        assertEquals(ScriptEngine.RUNNING, ScriptEngine.current().getState());
        click(panel.mFloatLayout.findViewById(R.id.image_stop));
        assertEquals(ScriptEngine.STOPPED, ScriptEngine.current().getState());
        assertEquals(R.drawable.xjl_ic_bg_n, icon(panel.mImage_Suspension));

        click(panel.mImage_lock);
        assertEquals(R.drawable.bg_syspension_lock_off, icon(panel.mImage_lock));
        click(panel.mFloatLayout.findViewById(R.id.image_set));
        assertEquals(Activity_More.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachRunStateSetsTheIcons() {
        SuspensionWindow panel = panel();
        // Each row holds the event, the start-button icon and the round icon. REPLY_SUSPEND looks
        // like RUNNING, and SERVICE_ERROR keeps the pause button.
        Object[][] states = {{SuspensionEvent.RUNNING, R.drawable.bg_syspension_pause, R.drawable.xjl_ic_bg_running},
                {SuspensionEvent.PAUSE, R.drawable.bg_syspension_start, R.drawable.xjl_ic_bg_pause},
                {SuspensionEvent.REPLY_SUSPEND, R.drawable.bg_syspension_pause, R.drawable.xjl_ic_bg_running},
                {SuspensionEvent.SERVICE_ERROR, R.drawable.bg_syspension_pause, R.drawable.xjl_ic_bg_noservice},
                {SuspensionEvent.END, R.drawable.bg_syspension_start, R.drawable.xjl_ic_bg_n}};
        for (Object[] state : states) {
            BroadcastSender.sendSuspensionEvent(panel, (SuspensionEvent) state[0]);
            idle();
            assertEquals(state[1], icon(panel.mImage_start));
            assertEquals(state[2], icon(panel.mImage_Suspension));
        }
    }

    @Test
    public void aTapExpandsThePanelAndItHidesAfterThreeSeconds() {
        SuspensionWindow panel = panel();
        // The first tap opens mLl_right and the second closes it. The idle delay only counts after
        // that.
        click(panel.mFloatLayout);
        assertEquals(View.VISIBLE, panel.mLl_right.getVisibility());
        click(panel.mFloatLayout);
        assertEquals(View.GONE, panel.mLl_right.getVisibility());
        // Four seconds of looper time run past the hide delay. The panel then shows only its
        // arrow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, panel.iv_suspension_arrow.getVisibility());
        assertEquals(View.INVISIBLE, panel.iv_circle_view.getVisibility());
    }

    @Test
    public void aStraightDragMovesThePanelWhichSnapsToTheNearerEdge() {
        SuspensionWindow panel = panel();
        int y = params(panel).y;
        // The finger moves 250 px right on a fixed rawY, so x grows by 260 - 10 = 250 and y stays
        // put.
        panel.onTouch(panel.mFloatLayout, touch(MotionEvent.ACTION_DOWN, 10, y + 10, 10, 10));
        panel.onTouch(panel.mFloatLayout, touch(MotionEvent.ACTION_MOVE, 260, y + 10, 260, 10));
        assertEquals(250, params(panel).x);
        assertEquals(y, params(panel).y);
        // On release the panel snaps to the right edge. x becomes mScreenWidth and mIsRight is
        // set.
        panel.onTouch(panel.mFloatLayout, touch(MotionEvent.ACTION_UP, 260, y + 10, 260, 10));
        assertEquals(panel.mScreenWidth, params(panel).x);
        assertTrue(panel.mIsRight);

        // A configuration change keeps the panel on its side. The binder reports that side as the
        // "r/" prefix.
        panel.onConfigurationChanged(new Configuration());
        assertEquals(panel.mScreenWidth, params(panel).x);
        assertTrue(((SuspensionWindow.RemotePositionBinder) panel.onBind(new Intent())).getPositonXY().startsWith("r/"));
    }

    @Test
    public void theEngineMovesThePanelOnlyWhileItIsShown() {
        AppSettings.putBoolean("suspension_window", false);
        SuspensionWindow hidden = Robolectric.buildService(SuspensionWindow.class).create().get();
        // "r" and "0.5" give the side and a fraction of the height, so y becomes mScreenHeight /
        // 2.
        BroadcastSender.sendServicePosition(hidden, "r", "0.5");
        idle();
        // The hidden service has no layout, and the position broadcast must leave it that way.
        assertNull(hidden.mFloatLayout);

        SuspensionWindow panel = panel();
        BroadcastSender.sendServicePosition(panel, "r", "0.5");
        idle();
        assertEquals(panel.mScreenWidth, params(panel).x);
        assertEquals(panel.mScreenHeight / 2, params(panel).y);
        // Hiding removes the window and drops the reference, so a later show has to build it anew.
        BroadcastSender.sendSuspensionVisible(panel, false);
        idle();
        assertNull(panel.mFloatLayout);
    }
}
