package lanlalia.node;

/**
 * Writes a field back as text. It stands apart from FieldFactory because the factories implement
 * that raw, which would erase this parameter type to the raw Field.
 */
public interface FieldSerializer {

    String serialize(Field<?> node);
}
