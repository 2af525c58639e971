/*
 * read passes record to readRecords with BLANK and HEADER and returns the Domain. record slices
 * date, time, band, mode, call and both exchanges at the offsets RtclEncoder writes, and builds
 * one Record from them.
 */
package lanlalia.formats.rtcl;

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
public final class RtclDecoder extends PlainTextDecoder implements RtclSupport {

    /**
     * Date and time columns joined by a space, parsed in the default time zone.
     */
    private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HHmm");

    public RtclDecoder(final InputStream in) throws IOException {
        super(in, "SJIS");
    }

    @Override
    public Domain read() throws IOException {
        return readRecords(this::record, BLANK, HEADER);
    }

    private Record record() throws Exception {
        Record record = new Record();

        // Mlt (71) and Pts (78) are passed over.
        String date = substringCurrentLine( 0, 10);
        // The time is four digits with no colon. The joined text is 10 + 1 + 4 = 15 characters,
        // which matches yyyy-MM-dd HHmm.
        String time = substringCurrentLine(11, 15);
        String band = substringCurrentLine(16, 25);
        String mode = substringCurrentLine(26, 30);
        String call = substringCurrentLine(31, 44);
        String sent = substringCurrentLine(45, 57);
        String rcvd = substringCurrentLine(58, 70);

        // Time is set only when the date column is non-empty. Unparseable text throws
        // ParseException out of record.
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
