/*
 * Builds the single GET request for the health package search on the gateway and returns it
 * unsent, with the caller's callback attached.
 */
package it.melvaro.moonshotdev.api.booking;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.HttpMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * Builds the health package search request.
 */
public final class PackageSearchRequests {

    /**
     * Controlla lo stato dei servizi
     *
     * @param completion callback
     *
     * @return ApiRequest
     */
    @NotNull
    public final ApiRequest searchPackages(@NotNull Function1<? super ApiResponse, Unit> completion){

        // No query parameters or body are added, so each call yields the same request except for
        // its callback, and unlike the contact requests no timeout is set on the builder.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.packageSearch());
        builder.setMethod(HttpMethod.GET);
        builder.setEnabled(false);
        builder.setCallback(completion);
        return builder.build();
    }
}
