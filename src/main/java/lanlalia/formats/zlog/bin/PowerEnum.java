/*
 * Maps between Power values and zLog's one-byte power codes by ordinal, so P is 0 and H is 3; both
 * lookups return null when nothing matches.
 */
package lanlalia.formats.zlog.bin;

import lanlalia.field.Power;

public enum PowerEnum {

	P, L, M, H;

	/**
	 * Built from the constant's own name, so L holds Power "L".
	 */
	private final Power power = new Power( name() );
	private static PowerEnum[] arr;

	public Power toPower() {
		return power;
	}

	public static PowerEnum valueOf(Power power) {
		if (arr == null) {
			arr = values();
		}
		for (PowerEnum p : arr) {
			if (p.power.equals(power)) {
				return p;
			}
		}
		return null;
	}

	public static PowerEnum forIndex(int i) {
		if (arr == null) {
			arr = values();
		}
		for (PowerEnum p : arr) {
			if (p.ordinal() == i) {
				return p;
			}
		}
		return null;
	}
}
