/*
 * write prints HEADER, then one fixed-width line per record in getAllRecords order, so nested
 * domains come out flattened. The finally block closes the encoder even when a record throws,
 * which means write can be called only once per encoder.
 */
package lanlalia.formats.jarl;

import lanlalia.field.Band;
import lanlalia.field.Call;
import lanlalia.field.Mode;
import lanlalia.field.Time;
import lanlalia.model.Document;
import lanlalia.model.Record;
import lanlalia.support.serial.PlainTextEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

@Deprecated
public final class JarlEncoder extends PlainTextEncoder implements JarlSupport {

    /**
     * Date and time use two formatters because they go into separate columns. Both use the default
     * time zone, as JarlDecoder does when it joins them back together.
     */
    private final DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
    private final DateFormat time = new SimpleDateFormat("HH:mm");

    public JarlEncoder(final OutputStream out) throws IOException {
        super(out, "SJIS");
    }

    @Override
    public void write(final Document document) throws IOException {
        try {
            println(HEADER);
            for (final Record r : document.getAllRecords()) {
                record(r);
            }
        } finally {
            super.close();
        }
    }

    private void record(final Record record) throws IOException {
        // Each column starts under its label in HEADER; Mlt and Pts are left blank.
        final Time t = record.getField(Time.class);
        // The widths plus one-space gaps put the columns at 0, 11, 18, 23, 29, 43 and 55, the same
        // offsets JarlDecoder slices. Changing a width here shifts every later column for the
        // decoder.
        print(10, date, t);
        print(' ');
        print(6, time, t);
        print(' ');
        print(4, mhz(record.getField(Band.class)));
        print(' ');
        print(5, record.getField(Mode.class));
        print(' ');
        print(13, record.getField(Call.class));
        print(' ');
        print(11, record.getSent());
        print(' ');
        print(11, record.getRcvd());
        println();
    }
}
