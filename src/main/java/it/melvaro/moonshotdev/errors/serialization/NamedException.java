/*
 * Base throwable that stores "NamedException" as its type name at construction and returns it as
 * the message, unless a subclass overrides getMessage.
 */
package it.melvaro.moonshotdev.errors.serialization;

import kotlin.jvm.internal.Intrinsics;

public class NamedException extends Throwable {
    private final String typeName;

    public NamedException() {
        String name = getTypeName();
        Intrinsics.checkNotNullExpressionValue(name, "getName()");
        this.typeName = name;
    }

    public final String getTypeName() {
        // Class literal, so every subclass stores "NamedException" too.
        return NamedException.class.getSimpleName();
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.typeName;
    }
}
