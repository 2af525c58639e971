/*
 * Writes a document as fixed-column text through the SJIS-encoded base encoder. write prints the
 * two HltstSupport header lines, then one line per record in getAllRecords order; record fills the
 * columns and hands the time and band to time and band. One Calendar is reused for every record's
 * timestamp, and the stream is closed at the end of write. Columns line up under HEADER1 only when
 * each width-limited print fills exactly its width.
 */
package lanlalia.formats.hltst;

import lanlalia.field.Band;
import lanlalia.field.Call;
import lanlalia.field.Mode;
import lanlalia.field.Person;
import lanlalia.field.RST;
import lanlalia.field.Serial;
import lanlalia.field.Time;
import lanlalia.model.Document;
import lanlalia.model.Record;
import lanlalia.support.serial.PlainTextEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

@Deprecated
public final class HltstEncoder extends PlainTextEncoder implements HltstSupport {

    /**
     * Uses the host's default time zone and locale, so the printed date and time are those of that
     * zone; setTime resets it for each record.
     */
    private final Calendar calendar = GregorianCalendar.getInstance();

    public HltstEncoder(final OutputStream out) throws IOException {
        super(out, "SJIS");
    }

    @Override
    public void write(final Document document) throws IOException {
        try {
            println(HEADER1);
            println(HEADER2);
            for (final Record r : document.getAllRecords()) {
                record(r);
            }
        } finally {
            // The encoder closes after the last record or a failure, so each encoder writes one
            // document.
            super.close();
        }
    }

    /**
     * Columns are separated by single blanks in this order: time, call (10 wide), sent RST (3) and
     * serial (7), received RST (3) and serial (7), operator, band and mode.
     */
    private void record(final Record record) throws IOException {
        time(record.getField(Time.class));
        print(' ');
        print(10, record.getField(Call.class));
        print(' ');
        print(3, record.getSentField(RST.class));
        print(' ');
        print(7, record.getSentField(Serial.class));
        print(' ');
        print(3, record.getRcvdField(RST.class));
        print(' ');
        print(7, record.getRcvdField(Serial.class));
        // With each field at its full width, these eight blanks fall under the Multi heading, so
        // nothing is written there, and the constant "1" lands under the P heading.
        print("        ");
        print("1 ");
        print(7, record.getField(Person.class));
        print(' ');
        band(record.getField(Band.class));
        print(' ');
        print(4, record.getField(Mode.class));
        println();
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. A time of 5 March 09:07 gives MONTH 2 and
     * prints "03/05 09:07"; year and seconds are dropped. A null time prints 11 blanks, the width
     * of that pattern, so the later columns stay aligned.
     */
    private void time(final Time date) throws IOException {
        if (date != null) {
            calendar.setTime(date.getValue());
            final int month = calendar.get(Calendar.MONTH) + 1;
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final int hour = calendar.get(Calendar.HOUR_OF_DAY);
            final int minute = calendar.get(Calendar.MINUTE);
            printf("%02d/%02d %02d:%02d", month, day, hour, minute);
        } else {
            printSpace(11);
        }
    }

    private void band(final Band band) throws IOException {
        // A null band prints as four blanks; %-4s pads but never cuts, so "144.5" takes five
        // columns.
        printf("%-4s", mhz(band));
    }
}
