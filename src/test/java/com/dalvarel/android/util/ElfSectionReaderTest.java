package com.dalvarel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvarel.android.AppTestCase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class ElfSectionReaderTest extends AppTestCase {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsTheScriptInfoSectionOfAPackage() throws Exception {
        String json = "{\"scriptInfo\":{\"id\":1001,\"version\":\"1.0.0\"}}";
        // The reader returns the section text exactly as it was written into an "ELFP" package.
        File script = writeScript(new File(tmp.getRoot(), "ls.tsp"), "ELFP", json);
        assertEquals(json, ElfSectionReader.readElfSection(script.getPath()));
    }

    @Test
    public void otherFilesAndMissingFilesGiveNull() throws Exception {
        // A "TSEP" file and a file that does not exist both give null rather than an error.
        assertNull(ElfSectionReader.readElfSection(writeScript(new File(tmp.getRoot(), "a.tsp"), "TSEP", "{}").getPath()));
        assertNull(ElfSectionReader.readElfSection(new File(tmp.getRoot(), "none.tsp").getPath()));
    }
}
