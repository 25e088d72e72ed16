/*
 * Base throwable whose message is its own type name, worked out on each call.
 */
package it.melvaro.moonshotdev.errors.naming;

import kotlin.jvm.internal.Intrinsics;

public class TypeNameException extends Throwable {
    public final String getTypeName() {
        // Bound to the class literal, so subclasses prefix "TypeNameException" rather than their
        // own name.
        return TypeNameException.class.getSimpleName();
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        String typeName = getTypeName();
        Intrinsics.checkNotNullExpressionValue(typeName, "getName()");
        return typeName;
    }
}
