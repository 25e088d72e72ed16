/*
 * Base throwable whose message is its type name, worked out on each call rather than stored.
 */
package it.melvaro.moonshotdev.errors.hierarchy;

import kotlin.jvm.internal.Intrinsics;

public class NamedThrowable extends Throwable {
    public final String getTypeName() {
        // Final and bound to the class literal, so every subclass sees "NamedThrowable" here and
        // prefixes it.
        return NamedThrowable.class.getSimpleName();
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        String typeName = getTypeName();
        Intrinsics.checkNotNullExpressionValue(typeName, "getName()");
        return typeName;
    }
}
