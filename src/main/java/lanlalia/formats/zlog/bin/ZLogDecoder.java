/*
 * Reads a zLog binary log into a Domain of Records. A 256-byte file header is skipped, then each
 * 256-byte record is parsed field by field in the fixed order that record() calls its readers.
 * Strings sit in length-prefixed Shift_JIS slots, numbers are little-endian, and the timestamp is
 * decoded by TDateTime. read closes the stream afterwards, so a decoder serves one call.
 */
package lanlalia.formats.zlog.bin;

import lanlalia.field.Band;
import lanlalia.field.Mode;
import lanlalia.field.Power;
import lanlalia.field.Time;
import lanlalia.model.Domain;
import lanlalia.model.Rcvd;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.node.FieldManager;
import lanlalia.support.serial.DefaultDecoder;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ZLogDecoder
extends DefaultDecoder {

	private final FieldManager fieldManager = new FieldManager();
	private final DataInputStream stream;

	public ZLogDecoder(InputStream in) {
		stream = new DataInputStream(new BufferedInputStream(in));
	}

	/**
	 * IOExceptions pass through unchanged; any other exception is wrapped in an IOException, so
	 * callers handle only one type.
	 */
	@Override
	public Domain read() throws IOException {
		try {
			return logSheet();
		} catch (IOException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new IOException(ex);
		} finally {
			stream.close();
		}
	}

	private Domain logSheet() throws Exception {
		stream.skipBytes(256); // This is the header of the whole file. Skip it.
		return domain();
	}

	private Domain domain() throws Exception {
		Domain domain = new Domain();

		// Every record is 256 bytes, and this reads until the end of the input.
		stream.mark(1);
		// One byte is read only to test for end of input; mark(1) lets reset put it back. Input
		// that ends exactly after a record yields -1 here and stops the loop.
		while (stream.read() >= 0) {
			stream.reset();
			domain.addChild( record() );
			stream.mark(1);
		}
		return domain;
	}

	/**
	 * Slots and skipped runs add up to 256 bytes, so the next record starts right after this one.
	 * rcvd must run before rst, because rst stores the value on the Rcvd that rcvd attached.
	 */
	private Record record() throws Exception {

		Record record = new Record();

		date(record);
		call(record);
		sent(record);
		rcvd(record);
		stream.skipBytes(3); // Multi, Invalid, ΣQso (unused)
		rst(record);
		stream.skipBytes(4); // ΣMul, XJA1 , XJA2 (unused)
		mode(record);
		band(record);
		power(record);

		stream.skipBytes(65); // used check = 1, new1,new2,new3 (unused)
		operator(record);
		notes(record);
		stream.skipBytes(14); // Invalid, PXMTemp, Pref, SpeedNum, Log24, Sat,
		                      // ΣMPX = 14 bytes (unused)
		return record;
	}

	private void date(Record record) throws Exception {
		Time date = TDateTime.decode( stream.readLong() );
		record.setField(Time.class, date);
	}

	private void call(Record record) throws Exception {
		String s = readString(12);
		if (s != null) {
			fieldManager.getCache(CALL).set(record, s);
		}
	}

	private void sent(Record record) throws Exception {
		Sent sent = new Sent();
		String s = readString(30);
		if (s != null) {
			fieldManager.getCache(SERIAL).set(sent, s);
		}
		record.setSent(sent);
	}

	private void rcvd(Record record) throws Exception {
		Rcvd rcvd = new Rcvd();
		String s = readString(30);
		if (s != null) {
			fieldManager.getCache(SERIAL).set(rcvd, s);
		}
		record.setRcvd(rcvd);
	}

	private void rst(Record record) throws Exception {
		// readShort is big-endian, so the bytes are swapped: 0x57 0x02 reads as 0x5702 and becomes
		// 0x0257, which is 599.
		Short rst = Short.reverseBytes( stream.readShort() );
		fieldManager.getCache(RST).set(record.getRcvd(), rst);
	}

	private void mode(Record record) throws Exception {
		// The byte is the constant's ordinal, so 1 gives SSB.
		ModeEnum mode = ModeEnum.forIndex( stream.read() );
		record.setField(Mode.class, mode.toMode());
	}

	private void band(Record record) throws Exception {
		BandEnum band = BandEnum.forIndex( stream.read() );
		record.setField(Band.class, band.toBand() );
	}

	private void power(Record record) throws Exception {
		PowerEnum pow = PowerEnum.forIndex( stream.read() );
		record.setField(Power.class, pow.toPower() );
	}

	private void operator(Record record) throws Exception {
		String s = readString(14);
		if (s != null) {
			fieldManager.getCache(PERSON).set(record, s);
		}
	}

	private void notes(Record record) throws Exception {
		String s = readString(66);
		if (s != null) {
			fieldManager.getCache(NOTES).set(record, s);
		}
	}

	// Length-prefixed string in a fixed-size slot of len bytes.
	private String readString(int len)
	throws IOException {

		// The first byte is the text length, and the slot takes 1 + len bytes: readString(12) with
		// a prefix of 5 reads 5 bytes, skips 7 and consumes 13. An empty text returns null, so
		// callers leave the field unset.
		byte[] buffer = new byte[ stream.read() ];

		stream.readFully(buffer);
		stream.skipBytes(len - buffer.length);

		if (buffer.length == 0) {
			return null;
		}

		return new String(buffer, "SJIS");
	}

}
