/*
 * Schema element names in the schema namespace, and the unqualified name attribute that gives each
 * element's target.
 */
package lanlalia.support.valid;

import lanlalia.support.serial.StandardSupport;

import javax.xml.namespace.QName;

public interface SchemaSupport extends StandardSupport {

	final String PREFIX = "schema";
	final String NSURI = "schema.lanlalia.org";

	final QName NAME = new QName("name");
	final QName DOCUMENT = new QName(NSURI, "document", PREFIX);
	final QName EXCHANGE = new QName(NSURI, "exchange", PREFIX);
	final QName FIELD = new QName(NSURI, "field", PREFIX);

	/**
	 * The element names the decoder accepts inside a document.
	 */
	final QName[] SCHEMAS = new QName[] { DOCUMENT, EXCHANGE, FIELD };
}
