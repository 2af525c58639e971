/*
 * Holds free-text remarks as a string field node registered under the NOTES key, returning them
 * unchanged.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 備考を表す。
 */
public final class Notes extends FieldNode<String> {
    
    private final String notes;
    
    public Notes(final String notes) {
        super(DefaultSupport.NOTES);
        this.notes = notes;
    }

    @Override
    public final String getValue() {
        return notes;
    }
}
