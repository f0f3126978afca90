package com.selterix.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.FakeContactsProvider;
import com.dalvarel.android.api.ScriptController;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selterix.baselib.shell.ShadowShellUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.concurrent.Executors;

import engine.ScriptEngine;

/**
 * Native graphics make Bitmap pixels and PNG compression real, which decoding the QR picture
 * relies on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHelperTest extends AppTestCase {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    /**
     * Clears the static shadow state left by an earlier test.
     */
    @Before
    public void clearShell() {
        app = AppApplication.getInstance();
        ShadowShellUtils.commands.clear();
        ShadowShellUtils.ps = "";
    }

    private PackageInfo install(String name, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.signatures = new Signature[]{new Signature("0a1b")};
        shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    @Test
    public void killingBackgroundAppsSparesThisAppSystemAppsLockedAppsAndProcessesThatAreNoApps() {
        ShadowProcess.setUid(10050);
        for (String name : new String[]{"com.example.game", "com.example.locked", "com.android.systemui"}) {
            install(name, false);
        }
        install("com.example.system", true);
        // This is a fake ps table. The row at index i has pid 1001 + i, and the name is the last
        // column.
        String[] names = {"com.example.game", "com.example.locked", "com.android.systemui", app.getPackageName(),
                "com.example.gone", "com.example.system"};
        StringBuilder ps = new StringBuilder("USER PID PPID VSZ RSS WCHAN ADDR S NAME\n");
        for (int i = 0; i < names.length; i++) {
            ps.append("u0_a1").append(i).append(" ").append(1001 + i).append(" 1 1 1 0 0 S ").append(names[i]).append("\n");
        }
        ShadowShellUtils.ps = ps.toString();
        // Entries take the form "name/pid". The installed user apps come first.
        assertTrue(DeviceHelper.getRunningProcesses(app).startsWith("com.example.game/1001,com.example.locked/1002"));

        // The app's own package and the named "com.example.locked" are left out, so only 1001 is
        // killed.
        DeviceHelper.killProcesses(app, app.getPackageName(), "com.example.locked");
        assertTrue(ShadowShellUtils.commands.contains("kill -9 1001"));
        assertFalse(ShadowShellUtils.commands.contains("kill -9 1002"));
        ShadowShellUtils.commands.clear();
        // With an empty second name, 1002 is killed too. systemui (1003), this app, the
        // uninstalled name and the system app are spared.
        DeviceHelper.killProcesses(app, app.getPackageName(), "");
        assertEquals("[ps -A, kill -9 1001, kill -9 1002]", ShadowShellUtils.commands.toString());
    }

    /**
     * Each QR module becomes one black or white pixel. PNG keeps them exact for decoding.
     */
    private File qrPicture(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void appsAndPicturesAreRead() throws Exception {
        assertEquals(app.getApplicationInfo().dataDir, DeviceHelper.getAppDataDir(app, app.getPackageName()));
        // Gives this app's package a signature for getAppInfo to report.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a1b")};
        assertTrue(DeviceHelper.getAppInfo(app, app.getPackageName()).contains("*appName=Dalvarel*"));
        // getAppInfo also writes the app's activity names to "activities" in the files dir.
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(app.getFilesDir(), "activities").toPath()))
                .contains("com.dalvarel.android.activity.Activity_Login"));
        install("com.example.noactivities", false);
        // A package without activities gives a result that starts straight with its signature.
        assertTrue(DeviceHelper.getAppInfo(app, "com.example.noactivities").startsWith("signature="));
        assertEquals("", DeviceHelper.getAppInfo(app, "com.example.none"));

        assertEquals("QR-5", DeviceHelper.decodeQrCode(qrPicture("QR-5", 600).getPath()));
        // A file that is not a picture gives "".
        assertEquals("", DeviceHelper.decodeQrCode(tmp.newFile("not-a-picture.png").getPath()));
    }

    @Test
    public void theVolumeIsAFractionOfTheMaximumInAnyLocale() {
        Locale locale = Locale.getDefault();
        // GERMANY writes decimals with a comma. The levels must still match those in any other
        // locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            DeviceHelper.setVolumeLevel(app, 0.5f);
            // The level is a fraction of the maximum, so 0.5 of 15 gives 7 (integer division).
            assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            DeviceHelper.setVolumeLevel(app, 0.01f);
            // A very small level that is above zero still gives one step, and 0 gives silence.
            assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            DeviceHelper.setVolumeLevel(app, 0f);
            assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        } finally {
            // Restores the default locale so later tests are not affected.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void entriesTimedTasksAndTheFloatingButtonAreHandedOn() throws Exception {
        DeviceHelper.saveEntry(app, "/sdcard/a.cfg", "7", 3);
        assertEquals("7", app.getSharedPreferences("entries", Context.MODE_PRIVATE).getString("/sdcard/a.cfg", null));

        ScriptController.getInstance().updateSchedules("{\"schedules\":[{\"hour\":7}]}");
        DeviceHelper.startTask(app, "t1", "Daily", "/sdcard/daily.tsp");
        // The task reaches the engine on another thread, so this polls for up to about one second.
        for (int i = 0; i < 100 && ScriptEngine.current().getTasks() == null; i++) {
            Thread.sleep(10);
        }
        assertTrue(ScriptEngine.current().getTasks().contains("\"path\":\"/sdcard/daily.tsp\""));
        assertEquals("{\"schedules\":[{\"hour\":7}]}", ScriptEngine.current().getSchedules());

        // From the engine's thread, which has no Looper, on a fresh install.
        Executors.newSingleThreadExecutor().submit(() -> DeviceHelper.setNetworkEnabled(app, false)).get();
        // Even off the main thread and on a fresh install, the call stores "false" under
        // floatBtnCfgKey and broadcasts ACTION_HIDE.
        assertEquals("false", ConfigManager.getInstance().getConfigStore().read(AppConfig.floatBtnCfgKey, false));
        Intent hide = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(BroadcastSender.ACTION_HIDE, hide.getStringExtra(BroadcastSender.prefixAction(BroadcastSender.ACTION)));
    }

    @Test
    public void theDevicesRadiosScreenSoundAndSettingsAreSwitched() {
        DeviceHelper.setBluetoothEnabled(false);
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());

        DeviceHelper.wakeUpScreen(app);
        // Waking leaves no lock held. Unlocking keeps one held.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        DeviceHelper.unlockScreen(app);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(0, DeviceHelper.getScreenOffState(app));

        DeviceHelper.setScreenBrightness(app, 0.5f);
        // 0.5 of 255 is 127.5, stored as 127. Reading it back gives 127 / 255.
        assertEquals(127, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(127 / 255f, DeviceHelper.getScreenBrightness(app), 0.001);

        DeviceHelper.setAirplaneMode(app, true);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0));

        DeviceHelper.sendMessage(app, "10086", "hello");
        ShadowSmsManager.TextSmsParams sms = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("10086", sms.getDestinationAddress());
        assertEquals("hello", sms.getText());

        DeviceHelper.vibrate2(app);
        assertEquals(500, ((ShadowVibrator) shadowOf((android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE))).getMilliseconds());

        DeviceHelper.goHome(app);
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void privateFilesAreWrittenReadAndDeleted() {
        DeviceHelper.writeFile(app, "note.txt", "secret");
        assertEquals("secret", DeviceHelper.readPrivateFile(app, "note.txt"));
        // A name that climbs out of the files dir with ".." reads as "".
        assertEquals("", DeviceHelper.readPrivateFile(app, "../note.txt"));
        DeviceHelper.deleteFile(app, "note.txt");
        assertFalse(new File(app.getFilesDir(), "note.txt").exists());
    }

    @Test
    public void theBatteryDensityNetworkAndMemoryAreReported() {
        // Before any battery broadcast the answer is "1/100". Discharging at level 42 gives
        // "0/42".
        assertEquals("1/100", DeviceHelper.getBatteryStatus(app));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        assertEquals("0/42", DeviceHelper.getBatteryStatus(app));
        // The answer is the density in dpi and its scale, so 160 dpi gives "160/1.0".
        assertEquals("160/1.0", DeviceHelper.getScreenDensity(app));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Subtype 13 is TelephonyManager.NETWORK_TYPE_LTE, which is reported as "4G".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        assertEquals("4G", DeviceHelper.getNetworkType(app));
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network the answer is the no-network text.
        assertEquals(app.getString(com.dalvarel.android.R.string.no_network_currently_available), DeviceHelper.getNetworkType(app));

        assertTrue(DeviceHelper.getMemoryInfo().matches("\\d+/\\d+"));
    }

    @Test
    public void contactsAreAddedAndCleared() throws Exception {
        FakeContactsProvider contacts = Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        assertTrue(DeviceHelper.addContact(app, "Ann", "123"));
        assertEquals("Ann", contacts.contacts.get(1L)[0]);
        assertEquals("123", contacts.contacts.get(1L)[1]);
        DeviceHelper.clearContacts(app);
        // Clearing runs off the calling thread, so this polls for up to about one second.
        for (int i = 0; i < 100 && !contacts.contacts.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(contacts.contacts.isEmpty());
    }
}
