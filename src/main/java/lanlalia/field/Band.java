/*
 * Field node that keeps one int, boxed once in the constructor, and hands DefaultSupport.BAND to
 * its FieldNode superclass.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * 周波数帯を kHz で表す。
 */
public final class Band extends FieldNode<Integer> {

    private final Integer band;

    public Band(final int band) {
        super(DefaultSupport.BAND);
        this.band = band;
    }

    @Override
    public final Integer getValue() {
        return band;
    }
}
