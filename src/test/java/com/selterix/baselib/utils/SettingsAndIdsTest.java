package com.selterix.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.util.DeviceIdUtils;
import com.selterix.baselib.shell.ShadowShellUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

public class SettingsAndIdsTest extends AppTestCase {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void settingsGoToTheEnginesNamedFilesOrTheAppsCompatFilesAndExpire() throws Exception {
        ConfigManager config = ConfigManager.getInstance();
        // putString without a flag goes to the engine's TsCfgStore. putLong with false goes to the
        // app's ConfigStore, kept as text.
        config.putString("speed", "fast");
        assertEquals("fast", config.getTsCfgStore().read("speed", true));
        assertEquals("fast", config.getString("speed", "slow"));
        config.putLong("count", 3, false);
        assertEquals("3", config.getConfigStore().read("count", false));
        assertEquals(3, config.getInt("count", 0, false));

        File named = config.getTsCfgStore().cacheManager.namedFile("old");
        // With this content the entry counts as expired, so the default comes back.
        Files.write(named.toPath(), "1700000000000-1 stale".getBytes(StandardCharsets.UTF_8));
        assertEquals("none", config.getString("old", "none"));
    }

    @Test
    public void aMissingSettingsFolderIsMadeAgainAndReported() throws Exception {
        // A fresh manager on a folder that does not exist: the first store access creates it,
        // shows a toast and appends the same text plus a newline to error.log.
        ConfigManager config = new ConfigManager();
        File dir = new File(tmp.getRoot(), "config");
        config.setConfigDir(AppApplication.getInstance(), dir.getPath());
        config.getConfigStore();
        assertTrue(dir.isDirectory());
        String info = AppApplication.getInstance().getString(R.string.ts_config_error);
        assertEquals(info, ShadowToast.getTextOfLatestToast());
        File log = new File(Environment.getExternalStorageDirectory(), "SelteRix/log/error.log");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).endsWith(info + "\n"));
    }

    @Test
    public void theDeviceIdIsKeptInItsFileAndReusedEvenWithCapitalLetters() {
        Application app = AppApplication.getInstance();
        // The id is kept in its file with its capital letters, so the second call returns the same
        // value.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("A10000ABCDEF12");
        String first = DeviceIdHelper.resolveDeviceId(app);
        assertTrue(first.startsWith("A10000ABCDEF12"));
        assertEquals(first, DeviceIdHelper.resolveDeviceId(app));
    }

    @Test
    public void theDeviceIdIsMadeWithoutThePhonePermission() {
        Application app = AppApplication.getInstance();
        // An id is still made without the phone permission.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertFalse(DeviceIdHelper.resolveDeviceId(app).isEmpty());
        assertFalse(DeviceIdUtils.getUniqueDeviceId().isEmpty());
    }

    @Test
    public void theCacheKeepsAnOversizedFileAndForgetsRemovedAndClearedOnes() throws Exception {
        File dir = tmp.newFolder("cache");
        DiskCache cache = new DiskCache(null, dir, 10, 2);
        Thread.sleep(200);
        File big = new File(dir, "big");
        Files.write(big.toPath(), new byte[20]);
        // Recording runs on its own thread with a 2 s join, so a hang on the 20-byte file fails
        // the test instead of blocking it.
        Thread record = new Thread(() -> cache.recordFile(big));
        record.start();
        record.join(2000);
        assertFalse(record.isAlive());
        cache.remove("big");
        // Removing the only file brings the size count and the time map back to empty.
        assertEquals(0, cache.totalSize.get());
        assertTrue(cache.fileTimes.isEmpty());

        for (String name : new String[]{"a", "b", "c", "d"}) {
            if (name.equals("c")) {
                // Clearing midway leaves files recorded afterwards, so c stays on disk.
                cache.clearAll();
            }
            File f = new File(dir, name);
            Files.write(f.toPath(), new byte[2]);
            cache.recordFile(f);
        }
        assertTrue(new File(dir, "c").exists());
    }

    @Test
    public void theDeviceIsCheckedForVmosAndForRunningServicesAndApps() {
        Application app = AppApplication.getInstance();
        // The VMOS model is both detected and stored under PRODUCT_TYPE_KEY.
        ShadowBuild.setModel("VMOS");
        assertTrue(VmosDetector.isVmos());
        assertEquals("VMOS", ConfigManager.getInstance().getString(VmosDetector.PRODUCT_TYPE_KEY, "", false));

        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName(app, "com.dalvarel.android.service.SuspensionWindow");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(service));
        // Only a listed service counts as running.
        assertTrue(ServiceProcessChecker.isServiceRunning(app, "com.dalvarel.android.service.SuspensionWindow"));
        assertFalse(ServiceProcessChecker.isServiceRunning(app, "com.dalvarel.android.service.ShowText"));
        assertTrue(ServiceProcessChecker.isProcessRunning(app, app.getApplicationInfo().processName));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        assertFalse(SystemUtils.isQqInstalled(app));
        shadowOf(app.getPackageManager()).installPackage(qq);
        assertTrue(SystemUtils.isQqInstalled(app));
        assertTrue(SystemUtils.containsAnyWord("com.noshufou.android.su", SystemUtils.ROOT_PACKAGE_KEYWORDS));
        assertTrue(SystemUtils.containsAnyWord("com.koushikdutta.superuser", SystemUtils.ROOT_PACKAGE_KEYWORDS));

        ShadowShellUtils.commands.clear();
        // Only one pm clear command is expected from this two-name list.
        SystemUtils.clearAppData("com.example.game, com.play4u.android");
        assertEquals(Collections.singletonList("pm clear com.example.game"), ShadowShellUtils.commands);
    }

    @Test
    public void filesAreMeasuredAndCopied() throws Exception {
        Application app = AppApplication.getInstance();
        File dir = tmp.newFolder("src");
        Files.write(new File(dir, "a.txt").toPath(), new byte[2048]);
        // Decimal units: 2048 bytes / 1000 = 2.048, shown rounded as 2.05 kB.
        assertEquals("2.05 kB", SystemUtils.getFileSize(app, new File(dir, "a.txt").getPath()));
        SystemUtils.copyDirectory(dir.getPath(), new File(tmp.getRoot(), "copy").getPath());
        assertEquals(2048, new File(tmp.getRoot(), "copy/a.txt").length());
    }
}
