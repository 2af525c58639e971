/*
 * Turns the city field's text into a City node and writes it back through the value's toString, so
 * decoding and encoding both go through this one factory.
 */
package lanlalia.support.field;

import lanlalia.field.City;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class CityFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.CITY;
    }

    @Override
    public Class<City> getFieldClass() {
        return City.class;
    }

    @Override
    public City createField(String value) {
        // The text is handed to the City constructor as is; this factory does no trimming or
        // checking.
        return new City(value);
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
