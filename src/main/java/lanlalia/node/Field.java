package lanlalia.node;

/**
 * A leaf node that carries one value.
 */
public interface Field<V> extends Node {

    V getValue();
}
