/*
 * Builds the gateway requests for a patient's contact data and notification preferences. Two
 * endpoints are shared: the contacts endpoint is read with GET and written with POST, and the
 * notification endpoint is likewise read with GET and written with POST. Each method sets the
 * method, the callback and a timeout of 3 on a RequestBuilder, and returns the built ApiRequest
 * without sending it.
 */
package it.melvaro.moonshotdev.api.booking;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.data.mapper.NotificationPreferencesSerializer;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.HttpMethod;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * The class has no fields, so each call builds an independent request and one instance can serve
 * any number of callers.
 */
public final class ContactRequests {

    /**
     * Lista di tutti i contatti di un assistito
     *
     * @param completion callback
     *
     * @return ApiRequest
     */
    @NotNull
    public final ApiRequest getPatientContacts(Function1<? super ApiResponse, Unit> completion){

        // This is the same endpoint that updateMobileNumber and updateEmail post to; only the GET
        // method tells this read apart from those writes.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.patientContacts());
        builder.setMethod(HttpMethod.GET);
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }

    /**
     * Ritorna i dati personali dell'utente attualmente loggato
     *
     * @param completion callback
     *
     * @return ApiRequest
     */
    @NotNull
    public final ApiRequest getNotificationSettings(Function1<? super ApiResponse, Unit> completion){

        // This targets notificationEnablement, the same endpoint that updateNotificationSettings
        // posts to, and reads from it with GET.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.notificationEnablement());
        builder.setMethod(HttpMethod.GET);
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }

    /**
     * Aggiorna il cellulare dell'assistito
     *
     * @param dataId identificativo dell'assistito
     * @param nuovoCellulare nuovo numero di cellulare
     * @param completion callback
     *
     * @return ApiRequest
     */
    @NotNull
    public final ApiRequest updateMobileNumber(Long dataId, @NotNull String nuovoCellulare, Function1<? super ApiResponse, Unit> completion){

        // The body is one typed contact entry: for dataId 42 and number 3330000000 it becomes
        // {"idAssistito":42,"tipo":"CELLULARE","valore":"3330000000"}, with keys in insertion
        // order. A null dataId is written as "idAssistito":null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("idAssistito", dataId);
        jsonObject.addProperty("tipo", "CELLULARE");
        jsonObject.addProperty("valore", nuovoCellulare);

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.patientContacts());
        builder.setMethod(HttpMethod.POST);
        builder.setTimeout(3);
        builder.setCallback(completion);
        builder.setBody(jsonObject.toString());
        return builder.build();
    }

    /**
     * Aggiorna l'email dell'assistito
     * @param dataId identificativo dell'assistito
     * @param nuovaEmail nuovo indirizzo email
     * @param completion callback
     *
     * @return ApiRequest
     */
    @NotNull
    public final ApiRequest updateEmail(Long dataId, @NotNull String nuovaEmail, Function1<? super ApiResponse, Unit> completion){

        // The body shape and endpoint are the same as in updateMobileNumber; only tipo differs,
        // EMAIL instead of CELLULARE.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("idAssistito", dataId);
        jsonObject.addProperty("tipo", "EMAIL");
        jsonObject.addProperty("valore", nuovaEmail);

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.patientContacts());
        builder.setMethod(HttpMethod.POST);
        builder.setTimeout(3);
        builder.setCallback(completion);
        builder.setBody(jsonObject.toString());
        return builder.build();
    }

    /**
     * Aggiorna le impostazioni notifiche
     *
     * @param impostazioni impostazioni delle notifiche
     * @param completion callback
     *
     * @return ApiRequest
     */
    @NotNull
    public final ApiRequest updateNotificationSettings(@NotNull NotificationSettings impostazioni, Function1<? super ApiResponse, Unit> completion){

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.notificationEnablement());
        builder.setMethod(HttpMethod.POST);
        builder.setTimeout(3);
        builder.setCallback(completion);

        // A fresh Gson with NotificationPreferencesSerializer registered for NotificationSettings
        // is built on each call, so the JSON layout is whatever that serializer writes, not Gson's
        // default field mapping.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(NotificationSettings.class, new NotificationPreferencesSerializer());
        String bodyJson = gsonBuilder.create().toJson(impostazioni);
        builder.setBody(bodyJson);

        return builder.build();
    }

}
