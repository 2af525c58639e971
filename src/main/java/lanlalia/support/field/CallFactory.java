/*
 * Turns the call field's text into a Call node and writes it back through the value's toString, so
 * decoding and encoding both go through this one factory.
 */
package lanlalia.support.field;

import lanlalia.field.Call;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class CallFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.CALL;
    }

    @Override
    public Class<Call> getFieldClass() {
        return Call.class;
    }

    @Override
    public Call createField(String value) {
        // The text is handed to the Call constructor as is; this factory does no trimming or
        // checking.
        return new Call(value);
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
