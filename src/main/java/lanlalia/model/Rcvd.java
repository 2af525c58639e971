/*
 * Exchange for the received direction; the only difference from Sent is the StandardSupport.RCVD
 * name.
 */
package lanlalia.model;

import lanlalia.support.serial.StandardSupport;

public final class Rcvd extends Exchange {

    public Rcvd() {
        super(StandardSupport.RCVD);
    }
}
