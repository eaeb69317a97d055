package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Realm (served, but its native core does not load on the JVM): a query over the
 * stored objects of one class, filtered by field values.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final List<E> found;

    RealmQuery(Realm realm, List<E> objects) {
        this.realm = realm;
        this.found = new ArrayList<>(objects);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        found.removeIf(object -> !Objects.equals(read(object, fieldName), value));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        return found.isEmpty() ? null : found.get(0);
    }

    static Object read(Object object, String fieldName) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }
}
