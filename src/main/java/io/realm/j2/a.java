package io.realm.j2;

import kotlin.jvm.internal.Intrinsics;

import io.realm.f0;
import io.realm.h0;

public final class a {
    /**
     * Extension-style entry point: the receiver must be non-null, checked before the object is
     * handed to h0.a.
     */
    public static final void deleteFromRealm(f0 realmObject) {
        Intrinsics.h(realmObject, "$this$deleteFromRealm");
        h0.a(realmObject);
    }
}
