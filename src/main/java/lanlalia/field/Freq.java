/*
 * Field node that keeps one int, boxed once in the constructor, and hands DefaultSupport.FREQ to
 * its FieldNode superclass.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 周波数を kHz で表す。
 */
public final class Freq extends FieldNode<Integer> {

    private final Integer freq;

    public Freq(final int freq) {
        super(DefaultSupport.FREQ);
        this.freq = freq;
    }

    @Override
    public final Integer getValue() {
        return freq;
    }
}
