/*
 * Builds booking requests against the gateway. Every method follows the same path: it picks an
 * endpoint from ApiEndpoints.factory, sets the HTTP method, timeout, query parameters or body, and
 * the completion callback, then returns the result of build(). The list queries (scheduled, to
 * confirm, archived) take an optional reference date and share one formatter built from the
 * constructor's pattern. Attachment uploads and booking creation send multipart file parts.
 */
package it.melvaro.moonshotdev.api.booking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiRequest.RequestBuilder;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.api.multipart.FilePart;
import it.melvaro.moonshotdev.data.mapper.AvailabilityDateSerializer;
import it.melvaro.moonshotdev.core.HttpMethod;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class BookingApi {
    /**
     * Built once from the pattern with the default locale and reused by getBookings,
     * getBookingRequests and getBookingHistory for the dataRiferimento parameter.
     * setAppointmentDate does not use it and builds its own UTC formatter.
     */
    private final SimpleDateFormat dateFormat;

    public BookingApi(String dataRiferimentoPattern) {
        this.dateFormat = new SimpleDateFormat(dataRiferimentoPattern, Locale.getDefault());
    }

    /**
     * Sends each attachment as its own FilePart under the repeated "files[]" name with a PUT to
     * the booking's path. The list is presized to the collection's size. An empty list still adds
     * the parameter, with no parts.
     */
    public final ApiRequest uploadAttachments(String prenotazioneId, List<Attachment> allegati, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingApp(prenotazioneId));
        builder.setMethod(HttpMethod.PUT);
        builder.setTimeout(3);
        builder.setCallback(completion);
        ArrayList<FilePart> parts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allegati, 10));
        for (Attachment attachment : allegati) {
            // content type is taken from the file extension
            String contentType = "image/" + kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(attachment.getUrl(), new String[]{"."}, false, 0));
            parts.add(new FilePart(attachment.getName(), attachment.getUrl(), contentType));
        }
        builder.addParams("files[]", parts);
        return builder.build();
    }

    /**
     * A null date sends no dataRiferimento parameter at all. A non-null date goes through the
     * shared pattern formatter.
     */
    public final ApiRequest getBookings(Date date, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingScheduledV2());
        builder.setMethod(HttpMethod.GET);
        builder.setTimeout(3);
        builder.setCallback(completion);
        if (date != null) {
            String format = this.dateFormat.format(date);
            builder.addQueryParameter("dataRiferimento", format);
        }
        return builder.build();
    }

    /**
     * A fresh formatter is set to UTC, so the Z offset always comes out as "+0000" whatever the
     * device's zone. The appointment time is sent only as the dataAppuntamento query parameter.
     * The body is Gson's serialization of an empty JsonObject, which is "{}".
     */
    public final ApiRequest setAppointmentDate(String prenotazioneId, Date data, Function1<? super ApiResponse, Unit> completion) {
        SimpleDateFormat sDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        sDF.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = sDF.format(data);
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingConfirmAgain(prenotazioneId));
        builder.setMethod(HttpMethod.POST);
        builder.addQueryParameter("dataAppuntamento", format);
        builder.setTimeout(3);
        String json = new Gson().toJson(new JsonObject());
        builder.setBody(json);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * Posts an empty JSON object, "{}", as the body. The booking is identified only by the path
     * built from prenotazioneId.
     */
    public final ApiRequest confirmBooking(String prenotazioneId, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingConfirm(prenotazioneId));
        builder.setMethod(HttpMethod.POST);
        builder.setTimeout(3);
        String json = new Gson().toJson(new JsonObject());
        builder.setBody(json);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * The caller's body string is sent unchanged to the retry-confirm path. It is not parsed or
     * checked here.
     */
    public final ApiRequest updateBooking(String prenotazioneId, String body, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingConfirmRetry(prenotazioneId));
        builder.setMethod(HttpMethod.POST);
        builder.setTimeout(3);
        builder.setBody(body);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * Same layout as getBookings, aimed at the to-confirm listing. A null date omits
     * dataRiferimento.
     */
    public final ApiRequest getBookingRequests(Date date, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingToConfirmV2());
        builder.setMethod(HttpMethod.GET);
        builder.setTimeout(3);
        builder.setCallback(completion);
        if (date != null) {
            String format = this.dateFormat.format(date);
            builder.addQueryParameter("dataRiferimento", format);
        }
        return builder.build();
    }

    /**
     * Uses PUT with the literal body "{}", unlike the POST-based confirmations.
     */
    public final ApiRequest cancelBooking(String prenotazioneId, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingCancel(prenotazioneId));
        builder.setMethod(HttpMethod.PUT);
        builder.setTimeout(3);
        builder.setBody("{}");
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * The id goes in the idPrenotazione query parameter rather than in the path. The timeout is 5,
     * while the other methods in this class use 3, except createBooking, which uses 0.
     */
    public final ApiRequest getBookingDetail(String prenotazioneId, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingDetailV2());
        builder.addQueryParameter("idPrenotazione", prenotazioneId);
        builder.setMethod(HttpMethod.GET);
        builder.setTimeout(5);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * Same layout as getBookings, aimed at the archived listing. A null date omits
     * dataRiferimento.
     */
    public final ApiRequest getBookingHistory(Date date, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingArchivedV2());
        builder.setMethod(HttpMethod.GET);
        builder.setTimeout(3);
        builder.setCallback(completion);
        if (date != null) {
            String format = this.dateFormat.format(date);
            builder.addQueryParameter("dataRiferimento", format);
        }
        return builder.build();
    }

    /**
     * A dedicated Gson registers AvailabilityDateSerializer for AvailableDay, so the days inside
     * getDisponibilita() are written through it and not by default reflection. The body has the
     * shape {"disponibilita": ..., "note": ...}. A null note becomes JSON null, because
     * addProperty stores null as JsonNull.
     */
    public final ApiRequest sendAvailability(Prenotazione prenotazione, Function1<? super ApiResponse, Unit> completion) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(AvailableDay.class, new AvailabilityDateSerializer());
        Gson mGson = gsonBuilder.create();
        JsonObject json = new JsonObject();
        json.add("disponibilita", mGson.toJsonTree(prenotazione.getDisponibilita()));
        json.addProperty("note", prenotazione.getNote());
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingRebook(prenotazione.getPrenotazioneId()));
        builder.setMethod(HttpMethod.POST);
        String jsonObject = json.toString();
        builder.setBody(jsonObject);
        builder.setTimeout(3);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * Plain GET on the availability path of one booking. It has no query parameters or body.
     */
    public final ApiRequest getBooking(String prenotazioneId, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookingAvailability(prenotazioneId));
        builder.setMethod(HttpMethod.GET);
        builder.setTimeout(3);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * The booking JSON travels as the multipart part "prenotazione" with a JSON content type, not
     * as a raw body. A null list adds no "files[]" parameter. An empty list adds it with no parts.
     * Timeout 0 and setIfModifiedSince(30000L) match the facility searches.
     */
    public final ApiRequest createBooking(String body, List<Attachment> list, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.bookings());
        builder.setMethod(HttpMethod.POST);
        builder.setTimeout(0);
        builder.setIfModifiedSince(30000L);
        builder.addParam("prenotazione", body, "application/json; charset=utf-8");
        builder.setCallback(completion);
        if (list != null) {
            ArrayList<FilePart> parts = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Attachment attachment : list) {
                // content type is taken from the file extension
                String contentType = "image/" + kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(attachment.getUrl(), new String[]{"."}, false, 0));
                parts.add(new FilePart(attachment.getName(), attachment.getUrl(), contentType));
            }
            builder.addParams("files[]", parts);
        }
        return builder.build();
    }

    /**
     * Both category values are sent as query parameters on the category-check endpoint. Nothing
     * here checks or transforms them.
     */
    public final ApiRequest getCategories(String categoria, String categoriaNew, Function1<? super ApiResponse, Unit> completion) {
        RequestBuilder builder = new RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.serviceCategoryCheck());
        builder.setMethod(HttpMethod.GET);
        builder.addQueryParameter("categoria", categoria);
        builder.addQueryParameter("categoriaNew", categoriaNew);
        builder.setTimeout(3);
        builder.setCallback(completion);
        return builder.build();
    }
}
