/*
 * Stand-in for io.realm.FieldAttribute (realm-android-library): the attributes of a schema field.
 */
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
