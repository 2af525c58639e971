/*
 * Abstract base for leaf fields: it holds a qualified name and reports no children. Equality and
 * hashing come from that name together with the value that each subclass supplies through
 * getValue.
 */
package lanlalia.node;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import javax.xml.namespace.QName;

/**
 * Base of the field classes. Two fields are equal when their names and values are equal.
 */
public abstract class FieldNode<V> implements Field<V> {

    private final QName name;

    public FieldNode(final QName name) {
        this.name = name;
    }

    @Override
    public final QName getName() {
        return name;
    }

    @Override
    public final Iterator<Node> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean equals(final Object obj) {
        // The test is against FieldNode, not the concrete class, so fields of two different
        // subclasses are equal when their names and values agree.
        if (!(obj instanceof FieldNode)) {
            return false;
        }
        final FieldNode<?> f = (FieldNode<?>) obj;
        return name.equals(f.getName()) && Objects.equals(getValue(), f.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, getValue());
    }
}
