package it.melvaro.moonshotdev.api.booking;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.HttpMethod;
import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * Builds gateway requests for tickets and their messages.
 */
public final class TicketRequests {

    /**
     * Invia un messaggio su un ticket
     *
     * @param ticketId identificativo del ticket
     * @param testo testo del messaggio
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest sendMessage(@NotNull String ticketId, @NotNull String testo, Function1<? super ApiResponse, Unit> completion){

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("testo", testo);

        // The ticket id is put into the path by ticketMessages, while the detail request sends it
        // as a query parameter.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.ticketMessages(ticketId));
        builder.setMethod(HttpMethod.POST);
        builder.setBody(jsonObject.toString());
        builder.setCallback(completion);
        // Timeout 0, unlike the detail request which uses 3.
        builder.setTimeout(0);
        return builder.build();
    }

    /**
     * Richiesta del dettaglio di una segnalazione
     *
     * @param ticketId identificativo del ticket
     * @param completion callback
     *
     * @return ApiRequest
     */
    @NotNull
    public final ApiRequest getTicketDetail(@NotNull String ticketId, Function1<? super ApiResponse, Unit> completion){

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.ticketingDetail());
        builder.setMethod(HttpMethod.GET);
        // The detail endpoint takes the id as the idTicket query parameter.
        builder.addQueryParameter("idTicket", ticketId);
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }
}
