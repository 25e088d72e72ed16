/*
 * Stand-in for io.realm.DynamicRealmObject (realm-android-library): a stored object written by
 * field name during a migration. A field the model class no longer declares is not written.
 */
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject {
    private final RealmModel object;

    DynamicRealmObject(RealmModel object) {
        this.object = object;
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    private void set(String fieldName, Object value) {
        for (Field field : Realm.Store.fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    field.set(object, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
