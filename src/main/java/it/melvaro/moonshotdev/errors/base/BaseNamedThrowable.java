/*
 * Throwable whose message is a fixed type name stored when it is built, not any text passed in.
 * The no-argument and marker constructors both funnel into the one-argument constructor, which
 * fills name for getMessage.
 */
package it.melvaro.moonshotdev.errors.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseNamedThrowable extends Throwable {
    private final String name;

    public BaseNamedThrowable() {
        this(null, 1, null);
    }

    public BaseNamedThrowable(Throwable cause) {
        String name = getTypeName();
        Intrinsics.checkNotNullExpressionValue(name, "getName()");
        this.name = name;
    }

    public /* synthetic */ BaseNamedThrowable(Throwable th, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of i2 set means the caller left th out, so null is used in its place.
        this((i2 & 1) != 0 ? null : th);
    }

    public final String getTypeName() {
        // Uses the class literal rather than getClass(), so subclasses also get
        // "BaseNamedThrowable".
        return BaseNamedThrowable.class.getSimpleName();
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.name;
    }
}
