/*
 * Holds the column header line of the zLog text format.
 */
package lanlalia.formats.zlog.txt;

public interface ZLogSupport {

	static final String HEADER=""
		+"mon day time  callsign      sent         rcvd      "
		+"multi   MHz mode pts memo";
}
