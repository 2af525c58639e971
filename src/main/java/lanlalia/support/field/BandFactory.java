/*
 * Turns the band field's text into a Band node by reading it as an int, and writes the value back
 * with toString.
 */
package lanlalia.support.field;

import lanlalia.field.Band;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class BandFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.BAND;
    }

    @Override
    public Class<Band> getFieldClass() {
        return Band.class;
    }

    @Override
    public Band createField(String value) {
        // The text must be a whole number; "3.5" throws NumberFormatException, which is why
        // PlainTextDecoder.band converts MHz to whole kHz first.
        return new Band(Integer.parseInt(value));
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
