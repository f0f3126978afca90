package com.dalvarel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.util.AppUtils;
import com.dalvarel.android.util.MiuiUtils;
import com.dalvarel.android.widget.AlertDialog2;
import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.BroadcastSender;
import com.selterix.baselib.utils.SuspensionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import engine.ScriptEngine;
import licence.LicenceServer;

public class MainScreenTest extends AppTestCase {

    /**
     * Toast text expected wherever a request reaches the authorization server in these tests.
     */
    private static final String REFUSAL = "The authorization server refused the request.";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity_Main main() {
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        idle();
        return main;
    }

    /**
     * This fakes a server reply: the JSON goes in msg1 and is delivered to the callback on the
     * main looper. Idling afterwards makes its effects visible.
     */
    private void reply(Handler.Callback callback, String json) {
        JavaData.Bean bean = new JavaData.Bean();
        bean.msg1 = json;
        new Handler(Looper.getMainLooper(), callback).sendMessage(Message.obtain(null, 0, bean));
        idle();
    }

    @Test
    public void tabsAndSwipingSwitchPagesAndTheSecondReloadsTheScriptInfo() {
        Activity_Main main = main();
        // Clear earlier toasts so only the one caused by the tab switch is checked.
        ShadowToast.reset();
        main.authorizationBtn.performClick();
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(Color.rgb(28, 158, 108), main.authorizationBtn.getCurrentTextColor());
        assertEquals(View.VISIBLE, main.cursorRight.getVisibility());
        assertEquals(View.INVISIBLE, main.cursorLeft.getVisibility());
        // Opening the second page reloads the script info from the server, which is turned down.
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());
        main.viewPager.setCurrentItem(0);
        idle();
        assertEquals(Color.rgb(28, 158, 108), main.introduceBtn.getCurrentTextColor());
        assertEquals(View.VISIBLE, main.cursorLeft.getVisibility());
    }

    @Test
    public void runningTheScriptStopsAtTheLicenceGateAndStartsFromBehindIt() throws Exception {
        Activity_Main main = main();
        Button start = (Button) main.findViewById(R.id.btn_start_stop);
        start.performClick();
        idle();
        // The start attempt stores the licence server's status under "script_status" before
        // refusing.
        assertEquals(LicenceServer.scriptStatus(), AppSettings.getInt("script_status", 0));
        assertEquals(main.getString(R.string.script_not_available_trial), ShadowToast.getTextOfLatestToast());
        assertEquals(ScriptEngine.STOPPED, ScriptEngine.current().getState());

        // The private method is called directly to start the engine as if the licence gate had
        // passed.
        Method guarded = AppUtils.class.getDeclaredMethod("startServiceGuarded");
        guarded.setAccessible(true);
        guarded.invoke(null);
        idle();
        assertEquals(ScriptEngine.RUNNING, ScriptEngine.current().getState());
        assertFalse(start.isEnabled());

        // The button is re-enabled by hand because the running engine disabled it. With the image
        // service off, the click must be refused.
        AppSettings.putBoolean("mImage_service_on_off", false);
        start.setEnabled(true);
        start.performClick();
        idle();
        assertEquals(main.getString(R.string.service_not_start_cannot_run_sprite), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEngineRunStateDisablesAndEnablesTheStartButton() {
        Activity_Main main = main();
        View start = main.findViewById(R.id.btn_start_stop);
        // Each of these events disables the start button, and END enables it again.
        for (SuspensionEvent event : new SuspensionEvent[]{SuspensionEvent.RUNNING, SuspensionEvent.PAUSE, SuspensionEvent.REPLY_SUSPEND}) {
            BroadcastSender.sendSuspensionEvent(main, event);
            idle();
            assertFalse(start.isEnabled());
            BroadcastSender.sendSuspensionEvent(main, SuspensionEvent.END);
            idle();
            assertTrue(start.isEnabled());
        }
        // The engine runs before the second screen is built, so that screen must read the run
        // state at creation.
        ScriptEngine.current().load(AppApplication.getInstance().getScriptPath());
        ScriptEngine.current().start();
        Activity_Main second = main();
        assertFalse(second.findViewById(R.id.btn_start_stop).isEnabled());
        assertTrue(AppSettings.getBoolean("SCRIPT_RUN", false));
    }

    @Test
    public void aPassedScriptCheckStoresTheAuthorAndShowsEachAuthorizationState() {
        Activity_Main main = main();
        TextView state = (TextView) main.findViewById(R.id.text_authorization_state);
        TextView times = (TextView) main.findViewById(R.id.text_authorization_time);
        String[] texts = main.getResources().getStringArray(R.array.authorization_state);
        // Each row holds: the flag sent, the index into authorization_state, the colour name, and
        // the expected times text. Null means the times view is hidden; for example, flag "9"
        // shows state 5 in flag_4 with no times.
        String[][] flags = {{"1", "0", "flag_1", ""}, {"2", "1", "flag_2", "30 days"}, {"3", "2", "flag_3", "30 days"},
                {"4", "3", "flag_4", "30 days"}, {"-1", "4", "flag_5", ""}, {"6", "6", "flag_4", "30 days"}, {"9", "5", "flag_4", null}};
        for (String[] flag : flags) {
            reply(new DeviceAuthCallback(main, main.loadLocalScript(AppApplication.getInstance().getScriptPath(), true), false),
                    "{\"ISOK\":1,\"MSG\":\"\",\"DATA\":{\"custom_version\":\"1.0.0\",\"author_name\":\"Ann\",\"flag\":\"" + flag[0]
                            + "\",\"auth_times\":\"30 days\",\"contact\":[]}}");
            assertEquals(texts[Integer.parseInt(flag[1])], state.getText().toString());
            int color = main.getResources().getIdentifier(flag[2], "color", main.getPackageName());
            assertEquals(main.getResources().getColor(color), state.getCurrentTextColor());
            if (flag[3] == null) {
                assertEquals(View.INVISIBLE, times.getVisibility());
            } else {
                assertEquals(flag[3], times.getText().toString());
            }
        }
        assertEquals("Ann", AppSettings.getString("author_info", ""));
        assertEquals("1.0.0", AppSettings.getString("script_version", ""));
        // The empty contact array is stored in elf_auth as an empty object.
        assertTrue(AppSettings.getString("elf_auth", "").contains("\"contact\":{}"));
    }

    @Test
    public void aNewerVersionInThePassedReplyOpensTheUpgradeCheck() {
        Activity_Main main = main();
        ShadowToast.reset();
        reply(new DeviceAuthCallback(main, main.loadLocalScript(AppApplication.getInstance().getScriptPath(), true), true),
                "{\"ISOK\":1,\"DATA\":{\"custom_version\":\"1.0.0\",\"flag\":\"1\"}}");
        // The same version 1.0.0 opens no upgrade check; 2.0.0 below reaches the server and is
        // refused.
        assertEquals(0, ShadowToast.shownToastCount());
        reply(new DeviceAuthCallback(main, main.loadLocalScript(AppApplication.getInstance().getScriptPath(), true), true),
                "{\"ISOK\":1,\"DATA\":{\"custom_version\":\"2.0.0\",\"flag\":\"1\"}}");
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anActivationCodeGoesToTheServerAndItsRefusalIsShown() {
        Activity_Main main = main();
        ShadowToast.reset();
        main.findViewById(R.id.btn_purchase).performClick();
        AlertDialog2 dialog = (AlertDialog2) ShadowDialog.getLatestDialog();
        // Even an empty code is sent: the dialog closes and the server's refusal is shown.
        dialog.editText.setText("");
        dialog.findViewById(R.id.btn4).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());
        // A reply with ISOK 1 counts as success whatever DATA holds.
        reply(new ActivationCallback(main), "{\"ISOK\":1,\"DATA\":[]}");
        assertTrue(ShadowToast.showedToast(main.getString(R.string.authorization_success)));
    }

    @Test
    public void aScannedCodeIsSubmittedForActivation() {
        Activity_Main main = main();
        main.findViewById(R.id.image_scan).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Activity_ZXing.class.getName(), scan.getComponent().getClassName());
        ShadowToast.reset();
        // The scanner returns the code under the "result" extra.
        shadowOf(main).receiveResult(scan, Activity_ZXing.RESULT_SCAN_OK, new Intent().putExtra("result", "CODE-1"));
        idle();
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDevicePanelShowsThisDeviceAndCopiesItsValues() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setBrand("Bolt");
        Activity_Main main = main();
        assertEquals("Manufacturer: Acme", ((TextView) main.findViewById(R.id.text_manufacturer)).getText().toString());
        assertEquals("Brand: Bolt", ((TextView) main.findViewById(R.id.text_brand)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each row pairs a view id name with its label prefix. The shown text must be that prefix
        // plus the value copied to the clipboard.
        String[][] rows = {{"text_device_number", "Device number: "}, {"text_log_path", "Log folder: "}, {"text_resource_path", "Resource folder: "}};
        for (String[] row : rows) {
            TextView view = (TextView) main.findViewById(main.getResources().getIdentifier(row[0], "id", main.getPackageName()));
            view.performClick();
            assertEquals(row[1] + clipboard.getPrimaryClip().getItemAt(0).getText(), view.getText().toString());
            assertEquals(main.getString(R.string.copied_contact_clipboard), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theOverlayAlertOpensTheOverlaySettings() {
        Activity_Main main = main();
        Dialog alert = null;
        // Several dialogs may have been shown, so the last one still showing is taken.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                alert = dialog;
            }
        }
        assertEquals(main.getString(R.string.xuan_fu_chuang_wei_kai_qi), ((TextView) alert.findViewById(R.id.title_hint)).getText().toString());
        alert.findViewById(R.id.btn4).performClick();
        assertFalse(alert.isShowing());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * A MIUI 12 device: the system property that getprop reads names its version.
     */
    @Implements(MiuiUtils.class)
    public static class ShadowMiuiUtils {
        /**
         * The shadow only applies because the util package is instrumented in the test's Config.
         */
        @Implementation
        protected static String getMiuiVersionName() {
            return "V12";
        }
    }

    @Test
    @Config(shadows = ShadowMiuiUtils.class, instrumentedPackages = "com.dalvarel.android.util")
    public void theMiuiHintOpensTheAppSettingsOrIsNotShownAgain() {
        Activity_Main main = main();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.go_setting), ((Button) hint.findViewById(R.id.btn4)).getText().toString());
        hint.findViewById(R.id.btn4).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // The hint is shown again on the next start after "go to settings". After btn3 it must not
        // come back.
        main();
        hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.btn3).performClick();
        assertFalse(hint.isShowing());
        main();
        assertFalse(main.getString(R.string.go_setting).equals(
                ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn4)).getText().toString()));
    }

    @Test
    public void aWrongClockOffersTheDateSettings() {
        Activity_Main main = main();
        // Message 1 on the main handler reports a wrong clock.
        main.mainHandler.sendEmptyMessage(1);
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        TextView message = (TextView) ((ViewGroup) alert.findViewById(R.id.contain)).getChildAt(0);
        assertEquals(main.getString(R.string.get_time_info), message.getText().toString());
        alert.findViewById(R.id.btn4).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void backTwiceLeavesAndMenuOrMoreOpenTheSettings() {
        Activity_Main main = main();
        // The flag is static and outlives earlier tests, so it is cleared before the first Back.
        Activity_Main.exitConfirmPending = false;
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(main.getString(R.string.hint_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Clearing the pending flag makes the next Back count as the first press again.
        new ResetFlagTask(main).run();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());

        Activity_Main other = main();
        other.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        assertEquals(Activity_More.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        // The More screen opens with the push_left_in enter animation.
        assertEquals(R.anim.push_left_in, shadowOf(other).getPendingTransitionEnterAnimationResourceId());
        other.findViewById(R.id.right_btn).performClick();
        assertEquals(Activity_More.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }
}
