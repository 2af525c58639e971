/*
 * Writes a Document as a zLog binary log: a zero-filled 256-byte header, then one 256-byte record
 * per Record, in the field order ZLogDecoder reads. Missing values become zero bytes, except that
 * a missing RST becomes 599. write closes the stream, so an encoder serves one call.
 */
package lanlalia.formats.zlog.bin;

import lanlalia.field.Band;
import lanlalia.field.Call;
import lanlalia.field.Mode;
import lanlalia.field.Notes;
import lanlalia.field.Person;
import lanlalia.field.Power;
import lanlalia.field.RST;
import lanlalia.field.Serial;
import lanlalia.field.Time;
import lanlalia.model.Document;
import lanlalia.model.Rcvd;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.node.Field;
import lanlalia.support.serial.DefaultEncoder;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class ZLogEncoder
extends DefaultEncoder {

	private final DataOutputStream stream;

	public ZLogEncoder(OutputStream out) {
		stream = new DataOutputStream(out);
	}

	@Override
	public void write(Document document) throws IOException {

		try {
			stream.write(new byte[256]);

			for (Record r : document.getAllRecords()) {
				record(r);
			}
		} finally {
			stream.close();
		}
	}

	private void record(Record record) throws IOException {

		// Shared by the padding loops. The failing test also increments i, so the limits 3, 8, 74
		// and 89 write 3, 4, 65 and 14 zero bytes, matching the decoder's skips.
		int i = 0;

		time( record.getField(Time.class) );
		string(12, record.getField(Call.class) );

		Sent sent = record.getSent();
		Rcvd rcvd = record.getRcvd();

		if (sent == null) {
			// 31 bytes is the length byte plus the 30-byte slot that string(30, ...) would write.
			stream.write( new byte[31] );
		} else {
			string(30, sent.getField(Serial.class) );
		}
		if (rcvd == null) {
			stream.write( new byte[31] );
		} else {
			string(30, rcvd.getField(Serial.class) );
		}

		while (i++ < 3) {
			stream.writeByte(0); // Multi, Invalid, ΣQso (unused)
		}
		if (rcvd == null) {
			// Fills the two-byte RST slot when there is no Rcvd.
			stream.write( new byte[2] );
		} else {
			rst( rcvd.getField(RST.class) );
		}

		while (i++ < 8) {
			stream.writeByte(0); // ΣMul, XJA1 , XJA2 (unused)
		}

		mode( record.getField(Mode.class) );
		band( record.getField(Band.class) );
		power( record.getField(Power.class) );

		while (i++ < 74) {
			stream.writeByte(0); // used check = 1, new1,new2,new3 (unused)
		}

		string(14, record.getField(Person.class) );
		string(66, record.getField(Notes.class) );

		while (i++ < 89) {
			stream.writeByte(0); // Invalid, PXMTemp, Pref, SpeedNum, Log24,
			                     // Sat, ΣMPX = 14 bytes (unused)
		}

		stream.flush();
	}

	private void time(Time date) throws IOException {
		if (date == null) {
			stream.writeLong(0);
		} else {
			stream.writeLong( TDateTime.encode(date) );
		}
	}

	private void rst(RST rst) throws IOException {
		// The value is cast to short, then byte-swapped to little-endian, so 599 is written as
		// 0x57 0x02.
		int s = (rst == null) ? 599 : rst.getValue().intValue();
		stream.writeShort( Short.reverseBytes( (short) s ) );
	}

	private void mode(Mode mode) throws IOException {
		ModeEnum modes = ModeEnum.valueOf(mode);
		if (modes == null) {
			// A null or unmatched Mode writes 0, which reads back as CW.
			stream.writeByte(0);
		} else {
			stream.writeByte( modes.ordinal() );
		}
	}

	private void band(Band band) throws IOException {
		BandEnum bands = BandEnum.valueOf(band);
		if (bands == null) {
			stream.writeByte(0);
		} else {
			stream.writeByte( bands.ordinal() );
		}
	}

	private void power(Power power) throws IOException {
		PowerEnum powers = PowerEnum.valueOf(power);
		if (powers == null) {
			stream.writeByte(0);
		} else {
			stream.writeByte( powers.ordinal() );
		}
	}

	private void string(int len, Field<?> f)
	throws IOException {

		// A missing field writes length 0 and an all-zero slot, which the decoder reads back as
		// null.
		String value = (f != null) ? f.getValue().toString() : "";
		byte[] bytes = value.getBytes("SJIS");

		// The length prefix is capped at len, and copyOf truncates or zero-pads to exactly len
		// bytes. A 15-byte call sign in the 12-byte slot is written as prefix 12 plus its first 12
		// bytes.
		stream.writeByte( Math.min(bytes.length, len) );
		stream.write( Arrays.copyOf(bytes, len));
	}
}
