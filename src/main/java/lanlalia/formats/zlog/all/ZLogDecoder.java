/*
 * read passes record to readRecords with BLANK, HEADER1 and HEADER2 and returns the Domain. record
 * slices date, time, call, RST and number for each direction, band, mode and a trailing memo at
 * the offsets the ZLogEncoder in this package writes. The memo is stored as NOTES.
 */
package lanlalia.formats.zlog.all;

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
public final class ZLogDecoder extends PlainTextDecoder implements ZLogSupport {

	/**
	 * Date and time columns joined by a space, parsed in the default time zone.
	 */
	private final DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

	public ZLogDecoder(final InputStream in) throws IOException {
		super(in, "SJIS");
	}

	@Override
	public Domain read() throws IOException {
		return readRecords(this::record, BLANK, HEADER1, HEADER2);
	}

	private Record record() throws Exception {
		Record record = new Record();

		// Mult (54), Mult2 (60) and Pt (76) are passed over.
		String date = substringCurrentLine( 0, 10);
		String time = substringCurrentLine(11, 16);
		String call = substringCurrentLine(17, 28);
		String srst = substringCurrentLine(29, 33);
		String snum = substringCurrentLine(34, 40);
		String rrst = substringCurrentLine(41, 45);
		String rnum = substringCurrentLine(46, 53);
		// Band starts at 66, after the blank stretch the encoder fills from 54.
		String band = substringCurrentLine(66, 70);
		String mode = substringCurrentLine(71, 75);
		String memo = substringCurrentLine(79, -1);

		// Time is set only when the date column is non-empty. The joined date and time must match
		// yyyy/MM/dd HH:mm, or ParseException is thrown.
		if (!date.isEmpty()) {
			record.setField(Time.class, new Time(format.parse(date + " " + time)));
		}
		field(record, CALL, call);
		// Each exchange is built from two columns, the RST and then the number.
		record.setSent(exchange(new Sent(), srst, snum));
		record.setRcvd(exchange(new Rcvd(), rrst, rnum));
		band(record, band);
		field(record, MODE, mode);
		field(record, NOTES, memo);

		return record;
	}
}
