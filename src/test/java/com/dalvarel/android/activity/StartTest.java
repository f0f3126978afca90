package com.dalvarel.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.dalvarel.android.api.ScriptController;
import com.selterix.baselib.utils.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

public class StartTest extends AppTestCase {

    /**
     * A screen in the engine's service mode that records how the start ended.
     */
    public static class ServiceProbe extends Activity_Base {
        /**
         * Stays null until one of the two callbacks has run.
         */
        String outcome;

        @Override
        protected void onServiceStarted() {
            outcome = "started";
        }

        @Override
        protected void onServiceStopped() {
            outcome = "stopped";
        }
    }

    /**
     * Advances the main looper clock by 100 ms and sleeps 20 ms so work on other threads can
     * progress between rounds.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    @Test
    public void launcherGoesFromTheSplashToTheMainScreen() throws Exception {
        AppApplication app = AppApplication.getInstance();
        // Both permissions are granted up front. The test expects the splash to go straight on to
        // the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).setup().get();
        Intent next = null;
        // Up to 100 rounds, about 10 s of looper time.
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(Activity_Main.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutRootTheServiceIsMarkedOffAndTheMainScreenOpens() {
        AppSettings.putBoolean("mImage_service_on_off", true);
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class).create().get();
        login.onNoRoot();
        assertEquals(login.getString(R.string.get_root_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.getBoolean("mImage_service_on_off", true));
        assertEquals(Activity_Main.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServiceThatCannotMakeItsFoldersFailsToStart() throws Exception {
        File base = new File(ScriptController.getInstance().getBasePath());
        // File.delete removes only empty folders, so the subfolders go first. A plain file then
        // takes the base path, and the createNewFile assertion fails if anything was left behind.
        for (String dir : new String[]{"script", "log", "res", "config", "tscfg"}) {
            new File(base, dir).delete();
        }
        base.delete();
        assertEquals(true, base.createNewFile());
        ServiceProbe probe = Robolectric.buildActivity(ServiceProbe.class).setup().get();
        probe.launchService();
        for (int i = 0; i < 100 && probe.outcome == null; i++) {
            idle();
        }
        assertEquals("stopped", probe.outcome);
    }

    @Test
    public void aMissingOrForeignScriptIsReplacedByTheBundledOne() throws Exception {
        byte[] bundled;
        try (InputStream in = AppApplication.getInstance().getAssets().open("tslibs/ls.tsp")) {
            bundled = in.readAllBytes();
        }
        File installed = new File(AppApplication.getInstance().getScriptPath());
        // A missing script must be replaced by the bundled asset byte for byte. The script with id
        // 7 written next must be replaced too.
        installed.delete();
        Robolectric.buildActivity(Activity_Main.class).setup();
        assertArrayEquals(bundled, Files.readAllBytes(installed.toPath()));

        writeScript(installed, "ELFP", "{\"scriptInfo\":{\"id\":7,\"version\":\"9.9\"}}");
        Robolectric.buildActivity(Activity_Main.class).setup();
        assertArrayEquals(bundled, Files.readAllBytes(installed.toPath()));
    }
}
