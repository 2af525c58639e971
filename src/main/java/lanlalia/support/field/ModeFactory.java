/*
 * Turns the mode field's text into a Mode node and writes it back through the value's toString, so
 * decoding and encoding both go through this one factory.
 */
package lanlalia.support.field;

import lanlalia.field.Mode;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class ModeFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.MODE;
    }

    @Override
    public Class<Mode> getFieldClass() {
        return Mode.class;
    }

    @Override
    public Mode createField(String value) {
        // The text is handed to the Mode constructor as is; this factory does no trimming or
        // checking.
        return new Mode(value);
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
