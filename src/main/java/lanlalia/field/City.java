/*
 * Holds the contacted station's city as a string field node registered under the CITY key,
 * returning it unchanged.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 相手局の市区町村を表す。
 */
public final class City extends FieldNode<String> {
    
    private final String name;
    
    public City(final String name) {
        super(DefaultSupport.CITY);
        this.name = name;
    }
    
    @Override
    public final String getValue() {
        return name;
    }
}
