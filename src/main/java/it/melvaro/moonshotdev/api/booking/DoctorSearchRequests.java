package it.melvaro.moonshotdev.api.booking;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * Builds the doctor search request for the gateway.
 */
public final class DoctorSearchRequests {

    /**
     * Effettua la ricerca di un medico per struttura e sede
     *
     * @param medico nome del medico
     * @param codiceSede codice sede
     * @param codiceStruttura codice struttura
     * @param completion callback
     *
     * @return ApiRequest
     */
    @NotNull
    public final ApiRequest searchDoctors(@NotNull String medico, @NotNull String codiceSede, @NotNull String codiceStruttura, @NotNull Function1<? super ApiResponse, Unit> completion){
        // No method is set, so the builder's default method is used.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.doctorSearch());
        // The three filters are sent as query parameters.
        builder.addQueryParameter("codiceStruttura", codiceStruttura);
        builder.addQueryParameter("codiceSede", codiceSede);
        builder.addQueryParameter("medico", medico);
        // Set to false, as opposed to requests that stay silent.
        builder.setSilent(false);
        builder.setCallback(completion);
        return builder.build();
    }
}
