/*
 * Checks that the manager lists exactly nine formats in a fixed order, that each is found again by
 * its own name, and that an unregistered name gives null.
 */
package lanlalia.serial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LogSheetManagerTest {

    @Test
    void findsTheNineFormatsByName() {
        LogSheetManager manager = new LogSheetManager();
        List<String> names = new ArrayList<>();
        for (LogSheetFormat f : manager.getFormats()) {
            names.add(f.getName());
            assertEquals(f.getName(), manager.getFormat(f.getName()).getName());
        }
        assertEquals(Arrays.asList("lanlalia", "cabrillo", "ctestwin", "jarl", "hltst", "rtcl",
                "zlog.txt", "zlog.all", "zlog.bin"), names);
        assertNull(manager.getFormat("adif"));
    }
}
