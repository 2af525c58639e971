/*
 * Turns the serial field's text into a Serial node and writes it back through the value's
 * toString, so decoding and encoding both use this one factory.
 */
package lanlalia.support.field;

import lanlalia.field.Serial;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class SerialFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.SERIAL;
    }

    @Override
    public Class<Serial> getFieldClass() {
        return Serial.class;
    }

    @Override
    public Serial createField(String value) {
        // This factory does not parse the text as a number; it goes to the Serial constructor
        // unchanged.
        return new Serial(value);
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
