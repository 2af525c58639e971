/*
 * Turns the freq field's text into a Freq node by reading it as an int, and writes the value back
 * with toString. It declares the wider FieldNode types in its signatures.
 */
package lanlalia.support.field;

import lanlalia.field.Freq;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class FreqFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.FREQ;
    }

    @Override
    public Class<? extends FieldNode<?>> getFieldClass() {
        return Freq.class;
    }

    @Override
    public FieldNode<?> createField(String value) {
        // Only whole numbers parse: "14025" works, while "14.025" throws NumberFormatException.
        return new Freq(Integer.parseInt(value));
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
