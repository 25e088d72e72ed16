/*
 * Builds a single GET request to the provinceSearch endpoint and hands the completion callback to
 * the builder.
 */
package it.melvaro.moonshotdev.api.booking;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiRequest.RequestBuilder;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.core.HttpMethod;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusApi {
    /**
     * It takes no parameters or body, so every call yields the same request apart from the
     * callback.
     */
    public final ApiRequest getStatus(Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.provinceSearch());
        builder.setMethod(HttpMethod.GET);
        builder.setEnabled(false);
        builder.setCallback(completion);
        return builder.build();
    }
}
