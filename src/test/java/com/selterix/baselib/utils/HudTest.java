package com.selterix.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.activity.Activity_Main;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import engine.ScriptEngine;

public class HudTest extends AppTestCase {

    private static final String TEXT = "{\"wid\":\"h1\",\"vid\":\"t1\",\"text\":\"%s\",\"align\":\"center\",\"textcolor\":\"255,255,255\","
            + "\"backgroundcolor\":\"#000000\",\"size\":14,\"kind\":1,\"x\":0,\"y\":0,\"x1\":400,\"y1\":100,\"alpha\":0.5,\"radius\":8}";

    /**
     * Every test starts from region h1, movable (move 1), at 100,200 to 500,300. getLayoutRect
     * reports a leading flag, then x/y/x1/y1, and gives 0/-1/-1/-1/-1 once the region is gone.
     */
    private static ShowHud hud() {
        ShowHud hud = ShowHud.getInstance(AppApplication.getInstance(), 0);
        hud.showRegion("{\"vid\":\"h1\",\"x\":100,\"y\":200,\"x1\":500,\"y1\":300,\"move\":1}");
        return hud;
    }

    private static MotionEvent touch(int action, float rawX, float rawY) {
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, rawX, rawY, 0);
    }

    @Test
    public void regionsTextsAndImagesAreAddedUpdatedAndRemoved() {
        ShowHud hud = hud();
        assertEquals("1/100/200/500/300", hud.getLayoutRect("h1"));
        RelativeLayout region = (RelativeLayout) hud.layouts.get(0);

        hud.showText(String.format(TEXT, "Hi"));
        // Showing the same vid a second time updates the one view rather than adding a second
        // child.
        hud.showText(String.format(TEXT, "Ho"));
        assertEquals(1, region.getChildCount());
        assertEquals("Ho", ((TextView) region.findViewWithTag("t1")).getText().toString());
        hud.showImage("{\"wid\":\"h1\",\"vid\":\"i1\",\"path\":\"icon.png\",\"x\":0,\"y\":0,\"x1\":64,\"y1\":64}");
        assertTrue(region.findViewWithTag("i1") instanceof ImageView);

        hud.removeView("{\"wid\":\"h1\",\"vid\":\"t1\"}");
        assertNull(region.findViewWithTag("t1"));
        hud.removeLayout("h1");
        assertEquals("0/-1/-1/-1/-1", hud.getLayoutRect("h1"));
    }

    @Test
    public void tapsOnATextViewReachTheEngineAndAMovableRegionIsDragged() {
        ShowHud hud = hud();
        RelativeLayout region = (RelativeLayout) hud.layouts.get(0);
        hud.showTextView(String.format(TEXT, "Tap").replace("\"t1\"", "\"btn\""));
        TextView text = (TextView) region.findViewWithTag("btn");
        // The click is performed on the region, yet after a down on the text view the engine event
        // names btn.
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        region.performClick();
        assertEquals("btn", ScriptEngine.current().getEvent().msg1);
        assertEquals(274877906944L, ScriptEngine.current().getEvent().type);
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        region.performLongClick();
        assertTrue(ScriptEngine.current().getEvent().flag);

        // Dragging by 30,60 shifts both corners: 100+30=130, 200+60=260, 500+30=530, 300+60=360.
        region.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
        region.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 260));
        assertEquals("1/130/260/530/360", hud.getLayoutRect("h1"));
    }

    @Test
    public void theRunEndClearsTheHudAndItsCloseReceiver() {
        ShowHud hud = hud();
        // Starting the main activity ends the run, and the run end clears the hud.
        Robolectric.buildActivity(Activity_Main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0/-1/-1/-1/-1", hud.getLayoutRect("h1"));
        hud();
        // A fresh hud registers the close receiver again, and the close broadcast must unregister
        // it.
        AppApplication.getInstance().sendBroadcast(new Intent("com.hud.close"));
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowApplication.Wrapper wrapper : shadowOf(AppApplication.getInstance()).getRegisteredReceivers()) {
            assertFalse(wrapper.getIntentFilter().hasAction("com.hud.close"));
        }
    }
}
