/*
 * Turns the notes field's text into a Notes node and writes it back through the value's toString,
 * so decoding and encoding both use this one factory.
 */
package lanlalia.support.field;

import lanlalia.field.Notes;
import lanlalia.node.Field;
import lanlalia.node.FieldFactory;
import lanlalia.support.serial.DefaultSupport;

import javax.xml.namespace.QName;

public final class NotesFactory implements FieldFactory {

    @Override
    public QName getFieldName() {
        return DefaultSupport.NOTES;
    }

    @Override
    public Class<Notes> getFieldClass() {
        return Notes.class;
    }

    @Override
    public Notes createField(String value) {
        // The text is handed to the Notes constructor as is; this factory does no trimming or
        // checking.
        return new Notes(value);
    }

    @Override
    public String serialize(Field<?> node) {
        return node.getValue().toString();
    }

}
