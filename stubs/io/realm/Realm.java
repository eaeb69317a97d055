package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (served, but its native core does not load on the JVM): an in-memory object
 * store that lives as long as the application process, with the public calls the app makes.
 * Writes must happen inside a transaction, as with Realm.
 */
public class Realm implements java.io.Closeable {
    private static final Map<Class<?>, List<RealmModel>> store = new LinkedHashMap<>();
    private static final Realm instance = new Realm();
    private static Context application;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Opens the store for this application; a new application process starts empty. */
    public static synchronized void init(Context context) {
        if (context.getApplicationContext() != application) {
            application = context.getApplicationContext();
            store.clear();
            instance.inTransaction = false;
        }
    }

    public static Realm getDefaultInstance() {
        return instance;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, objects(clazz));
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
    }

    /** Stores a copy of the object and returns the stored one. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        E stored = copy(object);
        objects((Class<E>) object.getClass()).add(stored);
        return stored;
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealm(object);
        }
    }

    /** Copies of the stored objects, detached from the store. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    @Override
    public void close() {
    }

    void delete(RealmModel object) {
        checkInTransaction();
        List<RealmModel> objects = store.get(object.getClass());
        if (objects == null || objects.stream().noneMatch(stored -> stored == object)) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        objects.removeIf(stored -> stored == object);
    }

    private <E extends RealmModel> List<E> objects(Class<E> clazz) {
        return (List<E>) store.computeIfAbsent(clazz, key -> new ArrayList<>());
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> type = object.getClass(); type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
