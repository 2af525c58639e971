/*
 * Holds the contact mode as a string field node registered under the MODE key, returning it
 * unchanged.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 交信モードを表す。
 */
public final class Mode extends FieldNode<String> {
    
    private final String mode;

    public Mode(final String mode) {
        super(DefaultSupport.MODE);
        this.mode = mode;
    }

    @Override
    public final String getValue() {
        return mode;
    }
}
