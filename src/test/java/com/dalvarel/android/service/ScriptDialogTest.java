package com.dalvarel.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.ConfigManager;
import com.selterix.baselib.utils.SuspensionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import engine.ScriptEngine;

public class ScriptDialogTest extends AppTestCase {

    /**
     * The JSON is the payload of the start intent. The idle lets the window be added.
     */
    private PopupSuspensionWindow dialog(String json) {
        PopupSuspensionWindow dialog = Robolectric.buildService(PopupSuspensionWindow.class,
                PopupSuspensionWindow.getIntent_Common(AppApplication.getInstance(), json)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * mFloatLayout is private in PopupSuspensionWindow, so it is read by reflection.
     */
    private static View window(PopupSuspensionWindow dialog) throws Exception {
        Field layout = PopupSuspensionWindow.class.getDeclaredField("mFloatLayout");
        layout.setAccessible(true);
        return (View) layout.get(dialog);
    }

    private static String text(View window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    @Test
    public void theScriptsDialogShowsItsTextsAndEachButtonAnswersItsNumber() throws Exception {
        // The button at index i answers i, from 0 to 3. button_4 answers 3 even though the JSON
        // gives it no text.
        int[] buttons = {R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4};
        for (int i = 0; i < buttons.length; i++) {
            // Every click closes its dialog, so each round opens a fresh one. The message is
            // trimmed: " Pick one " shows as "Pick one".
            View window = window(dialog("{\"title\":\"Go?\",\"message\":\" Pick one \",\"button1\":\"A\",\"button2\":\"B\",\"button3\":\"C\"}"));
            assertEquals("Go?", text(window, R.id.text_title));
            assertEquals("Pick one", text(window, R.id.text_main));
            assertEquals("C", text(window, R.id.button_3));
            window.findViewById(buttons[i]).performClick();
            assertEquals(Integer.valueOf(i), ScriptEngine.current().getResult());
            assertNull(window.getParent());
        }
    }

    @Test
    public void aDialogWithoutTitleOrMessageGetsTheDefaultTitle() throws Exception {
        // With no title the default script_prompts title is shown. With no message the text is
        // empty.
        View window = window(dialog("{\"button1\":\"OK\"}"));
        assertEquals(AppApplication.getInstance().getString(R.string.script_prompts), text(window, R.id.text_title));
        assertEquals("", text(window, R.id.text_main));
    }

    @Test
    public void theTimeoutAnswersMinusOneFromTheMainThread() throws Exception {
        // "time": 1 is the timeout. Sleeping 1.5 s lets it expire with margin.
        View window = window(dialog("{\"message\":\"wait\",\"time\":1}"));
        Thread.sleep(1500);
        // The timeout posts its answer to the main thread, so nothing is set until the looper
        // runs.
        assertNull(ScriptEngine.current().getResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(-1), ScriptEngine.current().getResult());
        assertNull(window.getParent());
    }

    @Test
    public void aSecondDialogTakesThePlaceOfTheFirst() throws Exception {
        ServiceController<PopupSuspensionWindow> controller = Robolectric.buildService(PopupSuspensionWindow.class,
                PopupSuspensionWindow.getIntent_Common(AppApplication.getInstance(), "{\"message\":\"one\"}")).create().startCommand(0, 1);
        View first = window(controller.get());
        // A second start command on the same service removes the first window before showing the
        // new one.
        controller.withIntent(PopupSuspensionWindow.getIntent_Common(AppApplication.getInstance(), "{\"message\":\"two\"}")).startCommand(0, 2);
        assertNull(first.getParent());
        assertEquals("two", text(window(controller.get()), R.id.text_main));
    }

    @Test
    public void badOrEmptyJsonIsToldAndAnswersMinusOne() {
        // Text that does not parse is reported by toast and answered with -1, so the script does
        // not wait.
        dialog("{not json");
        assertEquals("The script's dialog is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(-1), ScriptEngine.current().getResult());
        // An empty payload gets its own toast.
        dialog("");
        assertEquals("The script's dialog has no content", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theActivationPromptClearsTheStoredAuthorizationAndTheRunEndClosesIt() throws Exception {
        ConfigManager.getInstance().putString("script_authorization_info", "old");
        // "activate" is a fixed payload, not JSON. It shows the trial activation prompt.
        View window = window(dialog("activate"));
        assertEquals(AppApplication.getInstance().getString(R.string.is_activate_trial), text(window, R.id.text_main));
        // Confirming wipes the stored authorization to "" and gives the engine no result.
        window.findViewById(R.id.button_1).performClick();
        assertEquals("", ConfigManager.getInstance().getTsCfgStore().read("script_authorization_info", true));
        assertNull(ScriptEngine.current().getResult());

        View next = window(dialog("{\"message\":\"m\"}"));
        // The end of a run closes any dialog that is still open.
        BroadcastSender.sendSuspensionEvent(AppApplication.getInstance(), SuspensionEvent.END);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next.getParent());
    }
}
