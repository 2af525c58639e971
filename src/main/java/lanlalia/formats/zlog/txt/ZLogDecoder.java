/*
 * read passes record to readRecords with BLANK and HEADER and returns the Domain. record slices
 * month, day, time, call, both exchanges, band, mode and a trailing memo. It rebuilds the
 * timestamp with the current year and stores the memo as NOTES.
 */
package lanlalia.formats.zlog.txt;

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
public final class ZLogDecoder extends PlainTextDecoder implements ZLogSupport {

	/**
	 * The file holds no year, so the current year comes first; parsed in the default time zone.
	 */
	private final DateFormat format = new SimpleDateFormat("yyyy MM dd HHmm");
	/**
	 * This value is taken once, when the decoder is built, so every record in one read gets the
	 * same year. The file itself holds no year.
	 */
	private final int year = Calendar.getInstance().get(Calendar.YEAR);

	public ZLogDecoder(final InputStream in) throws IOException {
		super(in, "SJIS");
	}

	@Override
	public Domain read() throws IOException {
		return readRecords(this::record, BLANK, HEADER);
	}

	private Record record() throws Exception {
		Record record = new Record();

		// multi (51) and pts (68) are passed over.
		String mon  = substringCurrentLine( 0,  3);
		String day  = substringCurrentLine( 4,  7);
		String time = substringCurrentLine( 8, 13);
		String call = substringCurrentLine(14, 27);
		String sent = substringCurrentLine(28, 40);
		String rcvd = substringCurrentLine(41, 50);
		String band = substringCurrentLine(59, 62);
		String mode = substringCurrentLine(63, 67);
		String memo = substringCurrentLine(72, -1);

		if (!mon.isEmpty()) {
			// The year, month, day and time are joined with single spaces to line up with the
			// spaces in yyyy MM dd HHmm. A part that does not fit throws ParseException.
			String text = year + " " + mon + " " + day + " " + time;
			record.setField(Time.class, new Time(format.parse(text)));
		}
		field(record, CALL, call);
		record.setSent(exchange(new Sent(), sent));
		record.setRcvd(exchange(new Rcvd(), rcvd));
		band(record, band);
		field(record, MODE, mode);
		field(record, NOTES, memo);

		return record;
	}
}
