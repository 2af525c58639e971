/*
 * Unqualified names, with no namespace, for the document elements and the two exchange directions,
 * also gathered into groups.
 */
package lanlalia.support.serial;

import javax.xml.namespace.QName;

public interface StandardSupport {

    public static final QName RECORD = new QName("record");
    public static final QName DOMAIN = new QName("domain");
    public static final QName SENT = new QName("sent");
    public static final QName RCVD = new QName("rcvd");
    /**
     * DOCUMENTS groups the two document-level names, and EXCHANGES groups the sent and received
     * exchange names.
     */
    public static final QName[] DOCUMENTS = {RECORD, DOMAIN};
    public static final QName[] EXCHANGES = {SENT, RCVD};
}
