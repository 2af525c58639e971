/*
 * Holds the contacted operator's name as a string field node registered under the PERSON key,
 * returning it unchanged.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 相手局のオペレーター名を表す。
 */
public final class Person extends FieldNode<String> {
    
    private final String name;

    public Person(final String name) {
        super(DefaultSupport.PERSON);
        this.name = name;
    }

    @Override
    public final String getValue() {
        return name;
    }
}
