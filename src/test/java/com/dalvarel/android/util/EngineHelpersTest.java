package com.dalvarel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.ContactsContract;

import com.dalvarel.android.AppApplication;
import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.FakeContactsProvider;
import com.dalvarel.android.api.ScriptController;
import com.selterix.baselib.utils.Md5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class EngineHelpersTest extends AppTestCase {

    @Test
    public void contactsAreAddedAndAllDeleted() {
        // The fake provider stands under the contacts authority. Inserts land in its map, keyed
        // from id 1 with the number at index 1.
        FakeContactsProvider contacts = Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
        AppUtils utils = new AppUtils();
        assertTrue(utils.addContacts("Bo", "555"));
        // An empty number is still accepted.
        assertTrue(utils.addContacts("Cy", ""));
        assertEquals("555", contacts.contacts.get(1L)[1]);
        utils.deleteContacts();
        assertTrue(contacts.contacts.isEmpty());
    }

    @Test
    public void theVolumeLogMediaScanAndIdsAreSetWrittenAndSent() throws Exception {
        AppApplication app = AppApplication.getInstance();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AppUtils.setVolume(0.5f);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        AppUtils.writeLog("first");
        AppUtils.writeLog("second");
        String log = new String(Files.readAllBytes(new File(ScriptController.getInstance().getLogDir(), "ts.log").toPath()), StandardCharsets.UTF_8);
        // Each entry ends in "\r\n" and is appended, so both lines stay in the file in order.
        assertTrue(log.contains("first\r\n") && log.endsWith("second\r\n"));

        new AppUtils().scanMediaFile("/sdcard/pic.png");
        // Only the newest broadcast is checked, so earlier broadcasts from this test do not
        // matter.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("/sdcard/pic.png", scan.getData().getPath());

        // A second save must keep the first id, not replace it.
        AppUtils.saveUuid(app);
        String uuid = app.getSharedPreferences("uuid", Context.MODE_PRIVATE).getString("uuid", "");
        AppUtils.saveUuid(app);
        assertEquals(uuid, app.getSharedPreferences("uuid", Context.MODE_PRIVATE).getString("uuid", null));

        // This is the standard MD5 of "abc". md5 gives upper-case hex and fileMd5 gives
        // lower-case, so the case matters when comparing.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.md5("abc"));
        File file = File.createTempFile("md5", ".txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.fileMd5(file));
        file.delete();
    }
}
