package com.dalvarel.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.activity.Activity_Login;
import com.selterix.baselib.bean.ShowTypeBean;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.ShowTextAction;
import com.selterix.baselib.utils.SuspensionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

public class TextOverlayAndAccessibilityTest extends AppTestCase {

    /**
     * Each action goes to the application context, and the looper is run so the overlay's receiver
     * handles it at once.
     */
    private static void send(ShowTextAction action, int type, String value) {
        BroadcastSender.sendShowTextAction(AppApplication.getInstance(), action, new ShowTypeBean(type, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEnginesTextOverlayShowsItsTextInItsFrameAndGoesAtTheRunEnd() {
        ServiceController<ShowText> controller = Robolectric.buildService(ShowText.class).create();
        ShowText overlay = controller.get();
        // The frame is four comma-separated numbers. Once it is set, textViewStatus() reports 1.
        send(ShowTextAction.SHOW_TEXT_SET_TEXTVIEW_FRAME, 1, "0, 0, 200, 80");
        assertEquals(1, ShowText.textViewStatus());
        send(ShowTextAction.SHOW_TEXT_SET_TEXTVIEW_TEXT, 1, "Round 3");
        // The overlay's view is reached through the shadow window manager. Index 0 is the only
        // window added here.
        ShadowWindowManagerImpl windows = Shadow.extract(overlay.getSystemService(WindowManager.class));
        assertEquals("Round 3", ((TextView) windows.getViews().get(0).findViewById(R.id.text)).getText().toString());
        send(ShowTextAction.SHOW_TEXT_SET_TEXTVIEW_HIDESTATUS, 1, "1");
        assertEquals(1, ShowText.getHideStatus());
        // The end of a run only makes the service stop itself. The window is removed later, on
        // destroy.
        BroadcastSender.sendSuspensionEvent(AppApplication.getInstance(), SuspensionEvent.END);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        controller.destroy();
        assertTrue(windows.getViews().isEmpty());
    }

    @Test
    public void connectingTheAccessibilityServiceOpensTheApp() {
        WidgetElfService service = Robolectric.buildService(WidgetElfService.class).create().get();
        // onServiceConnected is called directly. It shows the success toast and opens
        // Activity_Login.
        service.onServiceConnected();
        assertEquals(service.getString(R.string.accessibility_service_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity_Login.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }
}
