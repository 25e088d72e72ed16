/*
 * Stand-in for io.realm.Case (realm-android-library): case sensitivity of string predicates.
 */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
