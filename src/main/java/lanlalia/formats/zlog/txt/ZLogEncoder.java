/*
 * write prints HEADER, then one fixed-width line per record, closing the encoder in a finally
 * block. Only month, day and time are written, so the year is lost. The ZLogDecoder in this
 * package fills in the current year when it reads the file back.
 */
package lanlalia.formats.zlog.txt;

import lanlalia.field.Band;
import lanlalia.field.Call;
import lanlalia.field.Mode;
import lanlalia.field.Notes;
import lanlalia.field.Time;
import lanlalia.model.Document;
import lanlalia.model.Record;
import lanlalia.support.serial.PlainTextEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

@Deprecated
public final class ZLogEncoder extends PlainTextEncoder implements ZLogSupport {

	/**
	 * Month and day are formatted separately because each has its own 3-wide column in the default
	 * time zone.
	 */
	private final DateFormat mon = new SimpleDateFormat("MM");
	private final DateFormat day = new SimpleDateFormat("dd");
	private final DateFormat time = new SimpleDateFormat("HHmm");

	public ZLogEncoder(final OutputStream out) throws IOException {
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
		// Each column starts under its label in HEADER; multi and pts are left blank.
		final Time t = record.getField(Time.class);
		print(3, mon, t);
		print(' ');
		print(3, day, t);
		print(' ');
		print(5, time, t);
		print(' ');
		print(13, record.getField(Call.class));
		print(' ');
		print(12, record.getSent());
		print(' ');
		print(9, record.getRcvd());
		print(' ');
		// The received exchange ends at 50 and the gap after it brings the position to 51. Eight
		// spaces then reach column 59, where the decoder reads the band.
		printSpace(8);
		print(3, mhz(record.getField(Band.class)));
		print(' ');
		print(4, record.getField(Mode.class));
		print(' ');
		printSpace(4);
		final Notes notes = record.getField(Notes.class);
		// After mode ends at 67, one gap and four spaces put the notes at 72, the memo offset. A
		// record with no Notes ends with an empty tail.
		println((notes != null) ? notes.getValue() : "");
	}
}
