/*
 * Stand-in for io.realm.RealmModel (realm-android-library): the marker interface of stored models.
 */
package io.realm;

public interface RealmModel {
}
