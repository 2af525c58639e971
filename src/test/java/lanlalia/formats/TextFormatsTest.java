/*
 * Round-trips a two-contact log through six text formats and checks that a spoiled first record
 * line is reported with its own line number. Some formats carry a field the others lack, so the
 * log is rebuilt for each format with its own extra field.
 */
package lanlalia.formats;

import static lanlalia.Logs.assertSameTree;
import static lanlalia.Logs.decode;
import static lanlalia.Logs.encode;
import static lanlalia.Logs.record;
import static lanlalia.Logs.time;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lanlalia.field.Band;
import lanlalia.field.Call;
import lanlalia.field.Mode;
import lanlalia.field.Notes;
import lanlalia.field.Person;
import lanlalia.model.Domain;
import lanlalia.node.Field;
import lanlalia.serial.FormatException;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * JARL, RTCL, zLog text and ALL, HLTST and CTESTWIN. Times are in the current year, since zLog text
 * and HLTST hold none.
 */
class TextFormatsTest {

    /**
     * Read once when the class loads; both contacts fall on June 14 of that year.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** Two contacts with what every text format carries, plus the extra fields. */
    private static Domain log(Field<?> extra1, Field<?> extra2) throws Exception {
        Domain log = new Domain();
        log.addChild(record(599, "001", 579, "123", time(YEAR + "-06-14 09:30"),
                new Call("JA1ABC"), new Band(3500), new Mode("CW"), extra1));
        log.addChild(record(59, "002", 57, "045", time(YEAR + "-06-14 21:05"),
                new Call("7K4XYZ/1"), new Band(144000), new Mode("SSB"), extra2));
        return log;
    }

    @ParameterizedTest
    @CsvSource({"jarl, -", "rtcl, -", "ctestwin, -", "zlog.txt, notes", "zlog.all, notes",
            "hltst, person"})
    void recordsComeBackEqual(String format, String extra) throws Exception {
        // Formats without an extra field get each record's own call again as the extra.
        Domain log = log(new Call("JA1ABC"), new Call("7K4XYZ/1")); // no extra field
        if (extra.equals("notes")) {
            // The second note is full-width text, so it checks that non-ASCII content survives the
            // format's encoding.
            log = log(new Notes("first QSO"), new Notes("ＱＳＢ"));
        } else if (extra.equals("person")) {
            log = log(new Person("TARO"), new Person("JIRO"));
        }
        byte[] data = encode(format, log);
        assertSameTree(log, decode(format, data));
        if (format.equals("ctestwin")) {
            // The CTESTWIN output is read as Shift_JIS and must open with the station count, which
            // is 2 for this log.
            assertTrue(new String(data, "SJIS").startsWith("Worked    2 stations"));
        }
    }

    /** The first record line gets a bad date. */
    @ParameterizedTest
    @CsvSource({"jarl, 2", "rtcl, 2", "ctestwin, 3", "zlog.txt, 2", "zlog.all, 3", "hltst, 3"})
    void aMalformedLineFailsNamingIt(String format, int line) throws Exception {
        Domain log = log(new Call("JA1ABC"), new Call("7K4XYZ/1"));
        String[] lines = new String(encode(format, log), "SJIS").split("\n");
        // The line parameter is 1-based, so index line - 1 is changed; for example, zlog.all with
        // 3 replaces the first character of lines[2] with X.
        lines[line - 1] = "X" + lines[line - 1].substring(1);
        byte[] data = String.join("\n", lines).getBytes(StandardCharsets.US_ASCII);

        FormatException ex = assertThrows(FormatException.class, () -> decode(format, data));
        // The (?s) flag lets the pattern span newlines and keep only the digits after "at line: ".
        // If the marker is absent, the whole message is left and parseInt fails the test.
        String at = ex.getMessage().replaceAll("(?s).*at line: (\\d+).*", "$1");
        assertEquals(line, Integer.parseInt(at));
    }
}
