package lanlalia.formats.ctestwin;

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

/**
 * Writes the header with the number of records, then a line a record: date at 0, time at 11,
 * call at 17, MHz at 31, mode at 37, sent RST and serial at 42, received RST and serial at 54.
 */
public final class CTestEncoder extends PlainTextEncoder implements CTestSupport {

	private final DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

	public CTestEncoder(final OutputStream out) throws IOException {
		super(out, "SJIS");
	}

	@Override
	public void write(final Document document) throws IOException {
		try {
			final Record[] records = document.getAllRecords();
			println(String.format(HEADER_TEMPLATE, records.length));
			println();
			for (final Record r : records) {
				record(r);
			}
		} finally {
			super.close();
		}
	}

	private void record(final Record record) throws IOException {
		print(16, format, record.getField(Time.class));
		print(' ');
		print(13, record.getField(Call.class));
		print(' ');
		print(5, mhz(record.getField(Band.class)));
		print(' ');
		print(4, record.getField(Mode.class));
		print(' ');
		print(11, record.getSent());
		print(' ');
		print(11, record.getRcvd());
		println();
	}
}
