/*
 * Builds facility lookups: a detail request for one facility, plus three searches on the same
 * structure-search endpoint. Each search adds one search term and at most one location clue,
 * chosen in the order coordinates, then locationId, then localita, and sends the fixed radius as
 * "raggio". The searches differ in which term they send and in when the radius and localita are
 * included.
 */
package it.melvaro.moonshotdev.api.booking;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiRequest.RequestBuilder;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FacilitySearchApi {
    /**
     * Sent as the string "30" in the raggio query parameter.
     */
    private final int radius = 30;

    /**
     * Identifies the facility only through the path built from both ids. No HTTP method or timeout
     * is set, so the builder's defaults apply.
     */
    public final ApiRequest getFacility(String strutturaId, String sedeId, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.structureDetails(strutturaId, sedeId));
        builder.setEnabled(false);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * A blank name, including whitespace only, is left out. If coordinates and locationId are both
     * given, only latitudine and longitudine are sent. An empty localita adds nothing. This is the
     * only search here that leaves setEnabled at the builder's default.
     */
    public final ApiRequest searchFacilities(String name, String locationId, String localita, Coordinates coordinates, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.structureSearchV2());
        if (!kotlin.text.StringsKt.isBlank(name)) {
            builder.addQueryParameter("nome", name);
        }
        builder.setTimeout(0);
        builder.setIfModifiedSince(30000L);
        if (coordinates != null) {
            builder.addQueryParameter("latitudine", String.valueOf(coordinates.getLatitude()));
            builder.addQueryParameter("longitudine", String.valueOf(coordinates.getLongitude()));
        } else if (locationId != null) {
            builder.addQueryParameter("locationid", locationId);
        } else if (!(localita == null || localita.length() == 0)) {
            builder.addQueryParameter("localita", localita);
        }
        // the radius is only sent along with a location
        if (coordinates != null || locationId != null || !(localita == null || localita.length() == 0)) {
            builder.addQueryParameter("raggio", String.valueOf(this.radius));
        }
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * prestazione and raggio are always added, even when no location parameter is. localita is
     * checked only for null, so an empty string is still sent as "localita=".
     */
    public final ApiRequest searchFacilitiesByPrestazione(String prestazione, String locationId, String localita, Coordinates coordinates, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.structureSearchV2());
        builder.setEnabled(false);
        builder.addQueryParameter("prestazione", prestazione);
        builder.setTimeout(0);
        builder.setIfModifiedSince(30000L);
        if (coordinates != null) {
            builder.addQueryParameter("latitudine", String.valueOf(coordinates.getLatitude()));
            builder.addQueryParameter("longitudine", String.valueOf(coordinates.getLongitude()));
        } else if (locationId != null) {
            builder.addQueryParameter("locationid", locationId);
        } else if (localita != null) {
            builder.addQueryParameter("localita", localita);
        }
        builder.addQueryParameter("raggio", String.valueOf(this.radius));
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * Same layout as searchFacilitiesByPrestazione, with the term in "servizio". raggio is always
     * sent, and an empty localita is still added.
     */
    public final ApiRequest searchFacilitiesByServiceName(String servizioErogato, String locationId, String localita, Coordinates coordinates, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.structureSearchV2());
        builder.setEnabled(false);
        builder.addQueryParameter("servizio", servizioErogato);
        builder.setTimeout(0);
        builder.setIfModifiedSince(30000L);
        if (coordinates != null) {
            builder.addQueryParameter("latitudine", String.valueOf(coordinates.getLatitude()));
            builder.addQueryParameter("longitudine", String.valueOf(coordinates.getLongitude()));
        } else if (locationId != null) {
            builder.addQueryParameter("locationid", locationId);
        } else if (localita != null) {
            builder.addQueryParameter("localita", localita);
        }
        builder.addQueryParameter("raggio", String.valueOf(this.radius));
        builder.setCallback(completion);
        return builder.build();
    }
}
