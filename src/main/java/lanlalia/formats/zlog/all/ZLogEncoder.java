/*
 * write prints HEADER1 and HEADER2, then one line per record, closing the encoder in a finally
 * block. Each record line takes RST and Serial from each exchange separately instead of printing
 * the whole exchange, then appends any Notes text as the last column.
 */
package lanlalia.formats.zlog.all;

import lanlalia.field.Band;
import lanlalia.field.Call;
import lanlalia.field.Mode;
import lanlalia.field.Notes;
import lanlalia.field.RST;
import lanlalia.field.Serial;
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
	 * Date and time are formatted separately into their own columns in the default time zone,
	 * which the decoder uses when it parses them back.
	 */
	private final DateFormat date = new SimpleDateFormat("yyyy/MM/dd");
	private final DateFormat time = new SimpleDateFormat("HH:mm");

	public ZLogEncoder(final OutputStream out) throws IOException {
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
			super.close();
		}
	}

	private void record(final Record record) throws IOException {
		// Each column starts under its label in HEADER2; Mult, Mult2 and Pt are left blank.
		final Time t = record.getField(Time.class);
		print(10, date, t);
		print(' ');
		print(5, time, t);
		print(' ');
		print(11, record.getField(Call.class));
		print(' ');
		print(4, record.getSentField(RST.class));
		print(' ');
		print(6, record.getSentField(Serial.class));
		print(' ');
		print(4, record.getRcvdField(RST.class));
		print(' ');
		print(7, record.getRcvdField(Serial.class));
		print(' ');
		// The received number ends at 53 and the gap after it brings the position to 54. Twelve
		// spaces then reach column 66, where the decoder expects the band.
		printSpace(12);
		print(4, mhz(record.getField(Band.class)));
		print(' ');
		print(4, record.getField(Mode.class));
		print(' ');
		printSpace(3);
		final Notes notes = record.getField(Notes.class);
		// After mode ends at 75, one gap and three spaces put the notes at 79. A record with no
		// Notes still ends its line there, with an empty tail.
		println((notes != null) ? notes.getValue() : "");
	}
}
