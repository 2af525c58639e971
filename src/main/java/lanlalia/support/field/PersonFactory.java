/*
 * Turns the person field's text into a Person node and writes it back through the value's
 * toString, so decoding and encoding both use this one factory.
 */
package lanlalia.support.field;

import lanlalia.field.Person;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class PersonFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.PERSON;
    }

    @Override
    public Class<Person> getFieldClass() {
        return Person.class;
    }

    @Override
    public Person createField(String value) {
        // The text is handed to the Person constructor as is; this factory does no trimming or
        // checking.
        return new Person(value);
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
