package io.realm.j2;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmModel;
import io.realm.RealmObject;

public final class a {
    /**
     * Extension-style entry point: the receiver must be non-null, checked before the object is
     * handed to RealmObject.deleteFromRealm.
     */
    public static final void deleteFromRealm(RealmModel realmObject) {
        Intrinsics.checkNotNullParameter(realmObject, "$this$deleteFromRealm");
        RealmObject.deleteFromRealm(realmObject);
    }
}
