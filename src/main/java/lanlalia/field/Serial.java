/*
 * Holds a sent or received serial number as a string field node registered under the SERIAL key,
 * returning it unchanged.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 送信と受信のシリアル番号を表す。
 */
public final class Serial extends FieldNode<String> {
    
    private final String value;
    
    public Serial(final String value) {
        super(DefaultSupport.SERIAL);
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
