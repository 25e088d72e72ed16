/*
 * Names a class whose deserialization failed. The message is built on each call from the runtime
 * simple name and the target's canonical name, ignoring the parent's stored name.
 */
package it.melvaro.moonshotdev.errors.serialization;

import kotlin.jvm.internal.Intrinsics;

public final class DeserializationException extends NamedException {

    private final Class<?> targetClass;

    public DeserializationException(Class<?> clazz) {
        super();
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.targetClass = clazz;
    }

    private final String simpleNameOf(Object obj) {
        String simpleName;
        // Returns "null" for a null object or a null simple name.
        return (obj == null || (simpleName = obj.getClass().getSimpleName()) == null) ? "null" : simpleName;
    }

    @Override // it.melvaro.moonshotdev.errors.serialization.NamedException, java.lang.Throwable
    public String getMessage() {
        // For String.class this gives "DeserializationException: Deserialization of
        // java.lang.String failed >".
        return simpleNameOf(this) + ": Deserialization of " + this.targetClass.getCanonicalName() + " failed >";
    }
}
