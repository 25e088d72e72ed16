/*
 * Stand-in for io.realm.internal.RealmObjectProxy (realm-android-library): the type of Realm's
 * generated managed proxies. The in-memory Realm stand-in makes no proxies, so no object is one.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
