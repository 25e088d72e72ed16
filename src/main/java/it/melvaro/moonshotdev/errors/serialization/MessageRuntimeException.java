/*
 * Unchecked exception whose message is the given text; the null check follows super(message)
 * because super must come first.
 */
package it.melvaro.moonshotdev.errors.serialization;

import kotlin.jvm.internal.Intrinsics;

public class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
