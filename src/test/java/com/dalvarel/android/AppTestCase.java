package com.dalvarel.android;

import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selterix.baselib.utils.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/**
 * Base of the Robolectric tests: a mounted external storage (Robolectric's own folder), and no
 * settings store or image loader carried over from the test before.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void resetSingletons() throws Exception {
        Field store = AppSettings.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        ImageLoader.getInstance().destroy();
    }
}
