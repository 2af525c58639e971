package lanlalia.node;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import javax.xml.namespace.QName;

/**
 * Finds the FieldFactory providers and keeps one cache of made fields per field name.
 */
public final class FieldManager {

    private final Map<QName, FieldFactory<?>> factories = new HashMap<>();
    private final Map<QName, Cache> caches = new HashMap<>();

    public FieldManager() {
        ClassLoader cl = FieldManager.class.getClassLoader();
        for (FieldFactory<?> f : ServiceLoader.load(FieldFactory.class, cl)) {
            factories.put(f.getFieldName(), f);
        }
    }

    /**
     * Returns null when no factory makes fields of that name.
     */
    public FieldFactory<?> getFactory(final QName name) {
        return factories.get(name);
    }

    public Cache getCache(final QName name) {
        Cache cache = caches.get(name);
        if (cache == null) {
            cache = new Cache(getFactory(name));
            caches.put(name, cache);
        }
        return cache;
    }

    /**
     * Makes each field once per text and sets it on the nodes it is given.
     */
    public static final class Cache {

        private final FieldFactory<?> factory;
        private final Map<String, Field<?>> fields = new HashMap<>();

        private Cache(final FieldFactory<?> factory) {
            this.factory = factory;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void set(final ElementNode node, final Object value) throws ParseException {
            final String text = value.toString();
            Field<?> field = fields.get(text);
            if (field == null) {
                field = factory.createField(text);
                fields.put(text, field);
            }
            node.setField((Class) factory.getFieldClass(), field);
        }
    }
}
