/*
 * Stand-in for io.realm.RealmList (realm-android-library): a list field of a stored model; the
 * Realm stand-in copies it element by element when the model is stored.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
