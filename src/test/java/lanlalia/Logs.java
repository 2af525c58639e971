/*
 * Test helpers that build log trees from fields, send a Document through a named LogSheetFormat as
 * bytes and back, and compare the trees. Each field is set on an ElementNode under its own runtime
 * class. Trees are compared recursively: fields as unordered sets, and Document and Exchange
 * children as ordered lists.
 */
package lanlalia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import lanlalia.field.RST;
import lanlalia.field.Serial;
import lanlalia.field.Time;
import lanlalia.model.Document;
import lanlalia.model.Exchange;
import lanlalia.model.Rcvd;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.node.ElementNode;
import lanlalia.node.Field;
import lanlalia.node.Node;
import lanlalia.serial.LogSheetFormat;
import lanlalia.serial.LogSheetManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Builds logs for the tests, runs them through a format and compares the trees.
 */
public final class Logs {

    private Logs() { }

    /** A local time as "yyyy-MM-dd HH:mm". */
    public static Time time(String text) throws ParseException {
        // Parses in the JVM default time zone, so the resulting instant depends on it, and seconds
        // and milliseconds are always zero.
        return new Time(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <N extends ElementNode> N with(N node, Field<?>... fields) {
        for (Field<?> f : fields) {
            // The raw cast lets each field be stored under its runtime class, which the Field<?>
            // varargs cannot express through generics.
            node.setField((Class) f.getClass(), f);
        }
        return node;
    }

    /** A record with the given fields, sending and receiving RST and serial. */
    public static Record record(int srst, String snum, int rrst, String rnum, Field<?>... fields) {
        // Extra fields go on the record itself, while the RST and serial pairs go on its Sent and
        // Rcvd children.
        Record r = with(new Record(), fields);
        r.setSent(with(new Sent(), new RST(srst), new Serial(snum)));
        r.setRcvd(with(new Rcvd(), new RST(rrst), new Serial(rnum)));
        return r;
    }

    public static LogSheetFormat format(String name) {
        // Each lookup uses a new manager. The name must be registered: getFormat returns null for
        // an unknown name such as "adif", and encode or decode would then throw a
        // NullPointerException.
        return new LogSheetManager().getFormat(name);
    }

    public static byte[] encode(String format, Document doc) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        format(format).encode(out, doc);
        return out.toByteArray();
    }

    public static Document decode(String format, byte[] data) throws IOException {
        return format(format).decode(new ByteArrayInputStream(data));
    }

    /** Same names, the same fields in any order, and the same elements in order. */
    public static void assertSameTree(ElementNode expected, ElementNode actual) {
        assertEquals(expected.getName(), actual.getName());
        // Comparing as sets relies on FieldNode equality by name and value, so field order does
        // not matter.
        assertEquals(new HashSet<>(expected.getFields()), new HashSet<>(actual.getFields()));
        List<ElementNode> e = elements(expected);
        List<ElementNode> a = elements(actual);
        assertEquals(e.size(), a.size());
        for (int i = 0; i < e.size(); i++) {
            assertSameTree(e.get(i), a.get(i));
        }
    }

    private static List<ElementNode> elements(ElementNode node) {
        List<ElementNode> list = new ArrayList<>();
        for (Node n : node) {
            // Only Document and Exchange children are recursed into; any other child is skipped
            // here.
            if (n instanceof Document || n instanceof Exchange) {
                list.add((ElementNode) n);
            }
        }
        return list;
    }
}
