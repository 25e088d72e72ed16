/*
 * Builds the two ticket requests: one posts a new message with subject and text, and one lists
 * existing ones. They share no state and can be called in any order.
 */
package it.melvaro.moonshotdev.api.booking;

import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiRequest.RequestBuilder;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.core.HttpMethod;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessageApi {
    /**
     * Sends the body {"oggetto": ..., "testo": ...}. A null argument becomes JSON null. The
     * timeout is 0 here and 3 in getMessages.
     */
    public final ApiRequest sendMessage(String oggetto, String testo, Function1<? super ApiResponse, Unit> completion) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("oggetto", oggetto);
        jsonObject.addProperty("testo", testo);
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.ticketInsert());
        builder.setMethod(HttpMethod.POST);
        String jSONObject = jsonObject.toString();
        builder.setBody(jSONObject);
        builder.setCallback(completion);
        builder.setTimeout(0);
        return builder.build();
    }

    /**
     * GET with no parameters or body.
     */
    public final ApiRequest getMessages(Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.ticketingList());
        builder.setMethod(HttpMethod.GET);
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }
}
