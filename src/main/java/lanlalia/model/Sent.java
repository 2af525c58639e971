/*
 * Exchange for the sent direction; the only difference from Rcvd is the StandardSupport.SENT name.
 */
package lanlalia.model;

import lanlalia.support.serial.StandardSupport;

public final class Sent extends Exchange {

    public Sent() {
        super(StandardSupport.SENT);
    }
}
