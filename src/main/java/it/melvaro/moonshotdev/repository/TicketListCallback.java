/*
 * Handles the ticket detail reply. A JSON array body is turned into TicketMessage objects with a
 * MessageAdapter bound to the ticket id, sorted by sent date, and passed to the completion. A
 * successful reply without an array body gives an empty list with an ExpectedTypeNetworkException.
 * A failed reply gives an empty list with a new BaseNetworkException instead of the response's own
 * error.
 */
package it.melvaro.moonshotdev.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.deserializers.MessageAdapter;
import it.melvaro.moonshotdev.errors.network.BaseNetworkException;
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException;
import it.melvaro.moonshotdev.model.appentity.TicketMessage;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class TicketListCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
    private final String ticketId;
    /**
     * This may be null; each use below checks it first.
     */
    private final Function2<? super List<TicketMessage>, ? super Throwable, Unit> completion;

    TicketListCallback(String ticketId, Function2<? super List<TicketMessage>, ? super Throwable, Unit> completion) {
        super(1);
        this.ticketId = ticketId;
        this.completion = completion;
    }

    public final void onResponse(ApiResponse networkResponse) {
        Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
        if (networkResponse.isSuccess()) {
            Object data = networkResponse.getBody();
            JsonArray items = !(data instanceof JsonArray) ? null : (JsonArray) data;
            if (items != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // The adapter receives the ticket id, so every message in the reply is parsed
                // against the same ticket.
                gsonBuilder.registerTypeAdapter(TicketMessage.class, new MessageAdapter(this.ticketId));
                Gson gson = gsonBuilder.create();
                Collection<TicketMessage> messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (JsonElement element : items) {
                    messages.add(gson.fromJson(element, TicketMessage.class));
                }
                // This is a sorted copy by sent date. For example, messages sent at 10:05, 09:00
                // and 09:30 arrive as 09:00, 09:30, 10:05.
                List<TicketMessage> sorted = CollectionsKt.sortedWith(messages, new TicketComparator<>());
                // invoke returns Unit, which is never null, so with a completion present this
                // returns after one delivery. Only a null completion falls through, and the
                // guarded code below then does nothing.
                if (this.completion != null && this.completion.invoke(sorted, null) != null) {
                    return;
                }
            }
            // the body was not a list of messages
            if (this.completion != null) {
                this.completion.invoke(CollectionsKt.emptyList(), new ExpectedTypeNetworkException(null, 1, null));
            }
        } else if (this.completion != null) {
            this.completion.invoke(CollectionsKt.emptyList(), new BaseNetworkException(null, 1, null));
        }
    }

    @Override
    public Unit invoke(ApiResponse response) {
        onResponse(response);
        return Unit.INSTANCE;
    }
}
