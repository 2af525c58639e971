/*
 * Column header line and a dashed rule that HltstEncoder prints before any record.
 */
package lanlalia.formats.hltst;

public interface HltstSupport {

    String HEADER1 = "MM/DD HH:MM CallSign   Rst  Sent   Rst Rcv     Multi  P  Ope    MHz  Mode";
    String HEADER2 = "-------------------------------------------------------------------------";
}
