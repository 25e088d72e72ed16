/*
 * Stand-in for io.realm.DynamicRealm (realm-android-library): the store a migration sees, through
 * its schema.
 */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(Realm.Store store) {
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
