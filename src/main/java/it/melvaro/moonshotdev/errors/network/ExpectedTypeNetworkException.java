/*
 * Network exception that names the type a response was expected to have, if one was given.
 * getMessage picks between two texts on whether expectedType is null.
 */
package it.melvaro.moonshotdev.errors.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExpectedTypeNetworkException extends BaseNetworkException {
    private final Class<?> expectedType;

    public ExpectedTypeNetworkException() {
        this(null);
    }

    public ExpectedTypeNetworkException(Class<?> cls) {
        // Marker call with bit 0 set, so the parent gets a null cause.
        super(null, 1, null);
        this.expectedType = cls;
    }

    public /* synthetic */ ExpectedTypeNetworkException(Class cls, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : cls);
    }

    @Override // it.melvaro.moonshotdev.errors.network.BaseNetworkException, java.lang.Throwable
    public String getMessage() {
        // For String.class this yields "BaseNetworkException: ExpectedTypeNetworkException
        // expected java.lang.String"; getCanonicalName can be null for anonymous or local classes.
        if (this.expectedType != null) {
            return super.getTypeName() + ": " + ExpectedTypeNetworkException.class.getSimpleName() + " expected " + this.expectedType.getCanonicalName();
        }
        // Chosen for the no-argument constructor, where expectedType is null.
        return super.getTypeName() + ": " + ExpectedTypeNetworkException.class.getSimpleName() + ". Not a json";
    }
}
