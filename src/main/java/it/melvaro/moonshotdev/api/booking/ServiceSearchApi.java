/*
 * Builds suggestion lookups: addresses by text, services in general, and services offered at one
 * facility site. Each sends the typed text as a single query parameter and uses a timeout of 3.
 */
package it.melvaro.moonshotdev.api.booking;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiRequest.RequestBuilder;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceSearchApi {
    /**
     * The pattern goes out as "indirizzo". No HTTP method is set, so the builder's default
     * applies.
     */
    public final ApiRequest searchServicesByAddress(String pattern, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.suggestAddress());
        builder.setTimeout(3);
        builder.setEnabled(false);
        builder.addQueryParameter("indirizzo", pattern);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * Facility and site ids go in the path, and the typed text goes in "prestazione". This is the
     * only method here that skips setCallback when completion is null.
     */
    public final ApiRequest getServicesByFacility(String pattern, String idStruttura, String idSede, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.suggestServiceAt(idStruttura, idSede));
        builder.addQueryParameter("prestazione", pattern);
        builder.setEnabled(false);
        builder.setTimeout(3);
        if (completion != null) {
            builder.setCallback(completion);
        }
        return builder.build();
    }

    /**
     * Same query as getServicesByFacility without a facility path. The callback is always set,
     * even when it is null.
     */
    public final ApiRequest searchServices(String pattern, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.suggestService());
        builder.setTimeout(3);
        builder.setEnabled(false);
        builder.addQueryParameter("prestazione", pattern);
        builder.setCallback(completion);
        return builder.build();
    }
}
