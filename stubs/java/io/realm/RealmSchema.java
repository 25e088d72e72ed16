/*
 * Stand-in for io.realm.RealmSchema (realm-android-library): the classes of one in-memory store by
 * their simple names, as a migration reads and creates them.
 */
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * get builds and caches a schema from the store's class of that name; create throws whenever get
 * finds one.
 */
public class RealmSchema {
    private final Realm.Store store;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        RealmObjectSchema schema = classes.get(className);
        if (schema == null) {
            Class<?> clazz = store.classNamed(className);
            if (clazz != null) {
                schema = new RealmObjectSchema(store, className, clazz);
                classes.put(className, schema);
            }
        }
        return schema;
    }

    public RealmObjectSchema create(String className) {
        if (get(className) != null) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(store, className, null);
        classes.put(className, schema);
        return schema;
    }
}
