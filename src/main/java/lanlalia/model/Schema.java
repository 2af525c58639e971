package lanlalia.model;

import lanlalia.node.ElementNode;
import lanlalia.node.Node;

import javax.xml.namespace.QName;

/**
 * A schema node, named by its kind, whose children are schemas too.
 */
public abstract class Schema extends ElementNode {

    public Schema(final QName name) {
        super(name);
    }

    /**
     * Returns true when the node has the shape this schema describes.
     */
    public abstract boolean validate(Node node);
}
