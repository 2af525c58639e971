/*
 * Turns the rst field's text into an RST node by reading it as an int, and writes the value back
 * with toString.
 */
package lanlalia.support.field;

import lanlalia.field.RST;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class RSTFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.RST;
    }

    @Override
    public Class<RST> getFieldClass() {
        return RST.class;
    }

    @Override
    public RST createField(String value) {
        // "599" gives 599, while text that is not a whole number, such as "59+", throws
        // NumberFormatException.
        return new RST(Integer.parseInt(value));
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
