/*
 * Stand-in for io.realm.RealmMigration (realm-android-library): run by the Realm stand-in when a
 * configuration with a higher schema version opens a store written with a lower one.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
