/*
 * Round-trips nested domains through the lanlalia format with many field types, including markup
 * characters and non-ASCII text. A tag placed where it does not belong must fail to decode.
 */
package lanlalia.formats.lanlalia;

import static lanlalia.Logs.assertSameTree;
import static lanlalia.Logs.decode;
import static lanlalia.Logs.encode;
import static lanlalia.Logs.record;
import static lanlalia.Logs.time;
import static lanlalia.Logs.with;
import static org.junit.jupiter.api.Assertions.assertThrows;

import lanlalia.field.Band;
import lanlalia.field.Call;
import lanlalia.field.City;
import lanlalia.field.Freq;
import lanlalia.field.Mode;
import lanlalia.field.Notes;
import lanlalia.field.Person;
import lanlalia.field.Power;
import lanlalia.model.Domain;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class LanlaLiaFormatTest {

    @Test
    void nestedDomainsWithAllFieldsComeBackEqual() throws Exception {
        Domain inner = new Domain();
        inner.addChild(record(59, "002", 57, "045", time("2015-06-14 21:05"), new Call("7K4XYZ/1"),
                new Mode("SSB"), new Band(144000), new Freq(144200)));
        // The note holds <, &, and double quotes, which the written text must escape for the value
        // to read back unchanged.
        Domain root = with(new Domain(), new Notes("ALL JA <test> & \"more\""));
        root.addChild(record(599, "001", 579, "123", time("2015-06-14 09:30"), new Call("JA1ABC"),
                new City("東京都"), new Mode("CW"), new Band(7000), new Freq(7012),
                new Notes("first"), new Person("TARO"), new Power("H")));
        // The nested domain follows the record, so the round-trip also checks that child order is
        // kept.
        root.addChild(inner);

        assertSameTree(root, decode("lanlalia", encode("lanlalia", root)));
    }

    @Test
    void aTagOutOfPlaceFails() {
        // A sent element sits directly under domain instead of inside a record.
        byte[] xml = "<domain><sent/></domain>".getBytes(StandardCharsets.UTF_8);
        assertThrows(IOException.class, () -> decode("lanlalia", xml));
    }
}
