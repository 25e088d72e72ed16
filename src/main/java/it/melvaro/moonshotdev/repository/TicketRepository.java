/*
 * Sends ticket requests through the ticket API. createTicket posts a message and loadTickets
 * fetches a ticket's messages. Each wraps the caller's function in a callback object and hands the
 * request to the request manager, so results arrive only through those functions.
 */
package it.melvaro.moonshotdev.repository;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.data.query.QueryProvider;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.model.appentity.TicketMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TicketRepository {
    private final RequestManager requestManager;
    private final ApiProvider requestProvider;

    /**
     * The Realm configuration is checked for null but not stored, and the class keeps no local
     * data.
     */
    public TicketRepository(RealmConfiguration realmConfiguration, RequestManager requestManager, ApiProvider requestProvider) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        this.requestManager = requestManager;
        this.requestProvider = requestProvider;
        // This runs once per construction, and its result is discarded.
        QueryProvider.Companion.getEmptyQueries();
    }

    /**
     * callback is not null-checked here, and TicketCreateCallback guards every use of it.
     */
    public final void createTicket(String ticketId, String testo, Function2<? super TicketMessage, ? super Throwable, Unit> callback) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(testo, "testo");
        // The text goes into the request and also into the message built locally on success.
        ApiRequest request = this.requestProvider.getTicketApi().sendMessage(ticketId, testo, new TicketCreateCallback(testo, ticketId, callback));
        this.requestManager.sendRequest(request);
    }

    public final void loadTickets(String ticketId, Function2<? super List<TicketMessage>, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        // completion may also be null; TicketListCallback checks it before each call.
        ApiRequest request = this.requestProvider.getTicketApi().getTicketDetail(ticketId, new TicketListCallback(ticketId, completion));
        this.requestManager.sendRequest(request);
    }
}
