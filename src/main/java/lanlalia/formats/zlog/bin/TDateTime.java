package lanlalia.formats.zlog.bin;

import lanlalia.field.Time;

import java.util.Calendar;
import java.util.TimeZone;

public final class TDateTime {

	private static final int MS_OF_DAY = 24*60*60*1000;
	private static final Epoch epoch = new Epoch();

	private TDateTime() { }

	// Little-endian double: whole days since 1899-12-30, fraction is time of day.
	public static Time decode(long bits) {

		// DataInputStream reads big-endian, so the little-endian stored bytes are reversed before
		// being read as a double.
		double d = Double.longBitsToDouble(Long.reverseBytes(bits));

		// The fraction of a day becomes milliseconds, e.g. 0.5 gives 43,200,000, which is noon.
		int time = (int) Math.round( (d % 1) * MS_OF_DAY );
		int days = (int) d;

		// For dates before the epoch, d % 1 is negative; the time of day is still added forwards.
		time = Math.abs(time);

		Calendar c = epoch.getCalendar();
		c.add(Calendar.DAY_OF_YEAR, days);
		// Set as wall-clock time of day, so a daylight-saving change on that day does not shift it.
		c.set(Calendar.MILLISECOND, time);

		return new Time(c.getTime());
	}

	public static long encode(Time date) {

		long ms = epoch.getTimeInMillis(date);
		// This is long division before widening, so d starts as whole days only.
		double d = ms / MS_OF_DAY;
		long t = ms % MS_OF_DAY;

		// Example: 1.5 days is 129,600,000 ms, so d = 1 and t = 43,200,000, giving 1.5.
		d += ((ms > 0) ? t : -t) / (double) MS_OF_DAY;

		return Long.reverseBytes(Double.doubleToLongBits(d));
	}

	private static final class Epoch {

		private final Calendar epoch = Calendar.getInstance();
		/**
		 * The epoch's Unix milliseconds are negative; they are subtracted to measure from the
		 * epoch.
		 */
		private final long unixDiff;

		public Epoch() {
			epoch.set(1899, 11, 30, 0, 0, 0);
			epoch.set(Calendar.MILLISECOND, 0);
			unixDiff = epoch.getTimeInMillis();
		}

		public Calendar getCalendar() {
			// Each call returns a clone, so add() in decode never shifts the shared epoch.
			return  (Calendar) epoch.clone();
		}

		/**
		 * Measured in local wall-clock time, as decode adds the days, so a daylight-saving offset
		 * does not shift the time.
		 */
		public long getTimeInMillis(Time d) {
			long t = d.getValue().getTime();
			TimeZone zone = epoch.getTimeZone();
			return t + zone.getOffset(t) - (unixDiff + zone.getOffset(unixDiff));
		}
	}

}
