/*
 * Stand-in for io.realm.RealmObjectSchema (realm-android-library): the fields of one stored class
 * and their nullability as a migration changes them; transform runs a function on every stored
 * object of the class.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only each field's nullability, so adding, removing or making a field required changes no
 * stored object in this stub, unlike Realm, which alters the stored table; addRealmListField
 * ignores its schema argument, and transform hands the function each in-memory object wrapped in a
 * DynamicRealmObject.
 */
public class RealmObjectSchema {
    private final Realm.Store store;
    private final String className;
    private final Map<String, Boolean> nullable = new HashMap<>();

    RealmObjectSchema(Realm.Store store, String className, Class<?> clazz) {
        this.store = store;
        this.className = className;
        if (clazz != null) {
            for (Field field : Realm.Store.fields(clazz)) {
                nullable.put(field.getName(), !field.getType().isPrimitive() && !RealmList.class.equals(field.getType()));
            }
        }
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (nullable.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        boolean canBeNull = !fieldType.isPrimitive();
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.REQUIRED) {
                canBeNull = false;
            }
        }
        nullable.put(fieldName, canBeNull);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        if (nullable.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        nullable.put(fieldName, false);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkField(fieldName);
        nullable.remove(fieldName);
        return this;
    }

    public boolean isNullable(String fieldName) {
        checkField(fieldName);
        return nullable.get(fieldName);
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        checkField(fieldName);
        this.nullable.put(fieldName, nullable);
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return setNullable(fieldName, !required);
    }

    public RealmObjectSchema transform(Function function) {
        Class<?> clazz = store.classNamed(className);
        if (clazz != null) {
            for (RealmModel object : new ArrayList<>(store.table(clazz).values())) {
                function.apply(new DynamicRealmObject(object));
            }
        }
        return this;
    }

    private void checkField(String fieldName) {
        if (!nullable.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
