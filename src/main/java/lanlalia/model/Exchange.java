package lanlalia.model;

import lanlalia.node.ElementNode;

import javax.xml.namespace.QName;

/**
 * The fields exchanged in one direction of a contact.
 */
public abstract class Exchange extends ElementNode {

    public Exchange(final QName name) {
        super(name);
    }
}
