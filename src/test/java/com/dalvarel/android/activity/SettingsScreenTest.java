package com.dalvarel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.service.ShowText;
import com.dalvarel.android.service.SuspensionWindow;
import com.dalvarel.android.service.WidgetElfService;
import com.dalvarel.android.widget.AlertDialog2;
import com.selterix.baselib.bean.JavaData;
import com.selterix.baselib.utils.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.time.Duration;

public class SettingsScreenTest extends AppTestCase {

    /**
     * Toast text the tests expect when the update check is refused.
     */
    private static final String REFUSAL = "The authorization server refused the request.";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Script body with id 1001 and the given version. The tests pair it with the "ELFP" header
     * through writeScript.
     */
    private static String script(String version) {
        return "{\"scriptInfo\":{\"id\":1001,\"version\":\"" + version + "\"}}";
    }

    /**
     * Installs script version 1.0.0 before the screen starts, so the version row reads "Script
     * version: 1.0.0" unless an upgrade replaces it.
     */
    private Activity_More more() throws Exception {
        writeScript(new File(AppApplication.getInstance().getScriptPath()), "ELFP", script("1.0.0"));
        Activity_More more = Robolectric.buildActivity(Activity_More.class).setup().get();
        idle();
        return more;
    }

    private static String text(Activity_More more, int id) {
        return ((TextView) more.findViewById(id)).getText().toString();
    }

    /**
     * Hands UpgradeHandler a successful reply (ISOK 1) with message "Fixes" and the given download
     * url. A file: url lets the download be read from a local file.
     */
    private void upgradeReply(Activity_More more, String url) {
        new UpgradeHandler(more).obtainMessage(0, "{\"ISOK\":1,\"DATA\":{\"msg\":\"Fixes\",\"url\":\"" + url + "\"}}").sendToTarget();
        idle();
    }

    /**
     * Polls up to 100 rounds of 20 ms, about 2 s, because the toast follows work that is not
     * finished when the click returns.
     */
    private static void waitFor(String toast) throws InterruptedException {
        for (int i = 0; i < 100 && !ShadowToast.showedToast(toast); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void theScreenRestoresItsSwitchesAndShowsTheScriptAndClosesToTheRight() throws Exception {
        AppSettings.putBoolean("mImage_service_on_off", true);
        AppSettings.putBoolean("mImage_volume_on_off", false);
        AppSettings.putString("author_info", "Ann");
        Activity_More more = more();
        assertTrue(more.serviceSwitch.isChecked());
        assertFalse(more.volumeSwitch.isChecked());
        assertFalse(more.suspensionSwitch.isChecked());
        assertEquals("Ann", text(more, R.id.text_author));
        assertEquals("Script version: 1.0.0", text(more, R.id.text_update));
        assertEquals(more.getString(R.string.accessibility_close), text(more, R.id.tv_accessibility));
        assertNotNull(((TextView) more.findViewById(R.id.tv_accessibility)).getCompoundDrawables()[2]);
        more.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(more.isFinishing());
        assertEquals(R.anim.push_right_in, shadowOf(more).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void theServiceSwitchStartsTheEngineAndThePanelAndStopsTheStoredProcesses() throws Exception {
        Activity_More more = more();
        more.findViewById(R.id.rl_set_service).performClick();
        // Each round advances the main looper clock by 100 ms and also sleeps. This lets both
        // delayed messages and other threads move on before the started_service toast shows.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(more.getString(R.string.started_service)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(AppSettings.getBoolean("mImage_service_on_off", false));
        assertEquals(SuspensionWindow.SUSPENSION_WINDOW_ACTION, shadowOf(more).getNextStartedService().getAction());

        // The stored PID 4242 must be killed when the switch goes off.
        AppSettings.putString("PROCESS_PID", "4242");
        more.serviceSwitch.setChecked(false);
        assertTrue(ShadowProcess.wasKilled(4242));
        // The default "x" tells a cleared empty value apart from a missing key.
        assertEquals("", AppSettings.getString("PROCESS_PID", "x"));
        assertFalse(AppSettings.getBoolean("mImage_service_on_off", true));
    }

    @Test
    public void theOptionRowsStoreTheirSwitches() throws Exception {
        Activity_More more = more();
        more.findViewById(R.id.rl_set_volume).performClick();
        assertFalse(AppSettings.getBoolean("mImage_volume_on_off", true));
        more.findViewById(R.id.rl_phone_stop).performClick();
        assertTrue(AppSettings.getBoolean("mImage_phone_stop_on_off", false));
        assertTrue(more.phoneStopSwitch.isChecked());
    }

    @Test
    public void theFloatingPanelSwitchStoresItsStateAndShowsOrHidesThePanel() throws Exception {
        AppSettings.putBoolean("suspension_window", true);
        // The panel is created and bound so its position binder can be queried. A null position
        // means the panel is hidden; non-null means it is shown.
        SuspensionWindow panel = Robolectric.buildService(SuspensionWindow.class).create().get();
        SuspensionWindow.RemotePositionBinder position = (SuspensionWindow.RemotePositionBinder) panel.onBind(new Intent());
        Activity_More more = more();
        more.findViewById(R.id.rl_suspension_window).performClick();
        idle();
        assertFalse(AppSettings.getBoolean("suspension_window", true));
        assertNull(position.getPositonXY());
        more.suspensionSwitch.setChecked(true);
        idle();
        assertNotNull(position.getPositonXY());
    }

    @Test
    public void theUpdateCheckShowsTheServersRefusalOrThatTheVersionIsTheNewest() throws Exception {
        Activity_More more = more();
        more.findViewById(R.id.rl_update).performClick();
        idle();
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());

        // A custom_version equal to the installed 1.0.0 gives the current_version_not_update
        // toast. Changed to 2.0.0, it ends in the refusal toast again.
        JavaData.Bean passed = new JavaData.Bean();
        passed.msg1 = "{\"ISOK\":1,\"DATA\":{\"custom_version\":\"1.0.0\",\"contact\":[]}}";
        new VersionCheckHandler(new CheckVersionClickListener(more)).obtainMessage(0, passed).sendToTarget();
        idle();
        assertEquals(more.getString(R.string.current_version_not_update), ShadowToast.getTextOfLatestToast());
        passed.msg1 = passed.msg1.replace("1.0.0", "2.0.0");
        new VersionCheckHandler(new CheckVersionClickListener(more)).obtainMessage(0, passed).sendToTarget();
        idle();
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUpgradeDownloadsTheNewScriptAndShowsItsVersion() throws Exception {
        Activity_More more = more();
        File next = writeScript(tmp.newFile("new.tsp"), "ELFP", script("2.0.0"));
        upgradeReply(more, next.toURI().toString());
        // SCRIPT_UPGRADING stays true while the dialog is open. A checkUpdate during that time
        // only shows the current_version_updating toast.
        assertTrue(AppSettings.getBoolean("SCRIPT_UPGRADING", false));
        AlertDialog2 dialog = (AlertDialog2) ShadowDialog.getLatestDialog();
        // The message is in the first row of the ListView that is the first child of the dialog's
        // container.
        assertEquals("Fixes", ((TextView) ((ListView) ((android.view.ViewGroup) dialog.findViewById(R.id.contain)).getChildAt(0))
                .getAdapter().getView(0, null, null).findViewById(R.id.text_info)).getText().toString());
        more.checkUpdate();
        assertEquals(more.getString(R.string.current_version_updating), ShadowToast.getTextOfLatestToast());
        // btn4 starts the download. Success clears SCRIPT_UPGRADING and shows version 2.0.0.
        dialog.findViewById(R.id.btn4).performClick();
        waitFor(more.getString(R.string.update_success));
        assertEquals("Script version: 2.0.0", text(more, R.id.text_update));
        assertFalse(AppSettings.getBoolean("SCRIPT_UPGRADING", true));
    }

    @Test
    public void aFailedDownloadKeepsTheOldScriptAndCancelEndsTheUpgrade() throws Exception {
        Activity_More more = more();
        // The url points to a file that does not exist, so the download fails. The installed
        // script, id 1001 version 1.0.0, must be left untouched.
        upgradeReply(more, new File(tmp.getRoot(), "missing.tsp").toURI().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn4).performClick();
        waitFor(more.getString(R.string.update_failed));
        assertFalse(ShadowToast.showedToast(more.getString(R.string.update_success)));
        assertEquals("Script version: 1.0.0", text(more, R.id.text_update));
        assertEquals(1001, more.loadLocalScript().scriptInfo.getId());

        upgradeReply(more, "file:///none");
        // btn3 cancels before any download and must clear SCRIPT_UPGRADING.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
        assertFalse(AppSettings.getBoolean("SCRIPT_UPGRADING", true));
    }

    @Test
    public void theRowsOpenTheTimingLogAndResourceScreens() throws Exception {
        Activity_More more = more();
        int[] rows = {R.id.rl_set_time, R.id.rl_log, R.id.rl_resource};
        // Both the log row and the resource row open Activity_Resource_Log.
        Class<?>[] screens = {Activity_SetTime.class, Activity_Resource_Log.class, Activity_Resource_Log.class};
        for (int i = 0; i < rows.length; i++) {
            more.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theSellersContactsAreCopiedAndEmptyOnesIgnored() throws Exception {
        // Four contacts, one with an empty value. All four are listed, clicking 12345 copies it,
        // and clicking the empty one shows no toast.
        AppSettings.putString("elf_auth", "{\"ISOK\":1,\"DATA\":{\"contact\":{\"1\":\"12345\",\"2\":\"\",\"3\":\"wx\",\"4\":\"shop\"}}}");
        Activity_More more = more();
        ListView contacts = more.contactList;
        assertEquals(4, contacts.getAdapter().getCount());
        contacts.performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) more.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowToast.reset();
        contacts.performItemClick(null, 1, 1);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theAccessibilityRowShowsTheServiceStateAndStopsTheServices() throws Exception {
        // Enabling the service in secure settings makes the row read accessibility_start. Clicking
        // it finishes the screen and must stop all three services.
        Settings.Secure.putString(AppApplication.getInstance().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.dalvarel.android/com.dalvarel.android.service.WidgetElfService");
        Activity_More more = more();
        assertEquals(more.getString(R.string.accessibility_start), text(more, R.id.tv_accessibility));
        more.findViewById(R.id.rl_accessibility).performClick();
        assertTrue(more.isFinishing());
        List<String> stopped = new ArrayList<>();
        // Drains every stopped-service intent, since the stop order is not asserted.
        for (Intent service = shadowOf(more).getNextStoppedService(); service != null; service = shadowOf(more).getNextStoppedService()) {
            stopped.add(service.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.containsAll(Arrays.asList(SuspensionWindow.class.getName(),
                ShowText.class.getName(), WidgetElfService.class.getName())));
    }
}
