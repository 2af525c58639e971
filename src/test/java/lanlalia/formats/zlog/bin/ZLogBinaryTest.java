/*
 * Tests the zLog binary format. Two records encode into fixed 256-byte blocks and decode to the
 * same tree. TDateTime turns stored day counts into exact local minutes, also on a day with a
 * clock change. An unknown mode byte is rejected.
 */
package lanlalia.formats.zlog.bin;

import static lanlalia.Logs.assertSameTree;
import static lanlalia.Logs.decode;
import static lanlalia.Logs.encode;
import static lanlalia.Logs.time;
import static lanlalia.Logs.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import lanlalia.Logs;
import lanlalia.field.Band;
import lanlalia.field.Call;
import lanlalia.field.Mode;
import lanlalia.field.Notes;
import lanlalia.field.Person;
import lanlalia.field.Power;
import lanlalia.field.Serial;
import lanlalia.field.Time;
import lanlalia.model.Domain;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.node.Field;

import java.io.IOException;
import java.util.Date;

import org.junit.jupiter.api.Test;

class ZLogBinaryTest {

	@Test
	void recordsComeBackEqual() throws Exception {
		Domain log = new Domain();
		log.addChild(record("001", 579, "123", time("2015-06-14 09:30"), new Call("JA1ABC"),
				new Mode("SSB"), new Band(144000), new Power("H"), new Person("TARO"),
				new Notes("first")));
		log.addChild(record("002", 599, "045", time("2015-06-14 21:05"), new Call("7K4XYZ"),
				new Mode("CW"), new Band(1900), new Power("L"), new Person("JIRO"),
				new Notes("second")));

		byte[] data = encode("zlog.bin", log);
		// Two records give three blocks of 256 bytes; the first block holds no record, as the
		// mode-byte offset 256 + 92 in another test shows.
		assertEquals(256 * 3, data.length);
		assertSameTree(log, decode("zlog.bin", data));
	}

	/** The format keeps no sent RST. */
	private static Record record(String snum, int rrst, String rnum, Field<?>... fields) {
		// Logs.record requires a sent RST, so 0 is passed and the Sent child is then replaced with
		// one holding only the serial.
		Record r = Logs.record(0, snum, rrst, rnum, fields);
		r.setSent(with(new Sent(), new Serial(snum)));
		return r;
	}

	@Test
	void storedDaysDecodeToTheExactLocalTime() throws Exception {
		// A double of whole days plus a fraction of a day, where 9.5 / 24 is 09:30. Its bits are
		// byte-reversed before being passed to TDateTime.decode.
		long bits = Long.reverseBytes(Double.doubleToLongBits(42169 + 9.5 / 24));
		assertEquals(time("2015-06-14 09:30").getValue(), TDateTime.decode(bits).getValue());

		// 2015-03-29 changes to daylight saving time in the tests' zone
		for (String day : new String[] {"2015-06-14", "2015-03-29"}) {
			long start = time(day + " 00:00").getValue().getTime();
			// Every minute of the day, 1440 steps, must survive encode then decode unchanged,
			// including across the clock change on 2015-03-29.
			for (int minute = 0; minute < 24 * 60; minute++) {
				// The 60000L literal keeps the multiplication in long arithmetic.
				Time t = new Time(new Date(start + minute * 60000L));
				assertEquals(t.getValue(), TDateTime.decode(TDateTime.encode(t)).getValue());
			}
		}
	}

	@Test
	void anUnknownModeByteFails() throws Exception {
		Domain log = new Domain();
		log.addChild(record("001", 579, "123", new Mode("CW")));
		byte[] data = encode("zlog.bin", log);
		// Offset 256 skips the first block.
		data[256 + 92] = 99; // the mode byte of the first record
		assertThrows(IOException.class, () -> decode("zlog.bin", data));
	}
}
