/*
 * Throwable that carries a map of string messages; a null map is rejected, and the same map object
 * is kept and returned, so later edits to it show through getMessages.
 */
package it.melvaro.moonshotdev.errors.messages;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class MessagesException extends Throwable {
    private final HashMap<String, String> messages;

    public MessagesException(HashMap<String, String> hashMap) {
        super();
        Intrinsics.checkNotNullParameter(hashMap, "messages");
        this.messages = hashMap;
    }

    public final HashMap<String, String> getMessages() {
        return this.messages;
    }
}
