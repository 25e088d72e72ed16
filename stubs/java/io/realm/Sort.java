/*
 * Stand-in for io.realm.Sort (realm-android-library): the sort orders the app's queries use.
 */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
