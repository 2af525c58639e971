package lanlalia.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A named node with fields, one per field class, and child nodes. Iterating it yields the fields
 * first, then the children.
 */
public abstract class ElementNode implements Node {

    private final QName name;
    private final Map<Class<?>, Field<?>> fields = new LinkedHashMap<>();
    private final List<Node> children = new ArrayList<>();

    public ElementNode(final QName name) {
        this.name = name;
    }

    @Override
    public final QName getName() {
        return name;
    }

    public final <F extends Field<?>> void setField(final Class<F> type, final F field) {
        fields.put(type, field);
    }

    /**
     * Returns null when no field of that class is set.
     */
    public final <F extends Field<?>> F getField(final Class<F> type) {
        return type.cast(fields.get(type));
    }

    public final Collection<Field<?>> getFields() {
        return Collections.unmodifiableCollection(fields.values());
    }

    protected void addChild(final Node child) {
        children.add(child);
    }

    @Override
    public Iterator<Node> iterator() {
        final List<Node> nodes = new ArrayList<Node>(fields.values());
        nodes.addAll(children);
        return nodes.iterator();
    }
}
