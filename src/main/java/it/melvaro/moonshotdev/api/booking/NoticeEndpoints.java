/*
 * Builds gateway requests for patient notices: a filtered list, one notice's details, and a PUT
 * that marks a notice read. Each call starts a new RequestBuilder, attaches the callback and
 * returns the built request for the caller to send. The only shared state is the date pattern from
 * the constructor.
 */
package it.melvaro.moonshotdev.api.booking;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.HttpMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class NoticeEndpoints{
    /**
     * Pattern the list request uses to format its dataRiferimento value.
     */
    private final String datePattern;

    public NoticeEndpoints(String dataRiferimentoPattern){
        this.datePattern = dataRiferimentoPattern;
    }

    public final ApiRequest getNotices(Date date, String channelType, String filter, Function1<? super ApiResponse, Unit> callback){
        // Made per call because SimpleDateFormat keeps mutable state and is not thread-safe; it is
        // used only when a date is given.
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.getDefault());
        
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.notificationPatientV2());
        requestBuilder.setMethod(HttpMethod.GET);
        requestBuilder.setCallback(callback);
        requestBuilder.setTimeout(3);
        
        // Optional filters are sent only when provided
        if(date != null){
            String format = sdf.format(date);
            requestBuilder.addQueryParameter("dataRiferimento", format);
        }
        
        // Only null leaves a parameter out; an empty string is still handed to addQueryParameter.
        if(channelType != null){
            requestBuilder.addQueryParameter("tipoCanaleNotifica", channelType);
        }
        
        if(filter != null){
            requestBuilder.addQueryParameter("filtro", filter);
        }
        
        return requestBuilder.build();
    }

    public final ApiRequest getNoticeById(String avvisoId, Function1<? super ApiResponse, Unit> callback) {
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY,
                ApiEndpoints.factory.notificationInfoV2());
        requestBuilder.setMethod(HttpMethod.GET);
        // The notice id travels as the idNotifica query parameter, whereas markNoticeRead puts its
        // id into the path.
        requestBuilder.addQueryParameter("idNotifica", avvisoId);
        requestBuilder.setTimeout(3);
        requestBuilder.setCallback(callback);

        return requestBuilder.build();
    }

    public final ApiRequest markNoticeRead(String id, Function1<? super ApiResponse, Unit> callback) {
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY,
                ApiEndpoints.factory.notificationStatus(id));
        requestBuilder.setMethod(HttpMethod.PUT);
        requestBuilder.setCallback(callback);
        requestBuilder.setTimeout(2);
        // The PUT body is an empty JSON object, so the notice is identified only through the path
        // built from id.
        requestBuilder.setBody("{}");

        return requestBuilder.build();
    }

}
