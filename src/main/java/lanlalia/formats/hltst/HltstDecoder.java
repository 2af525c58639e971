/*
 * read passes record to readRecords along with BLANK, HEADER1 and HEADER2 and returns the
 * resulting Domain. record cuts the current line into time, call, sent RST and number, received
 * RST and number, operator, band and mode. It stores them on a new Record, and the operator column
 * goes into the PERSON field.
 */
package lanlalia.formats.hltst;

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
import java.util.Calendar;

@Deprecated
public final class HltstDecoder extends PlainTextDecoder implements HltstSupport {

    /**
     * The file holds no year, so the current year comes first; parsed in the default time zone.
     */
    private final DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    /**
     * This value is taken once, when the decoder is built. Every record read by one instance
     * therefore gets the same year, even if reading runs past the year's end.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    public HltstDecoder(final InputStream in) throws IOException {
        super(in, "SJIS");
    }

    @Override
    public Domain read() throws IOException {
        return readRecords(this::record, BLANK, HEADER1, HEADER2);
    }

    private Record record() throws Exception {
        Record record = new Record();

        // Offsets follow HltstEncoder; the points column (54) is passed over.
        String time = substringCurrentLine( 0, 11);
        String call = substringCurrentLine(12, 22);
        String srst = substringCurrentLine(23, 26);
        String snum = substringCurrentLine(27, 34);
        String rrst = substringCurrentLine(35, 38);
        String rnum = substringCurrentLine(39, 46);
        String ope  = substringCurrentLine(56, 63);
        String band = substringCurrentLine(64, 68);
        String mode = substringCurrentLine(69, -1);

        if (!time.isEmpty()) {
            // Prefixing the year makes the 11-character MM/dd HH:mm column fit yyyy/MM/dd HH:mm. A
            // time text that does not parse throws ParseException.
            record.setField(Time.class, new Time(format.parse(year + "/" + time)));
        }
        field(record, CALL, call);
        // Each exchange is built from two columns, the RST and then the number, unlike the
        // one-column exchanges of the other decoders.
        record.setSent(exchange(new Sent(), srst, snum));
        record.setRcvd(exchange(new Rcvd(), rrst, rnum));
        field(record, PERSON, ope);
        band(record, band);
        field(record, MODE, mode);

        return record;
    }
}
