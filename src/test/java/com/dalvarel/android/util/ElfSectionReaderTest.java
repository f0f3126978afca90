package com.dalvarel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElfSectionReaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String magic, String json) throws Exception {
        byte[] body = json.getBytes("UTF-8");
        int start = 30;
        ByteBuffer b = ByteBuffer.allocate(start + body.length + 8).order(ByteOrder.LITTLE_ENDIAN);
        b.put((magic + "0123456789").getBytes("US-ASCII"), 0, 14);
        b.putInt(start).putInt(start + body.length - 1);
        b.position(start);
        b.put(body);
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }

    @Test
    public void readsTheScriptInfoSectionOfAPackage() throws Exception {
        String json = "{\"scriptInfo\":{\"id\":1001,\"version\":\"1.0.0\"}}";
        assertEquals(json, ElfSectionReader.readElfSection(write("ELFP", json).getPath()));
    }

    @Test
    public void otherFilesAndMissingFilesGiveNull() throws Exception {
        assertNull(ElfSectionReader.readElfSection(write("TSEP", "{}").getPath()));
        assertNull(ElfSectionReader.readElfSection(new File(tmp.getRoot(), "none.tsp").getPath()));
    }
}
