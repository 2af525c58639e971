/*
 * Converts between the band byte of zLog binary logs and Band values held in kHz, using the
 * constant's ordinal as the byte; both lookups scan one lazily cached copy of values().
 */
package lanlalia.formats.zlog.bin;

import lanlalia.field.Band;

/**
 * The declaration order is the stored band byte, as in ModeEnum; each Band holds kHz.
 */
public enum BandEnum {

	B1_9M(1900),
	B3_5M(3500),
	B7M(7000),
	B10M(10000),
	B14M(14000),
	B18M(18000),
	B21M(21000),
	B24M(24000),
	B28M(28000),
	B50M(50000),
	B144M(144000),
	B430M(430000),
	B1200M(1200000),
	B2400M(2400000),
	B5600M(5600000),
	B10G(10000000);

	private final Band band;
	private static BandEnum[] arr;

	BandEnum(int kHz) {
		this.band = new Band(kHz);
	}

	public Band toBand() {
		return band;
	}

	/**
	 * Returns null when no constant's Band equals the given one.
	 */
	public static BandEnum valueOf(Band band) {
		if (arr == null) {
			arr = values();
		}
		for (BandEnum b : arr) {
			if (b.band.equals(band)) {
				return b;
			}
		}
		return null;
	}

	/**
	 * Returns the constant whose ordinal is i, e.g. 2 gives B7M; null outside 0 to 15.
	 */
	public static BandEnum forIndex(int i) {
		if (arr == null) {
			arr = values();
		}
		for (BandEnum b : arr) {
			if (b.ordinal() == i) {
				return b;
			}
		}
		return null;
	}
}
