/*
 * Maps between Mode values and zLog's one-byte mode codes, where each constant's ordinal is the
 * code. Reordering the constants therefore changes the file encoding, and both lookups return null
 * when nothing matches.
 */
package lanlalia.formats.zlog.bin;

import lanlalia.field.Mode;

public enum ModeEnum {

	CW("CW"),
	SSB("SSB"),
	FM("FM"),
	AM("AM"),
	RTTY("RTTY"),
	OTHERS("Others");

	private final Mode mode;
	/**
	 * Copy of values(), filled on first lookup so later calls reuse it.
	 */
	private static ModeEnum[] arr;

	ModeEnum(String mode) {
		this.mode = new Mode(mode);
	}

	public Mode toMode() {
		return mode;
	}

	public static ModeEnum valueOf(Mode mode) {
		if (arr == null) {
			arr = values();
		}
		for (ModeEnum m : arr) {
			if (m.mode.equals(mode)) {
				return m;
			}
		}
		return null;
	}

	public static ModeEnum forIndex(int i) {
		if (arr == null) {
			arr = values();
		}
		for (ModeEnum m : arr) {
			if (m.ordinal() == i) {
				return m;
			}
		}
		return null;
	}
}
