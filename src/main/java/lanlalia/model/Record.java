/*
 * Leaf Document for one contact. Its fields live in ElementNode's map, while the sent and received
 * exchanges are held in their own fields rather than as children. getAllRecords returns an array
 * holding just this record. The iterator yields the fields, then sent, then received, and skips
 * either exchange when it is null.
 */
package lanlalia.model;

import lanlalia.node.Field;
import lanlalia.node.Node;
import lanlalia.support.serial.StandardSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One contact, with the exchanges sent and received.
 */
public final class Record extends Document {

    private Sent sent;
    private Rcvd rcvd;

    public Record() {
        super(StandardSupport.RECORD);
    }

    public Sent getSent() {
        return sent;
    }

    public void setSent(final Sent sent) {
        this.sent = sent;
    }

    public Rcvd getRcvd() {
        return rcvd;
    }

    public void setRcvd(final Rcvd rcvd) {
        this.rcvd = rcvd;
    }

    /**
     * Returns null when there is no sent exchange or it has no such field.
     */
    public <F extends Field<?>> F getSentField(final Class<F> type) {
        return (sent != null) ? sent.getField(type) : null;
    }

    /**
     * Returns null when there is no received exchange or it has no field of that class.
     */
    public <F extends Field<?>> F getRcvdField(final Class<F> type) {
        return (rcvd != null) ? rcvd.getField(type) : null;
    }

    @Override
    public Record[] getAllRecords() {
        return new Record[] {this};
    }

    @Override
    public Iterator<Node> iterator() {
        // ElementNode children are not included here; only the fields and the two exchanges are
        // yielded.
        final List<Node> nodes = new ArrayList<Node>(getFields());
        if (sent != null) {
            nodes.add(sent);
        }
        if (rcvd != null) {
            nodes.add(rcvd);
        }
        return nodes.iterator();
    }
}
