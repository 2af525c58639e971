/*
 * Holds the names that the field factories return from getFieldName and that decoders pass to
 * PlainTextDecoder.field. It extends StandardSupport, so any implementer also sees the unqualified
 * record, domain and exchange names.
 */
package lanlalia.support.serial;

import javax.xml.namespace.QName;

/**
 * Qualified names of the log fields. Each uses the lanlalia.org namespace and the lanlalia prefix.
 */
public interface DefaultSupport extends StandardSupport {

    public static final String PREFIX = "lanlalia";
    /**
     * The namespace is this plain string, not a URL, and every constant below uses it.
     */
    public static final String NSURI = "lanlalia.org";

    /**
     * QName equality compares only the namespace and the local part and ignores the prefix, so a
     * lookup needs the namespace string to match exactly.
     */
    public static final QName BAND = new QName(NSURI, "band", PREFIX);
    public static final QName CALL = new QName(NSURI, "call", PREFIX);
    public static final QName CITY = new QName(NSURI, "city", PREFIX);
    public static final QName FREQ = new QName(NSURI, "freq", PREFIX);
    public static final QName MODE = new QName(NSURI, "mode", PREFIX);
    public static final QName NOTES = new QName(NSURI, "notes", PREFIX);
    public static final QName PERSON = new QName(NSURI, "person", PREFIX);
    public static final QName POWER = new QName(NSURI, "power", PREFIX);
    public static final QName RST = new QName(NSURI, "rst", PREFIX);
    public static final QName SERIAL = new QName(NSURI, "serial", PREFIX);
    public static final QName TIME = new QName(NSURI, "time", PREFIX);
}
