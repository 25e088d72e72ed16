/*
 * Base throwable whose message is its type name, read fresh on each call.
 */
package it.melvaro.moonshotdev.errors.permission;

import kotlin.jvm.internal.Intrinsics;

public class SimpleNamedException extends Throwable {
    public final String getTypeName() {
        // Class literal, so subclasses still see "SimpleNamedException".
        return SimpleNamedException.class.getSimpleName();
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        String typeName = getTypeName();
        Intrinsics.checkNotNullExpressionValue(typeName, "getName()");
        return typeName;
    }
}
