/*
 * Converts the time field between text and Time nodes using RFC3339, which does both the parsing
 * and the formatting. Each factory owns one RFC3339 instance and reuses it for every call.
 */
package lanlalia.support.field;

import lanlalia.field.Time;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;
import lanlalia.support.serial.RFC3339;

import java.text.ParseException;

import javax.xml.namespace.QName;

public final class TimeFactory implements FieldFactory {

    private final RFC3339 rfc3339;

    public TimeFactory() {
        this.rfc3339 = new RFC3339();
    }

    @Override
    public QName getFieldName() {
        return DefaultSupport.TIME;
    }

    @Override
    public Class<Time> getFieldClass() {
        return Time.class;
    }

    @Override
    public Time createField(String value) throws ParseException {
        // Text that RFC3339 rejects raises ParseException to the caller.
        return rfc3339.parse(value);
    }

    @Override
    public String serialize(Field<?> node) {
        // The node is cast to Time, so passing any other Field class throws ClassCastException.
        return rfc3339.format((Time) node);
    }

}
