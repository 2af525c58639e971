/*
 * Holds the transmit power as a string field node registered under the POWER key, returning it
 * unchanged.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 送信出力を表す。
 */
public final class Power extends FieldNode<String> {
    
    private final String power;

    public Power(final String power) {
        super(DefaultSupport.POWER);
        this.power = power;
    }

    @Override
    public final String getValue() {
        return power;
    }
}
