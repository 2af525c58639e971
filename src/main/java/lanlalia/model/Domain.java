/*
 * Ordered container of Documents whose getAllRecords recurses into each child. Nested domains
 * therefore flatten into one array, with records in child order.
 */
package lanlalia.model;

import lanlalia.node.Node;
import lanlalia.support.serial.StandardSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A group of documents; domains may nest.
 */
public final class Domain extends Document {

    public Domain() {
        super(StandardSupport.DOMAIN);
    }

    public void addChild(final Document child) {
        super.addChild(child);
    }

    @Override
    public Record[] getAllRecords() {
        final List<Record> records = new ArrayList<>();
        // Iterating also yields any fields set on the domain. Only Document nodes are followed, so
        // fields add no records.
        for (Node node : this) {
            if (node instanceof Document) {
                records.addAll(Arrays.asList(((Document) node).getAllRecords()));
            }
        }
        return records.toArray(new Record[0]);
    }
}
