/*
 * Holds the contacted station's call sign as a string field node registered under the CALL key,
 * returning it unchanged.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 相手局のコールサインを表す。
 */
public final class Call extends FieldNode<String> {

    private final String callSign;

    public Call(final String callSign) {
        super(DefaultSupport.CALL);
        this.callSign = callSign;
    }

    @Override
    public final String getValue() {
        return callSign;
    }
}
