/*
 * Holds zLog all-bands header text: a title line and a column line.
 */
package lanlalia.formats.zlog.all;

public interface ZLogSupport {

	static final String HEADER1 = "zLog for Windows";
	static final String HEADER2 =
		"Date       Time  Callsign    RSTs ExSent RSTr ExRcvd  Mult  Mult2 MHz  Mode Pt Memo";
}
