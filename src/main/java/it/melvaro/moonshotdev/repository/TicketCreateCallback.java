/*
 * Handles the reply to sending a ticket message. On success it builds a local TicketMessage with a
 * new random UUID, the sent text, the current time and the ticket id, and passes it to the
 * callback if one was given. On failure it passes null with the response's error.
 */
package it.melvaro.moonshotdev.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.model.appentity.TicketMessage;

import java.util.Date;
import java.util.UUID;

final class TicketCreateCallback extends Lambda<Unit> implements Function1<ApiResponse, Unit> {
    /**
     * This may be null, because TicketRepository passes the caller's function without a check;
     * every invoke below is guarded.
     */
    final Function2<? super TicketMessage, ? super Throwable, Unit> $callback;
    final String $id;
    final String $testo;

    public final void onResponse(ApiResponse networkResponse) {
        Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
        if (networkResponse.isSuccess()) {
            String randomUUID = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(randomUUID, "UUID.randomUUID().toString()");
            // Nothing from the reply body is used here; the message id and date are generated on
            // the spot.
            TicketMessage ticketMessage = new TicketMessage(randomUUID, this.$testo, new Date(), true, null, this.$id);
            Function2<? super TicketMessage, ? super Throwable, Unit> function2 = this.$callback;
            if (function2 != null) {
                function2.invoke(ticketMessage, null);
                return;
            }
            return;
        }
        Function2<? super TicketMessage, ? super Throwable, Unit> function22 = this.$callback;
        if (function22 != null) {
            function22.invoke(null, networkResponse.getError());
        }
    }

    @Override
    public Unit invoke(ApiResponse response) {
        onResponse(response);
        return Unit.INSTANCE;
    }

    /**
     * The arguments come in the order text, then ticket id, which is the reverse of createTicket's
     * parameters.
     */
    TicketCreateCallback(String testo, String ticketId, Function2 callback) {
        super(1);
        this.$testo = testo;
        this.$id = ticketId;
        this.$callback = callback;
    }
}
