package lanlalia.node;

import javax.xml.namespace.QName;

/**
 * A named node of a log sheet tree. Iterating a node yields its direct children.
 */
public interface Node extends Iterable<Node> {

    QName getName();
}
