/*
 * Stand-in for io.realm.RealmObject (realm-android-library): the static delete the app calls,
 * removing the object from the in-memory store that holds it.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm.Store store = Realm.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(object);
    }
}
