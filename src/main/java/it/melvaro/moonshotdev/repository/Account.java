/*
 * Returns the support tickets either from the Realm store, when the TICKET_LIST mark is up to date
 * and no refresh is forced, or from the network, whose answer then replaces everything stored.
 * Creating a ticket clears that mark, so the next fetch goes to the network. On the stored path,
 * completion is called before fetchTickets returns; on the network path, it is called from the
 * request callback. The selected ticket lives only in a field of this object.
 */
package it.melvaro.moonshotdev.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.contacts.cache.Practice;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.deserializers.TicketDeserializer;
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Complaint;
import it.melvaro.moonshotdev.utils.ModelCacheManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The user's support tickets (api/ticketing/lista), cached in Realm while TICKET_LIST is up to
 * date; the list screen's selected ticket; new tickets (api/ticketing/inserisci), answered with
 * the new ticket's id.
 */
public final class Account {
    private final ModelCacheManager modelCacheManager;
    private final RealmConfiguration realmConfiguration;
    private final RequestManager requestManager;
    private final ApiProvider requestProvider;
    /**
     * Held in memory only, and never stored or cleared by this class.
     */
    private Complaint selectedTicket;

    public Account(ModelCacheManager modelCacheManager, RealmConfiguration realmConfiguration, RequestManager requestManager, ApiProvider requestProvider) {
        this.modelCacheManager = modelCacheManager;
        this.realmConfiguration = realmConfiguration;
        this.requestManager = requestManager;
        this.requestProvider = requestProvider;
    }

    /**
     * Bit 0 of mask means forceRefresh was omitted. For example, mask 1 gives false whatever
     * forceRefresh holds, while mask 0 passes it through. marker plays no part.
     */
    public static void fetchTickets$default(Account account, boolean forceRefresh, Function2<? super List<Complaint>, ? super Throwable, Unit> completion, int mask, Object marker) {
        account.fetchTickets((mask & 1) != 0 ? false : forceRefresh, completion);
    }

    /**
     * Same as fetchTickets(false, completion): the stored list is used while it is up to date.
     */
    public final void fetchTickets(Function2<? super List<Complaint>, ? super Throwable, Unit> completion) {
        fetchTickets(false, completion);
    }

    public final void fetchTickets(boolean forceRefresh, final Function2<? super List<Complaint>, ? super Throwable, Unit> completion) {
        // Skipped when forceRefresh is true, so a forced call always makes a request.
        if (!forceRefresh && modelCacheManager.isUpToDate(ModelCacheManager.ApiName.TICKET_LIST)) {
            RealmStore<Complaint, Practice> store = new RealmStore<>(Practice.class, realmConfiguration);
            List<Complaint> cached = store.findAll();
            // The store is closed before completion runs, so completion gets the list from
            // findAll, not an open store.
            store.close();
            completion.invoke(cached, null);
            return;
        }
        requestManager.sendRequest(requestProvider.getMessageApi().getMessages((ApiResponse response) -> {
            if (!response.isSuccess()) {
                // Failures still pass a non-null list, which is empty, together with the error.
                completion.invoke(new ArrayList<Complaint>(), response.getError());
                return Unit.INSTANCE;
            }
            // Any body that isn't a JSON array, including a null one, is treated as a type error
            // instead of being parsed.
            if (!(response.getBody() instanceof JsonArray)) {
                completion.invoke(new ArrayList<Complaint>(), new ExpectedTypeNetworkException(null, 1, null));
                return Unit.INSTANCE;
            }
            // Each element is read through TicketDeserializer, one Complaint per array item, in
            // array order.
            Gson gson = new GsonBuilder().registerTypeAdapter(Complaint.class, new TicketDeserializer()).create();
            List<Complaint> tickets = new ArrayList<>();
            for (JsonElement element : (JsonArray) response.getBody()) {
                tickets.add(gson.fromJson(element, Complaint.class));
            }
            RealmStore<Complaint, Practice> store = new RealmStore<>(Practice.class, realmConfiguration);
            // Everything stored is deleted before the new list is saved, so tickets missing from
            // the reply don't survive.
            store.deleteAllSync(store.findAll(), null);
            store.saveAllSync(tickets, null);
            store.close();
            // The mark is saved only after the data is stored, dated by the server's response date
            // or, when there is none, by the device clock.
            modelCacheManager.saveLastUpdate(ModelCacheManager.ApiName.TICKET_LIST, response.getDate() != null ? response.getDate() : new Date());
            // Completion gets the freshly parsed list, not a read back from the store.
            completion.invoke(tickets, null);
            return Unit.INSTANCE;
        }));
    }

    public final void selectTicket(Complaint ticket) {
        this.selectedTicket = ticket;
    }

    public final Complaint getSelectedTicket() {
        return selectedTicket;
    }

    public final void createTicket(String tipo, String testo, final Function2<? super String, ? super Throwable, Unit> completion) {
        requestManager.sendRequest(requestProvider.getMessageApi().sendMessage(tipo, testo, (ApiResponse response) -> {
            if (response.isSuccess()) {
                // Cleared before completion runs, so a fetch started from the completion already
                // goes to the network.
                modelCacheManager.invalidate(ModelCacheManager.ApiName.TICKET_LIST);
                // The new id is the body's "idTicket" string. It is null when the body isn't a
                // JSON object.
                completion.invoke(response.getBody() instanceof JsonObject ? JsonUtils.getString((JsonObject) response.getBody(), "idTicket") : null, null);
            } else {
                // On failure the id is always null and the error is passed on.
                completion.invoke(null, response.getError());
            }
            return Unit.INSTANCE;
        }));
    }
}
