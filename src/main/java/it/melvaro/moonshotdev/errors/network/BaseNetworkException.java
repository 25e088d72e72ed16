/*
 * Base for the network exceptions, storing a fixed type name at construction and returning it as
 * the message. Subclasses reach it through the marker constructor and mostly override getMessage
 * with richer text.
 */
package it.melvaro.moonshotdev.errors.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseNetworkException extends Throwable {
    private final String name;

    public BaseNetworkException() {
        this(null, 1, null);
    }

    public BaseNetworkException(Throwable cause) {
        // getTypeName is final and reads only a class literal, so it is usable here before
        // subclass fields are set.
        String name = getTypeName();
        Intrinsics.checkNotNullExpressionValue(name, "getName()");
        this.name = name;
    }

    public /* synthetic */ BaseNetworkException(Throwable th, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of i2 set means th was omitted, so null is used.
        this((i2 & 1) != 0 ? null : th);
    }

    public final String getTypeName() {
        // Subclasses prefix their messages with this fixed "BaseNetworkException".
        return BaseNetworkException.class.getSimpleName();
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.name;
    }
}
