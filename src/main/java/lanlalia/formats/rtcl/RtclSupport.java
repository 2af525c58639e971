/*
 * Holds the RTCL column header line shared with implementing classes.
 */
package lanlalia.formats.rtcl;

public interface RtclSupport {

	static final String HEADER =
		"DATE (JST) TIME FREQUENCY MODE CALLSIGN      SENTNo       RCVDNo       Mlt    Pts";
}
