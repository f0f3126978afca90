package com.dalvarel.android;

import android.os.Environment;

import com.dalvarel.android.api.ScriptController;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selterix.baselib.shell.ShadowShellUtils;
import com.selterix.baselib.utils.AppSettings;
import com.selterix.baselib.utils.ShowHud;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Base of the Robolectric tests: a mounted external storage (Robolectric's own folder), shell
 * commands answered by ShadowShellUtils instead of this machine, and no settings store, HUD,
 * engine link or image loader carried over from the test before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowShellUtils.class, instrumentedPackages = "com.selterix.baselib.shell")
public abstract class AppTestCase {

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void resetSingletons() throws Exception {
        // Null the singletons after every test so the next test builds its own settings store, HUD
        // and engine link rather than inheriting this one's state.
        Field store = AppSettings.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        Field hud = ShowHud.class.getDeclaredField("instance");
        hud.setAccessible(true);
        hud.set(null, null);
        Field controller = ScriptController.class.getDeclaredField("instance");
        controller.setAccessible(true);
        controller.set(null, null);
        // The image loader is destroyed rather than nulled; a later test that uses it has to
        // initialise it again.
        ImageLoader.getInstance().destroy();
    }

    /**
     * Writes a script package in the ELFP layout: a header starting with the magic, the JSON
     * section's start and inclusive end, then the JSON.
     */
    public static File writeScript(File file, String magic, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // The header is 30 bytes: 14 bytes of padded magic, two little-endian ints, then 8 zero
        // bytes up to the JSON.
        int start = 30;
        ByteBuffer b = ByteBuffer.allocate(start + body.length + 8).order(ByteOrder.LITTLE_ENDIAN);
        // The magic is padded with digits and cut to exactly 14 bytes. It must be at least 4 ASCII
        // characters, or put throws. Characters past 14 are dropped.
        b.put((magic + "0123456789").getBytes(StandardCharsets.US_ASCII), 0, 14);
        // The end offset is inclusive: a 10-byte JSON gives start 30 and end 39. Eight zero bytes
        // follow the JSON.
        b.putInt(start).putInt(start + body.length - 1);
        b.position(start);
        b.put(body);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }
}
