/*
 * Checks the Cabrillo format. A three-contact log must round-trip, including one contact with
 * serials but no RST. Text that breaks the format must fail with its line number. A write error
 * from the output stream must reach the caller as an IOException.
 */
package lanlalia.formats.cabrillo;

import static lanlalia.Logs.assertSameTree;
import static lanlalia.Logs.decode;
import static lanlalia.Logs.encode;
import static lanlalia.Logs.format;
import static lanlalia.Logs.record;
import static lanlalia.Logs.time;
import static lanlalia.Logs.with;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lanlalia.field.Call;
import lanlalia.field.Freq;
import lanlalia.field.Mode;
import lanlalia.field.Serial;
import lanlalia.model.Domain;
import lanlalia.model.Rcvd;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.serial.FormatException;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CabrilloFormatTest {

    @Test
    void recordsComeBackEqual() throws Exception {
        Domain log = new Domain();
        // Cabrillo records carry a frequency rather than a band; the second contact uses mode PH.
        log.addChild(record(599, "001", 579, "123", time("2015-06-14 09:30"), new Freq(14025),
                new Mode("CW"), new Call("JA1ABC")));
        log.addChild(record(59, "002", 57, "045", time("2015-06-14 21:05"), new Freq(7100),
                new Mode("PH"), new Call("7K4XYZ/1")));
        // serials without RST, as a zLog binary log gives
        Record noRst = with(new Record(), time("2015-06-14 22:00"), new Call("JA3DEF"));
        noRst.setSent(with(new Sent(), new Serial("003")));
        noRst.setRcvd(with(new Rcvd(), new Serial("067")));
        log.addChild(noRst);

        assertSameTree(log, decode("cabrillo", encode("cabrillo", log)));
    }

    @Test
    void badLinesFailNamingTheLine() {
        String before = "\nCONTEST: X\nSTART-OF-LOG: 3.0\n";
        String badDate = "START-OF-LOG: 3.0\n"
                + "QSO: 14025 CW 2015-XX-14 0930               599 001    JA1ABC        579 123\n";
        assertTrue(failure(before).getMessage().contains("at line: 2"));
        assertTrue(failure(badDate).getMessage().contains("at line: 2"));
    }

    @Test
    void aFailedWriteFails() throws Exception {
        Domain log = new Domain();
        log.addChild(record(599, "001", 579, "123", new Call("JA1ABC")));
        // Every write throws, so the encoder fails on its first byte, and encode must pass that
        // error on.
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        };
        assertThrows(IOException.class, () -> format("cabrillo").encode(full, log));
    }

    private static FormatException failure(String text) {
        byte[] data = text.getBytes(StandardCharsets.US_ASCII);
        return assertThrows(FormatException.class, () -> decode("cabrillo", data));
    }
}
