/*
 * read passes record to readRecords together with HEADER_PATTERN and returns the Domain that comes
 * back. For each line it is called on, record cuts six fixed column ranges and builds one Record:
 * a Time, call, band and mode, plus a Sent and a Rcvd exchange.
 */
package lanlalia.formats.ctestwin;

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

/**
 * Reads the record lines that CTestEncoder writes, passing over the header and blank lines.
 */
public final class CTestDecoder extends PlainTextDecoder implements CTestSupport {

	private final DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

	public CTestDecoder(final InputStream in) throws IOException {
		super(in, "SJIS");
	}

	@Override
	public Domain read() throws IOException {
		return readRecords(this::record, HEADER_PATTERN);
	}

	private Record record() throws Exception {
		Record record = new Record();

		// Each range leaves one column as a gap before the next. The 16 columns from 0 to 16 match
		// the 16 characters of yyyy/MM/dd HH:mm.
		String time = substringCurrentLine( 0, 16);
		String call = substringCurrentLine(17, 30);
		String band = substringCurrentLine(31, 36);
		String mode = substringCurrentLine(37, 41);
		String sent = substringCurrentLine(42, 53);
		String rcvd = substringCurrentLine(54, 65);

		// Time is set only when the time column is non-empty. Text the pattern cannot parse throws
		// ParseException out of record.
		if (!time.isEmpty()) {
			record.setField(Time.class, new Time(format.parse(time)));
		}
		field(record, CALL, call);
		band(record, band);
		field(record, MODE, mode);
		record.setSent(exchange(new Sent(), sent));
		record.setRcvd(exchange(new Rcvd(), rcvd));

		return record;
	}
}
