/*
 * Column header line for JARL text logs, whose dates are in JST.
 */
package lanlalia.formats.jarl;

public interface JarlSupport {

    String HEADER = "DATE (JST) TIME   BAND MODE  CALLSIGN      SENTNo      RCVDNo      Mlt    Pts";
}
