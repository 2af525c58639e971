package lanlalia.node;

import java.text.ParseException;

import javax.xml.namespace.QName;

/**
 * Makes the fields of one name from their text and writes them back as text. FieldManager finds
 * the implementations through ServiceLoader.
 */
public interface FieldFactory<F extends Field<?>> extends FieldSerializer {

    QName getFieldName();

    Class<? extends F> getFieldClass();

    F createField(String value) throws ParseException;
}
