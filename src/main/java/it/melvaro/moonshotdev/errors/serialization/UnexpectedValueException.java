/*
 * Reports a value whose type differed from the expected class. The expected class is required, the
 * actual value may be null, and the message is built on each call.
 */
package it.melvaro.moonshotdev.errors.serialization;

import kotlin.jvm.internal.Intrinsics;

public final class UnexpectedValueException extends NamedException {

    private final Class<?> expected;
    private final Object actual;

    public UnexpectedValueException(Class<?> clazz, Object obj) {
        super();
        Intrinsics.checkNotNullParameter(clazz, "expected");
        this.expected = clazz;
        this.actual = obj;
    }

    private final String simpleNameOf(Object obj) {
        String simpleName;
        // Yields "null" when obj is null, so a null actual still formats.
        return (obj == null || (simpleName = obj.getClass().getSimpleName()) == null) ? "null" : simpleName;
    }

    @Override // it.melvaro.moonshotdev.errors.serialization.NamedException, java.lang.Throwable
    public String getMessage() {
        // For Integer.class and "x" this gives "UnexpectedValueException: expected <Integer> but
        // was <String>".
        return simpleNameOf(this) + ": expected <" + this.expected.getSimpleName() + "> but was <" + simpleNameOf(this.actual) + ">";
    }
}
