/*
 * Builds GET requests against the gateway for documents: a single document, addressed by id and
 * optionally by type, or a list optionally narrowed to a reference date. Each method fills a fresh
 * RequestBuilder, attaches the caller's callback and returns the built, unsent request. The only
 * state is the date pattern given at construction.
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

public final class DocumentEndpoints{
    /**
     * Pattern used to format the reference date before it is sent as the dataRiferimento query
     * parameter.
     */
    private final String datePattern;

    public DocumentEndpoints(String dataRiferimentoPattern){
        this.datePattern = dataRiferimentoPattern;
    }

    /**
     * A null type throws NullPointerException at the length check, so a caller with no type must
     * pass an empty string to reach the id-only endpoint.
     */
    public final ApiRequest getDocument(String documentoId, String documentoTipo, Function1<? super ApiResponse, Unit> callback){
        ApiRequest.RequestBuilder requestBuilder;
        // A non-empty document type selects the type-specific endpoint
        if(documentoTipo.length() > 0){
            requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.documentsV2(documentoId, documentoTipo));
            requestBuilder.setMethod(HttpMethod.GET);
            requestBuilder.setCallback(callback);
        } else{
            requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.documentById(documentoId));
            requestBuilder.setMethod(HttpMethod.GET);
            requestBuilder.setCallback(callback);
        }
        requestBuilder.setTimeout(3);
        
        return requestBuilder.build();
    }

    public final ApiRequest getDocuments(Date date, Function1<? super ApiResponse, Unit> callback){
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, so one
        // instance must not be shared by concurrent callers.
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.getDefault());
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.documents());
        requestBuilder.setMethod(HttpMethod.GET);
        requestBuilder.setCallback(callback);
        if(date != null){
            String format = sdf.format(date);
            requestBuilder.addQueryParameter("dataRiferimento", format);
        }
        requestBuilder.setTimeout(3);

        return requestBuilder.build();
    }
    
}
