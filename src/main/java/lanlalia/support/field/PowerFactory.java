/*
 * Turns the power field's text into a Power node and writes it back through the value's toString,
 * so decoding and encoding both use this one factory.
 */
package lanlalia.support.field;

import lanlalia.field.Power;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class PowerFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.POWER;
    }

    @Override
    public Class<Power> getFieldClass() {
        return Power.class;
    }

    @Override
    public Power createField(String value) {
        // Power is built from the text itself, not from a parsed number, so this factory accepts
        // any text.
        return new Power(value);
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
