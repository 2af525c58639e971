/*
 * read passes record to readRecords with BLANK and HEADER and returns the Domain it gets. record
 * slices date, time, band, mode, call and the sent and received exchanges at the offsets
 * JarlEncoder writes, and turns them into one Record.
 */
package lanlalia.formats.jarl;

import lanlalia.field.Time;
import lanlalia.model.Domain;
import lanlalia.model.Rcvd;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.support.serial.PlainTextDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

@Deprecated
public final class JarlDecoder extends PlainTextDecoder implements JarlSupport {

    /**
     * Date and time columns joined by a space, parsed in the default time zone.
     */
    private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public JarlDecoder(final InputStream in) throws IOException {
        super(in, "SJIS");
    }

    @Override
    public Domain read() throws IOException {
        return readRecords(this::record, BLANK, HEADER);
    }

    private Record record() throws Exception {
        Record record = new Record();

        // Mlt (67) and Pts (74) are passed over.
        String date = substringCurrentLine( 0, 10);
        // The time column is 6 wide while HH:mm needs 5. DateFormat.parse(String) ignores text
        // left over after the pattern is matched.
        String time = substringCurrentLine(11, 17);
        String band = substringCurrentLine(18, 22);
        String mode = substringCurrentLine(23, 28);
        String call = substringCurrentLine(29, 42);
        String sent = substringCurrentLine(43, 54);
        String rcvd = substringCurrentLine(55, 66);

        // Time is set only when the date column is non-empty. A date with an empty or malformed
        // time then fails to parse and throws ParseException out of record.
        if (!date.isEmpty()) {
            record.setField(Time.class, new Time(format.parse(date + " " + time)));
        }
        band(record, band);
        field(record, MODE, mode);
        field(record, CALL, call);
        record.setSent(exchange(new Sent(), sent));
        record.setRcvd(exchange(new Rcvd(), rcvd));

        return record;
    }
}
