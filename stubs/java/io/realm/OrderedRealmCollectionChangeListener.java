/*
 * Stand-in for io.realm.OrderedRealmCollectionChangeListener (realm-android-library).
 */
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T collection, OrderedCollectionChangeSet changeSet);
}
