package lanlalia.model;

import lanlalia.node.ElementNode;

import javax.xml.namespace.QName;

/**
 * A log sheet document: a single Record or a Domain of documents.
 */
public abstract class Document extends ElementNode {

    public Document(final QName name) {
        super(name);
    }

    /**
     * Returns the records of this subtree in document order.
     */
    public abstract Record[] getAllRecords();
}
