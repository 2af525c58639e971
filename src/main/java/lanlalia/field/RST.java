/*
 * Field node that keeps one int, boxed once in the constructor, and hands DefaultSupport.RST to
 * its FieldNode superclass.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

/**
 * RST レポートを表す。
 */
public final class RST extends FieldNode<Integer> {

    private final Integer rst;

    public RST(final int rst) {
        super(DefaultSupport.RST);
        this.rst = rst;
    }

    @Override
    public final Integer getValue() {
        return rst;
    }
}
