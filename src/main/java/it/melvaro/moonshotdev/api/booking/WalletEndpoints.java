/*
 * Builds gateway requests for stored payment cards: fetching one card or the full list, starting a
 * card registration with failure and success redirect URLs, and saving card details. Unlike the
 * other endpoint classes, each method calls build() at once and then sets the timeout, callback,
 * enabled flag, method and body on the returned ApiRequest itself. The class keeps no state.
 */
package it.melvaro.moonshotdev.api.booking;

import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.HttpMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class WalletEndpoints{

    public final ApiRequest getWalletById(String walletId, Function1<? super ApiResponse, Unit> callback){
        // The request is configured after build, so every setter below must run before the request
        // goes back to the caller, or it is returned without its method and callback.
        ApiRequest request = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.creditCardById(walletId)).build();
        request.setTimeout(2);
        request.setCallback(callback);
        request.setEnabled(true);
        request.setMethod(HttpMethod.GET);
        return request;
    }

    public final ApiRequest getWallets(Function1<? super ApiResponse, Unit> callback){
        ApiRequest request = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.creditCards()).build();
        request.setTimeout(2);
        request.setCallback(callback);
        request.setEnabled(true);
        request.setMethod(HttpMethod.GET);
        return request;
    }
    
    public final ApiRequest startCardRegistration(String intestatario , String redirectUrlKO, String redirectUrlOK, Function1<? super ApiResponse, Unit> callback){
        ApiRequest request = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.mercuryInitialize()).build();
        request.setCallback(callback);
        request.setTimeout(2);
        // The body field names stay in the server's Italian: the card holder plus the two redirect
        // URLs that the server uses after failure and after success.
        JsonObject body = new JsonObject();
        body.addProperty("intestatario", intestatario);
        body.addProperty("redirectUrlKO", redirectUrlKO);
        body.addProperty("redirectUrlOK", redirectUrlOK);
        request.setEnabled(true);
        request.setMethod(HttpMethod.POST);
        request.setBody(body.toString());
        return request;
    }

    public final ApiRequest saveCard(String circuito, String descrizione, String id, String intestatario, String numero, Date scadenza, String walletid, Function1<? super ApiResponse, Unit> callback){
        ApiRequest request = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.mercuryDelete()).build();
        request.setCallback(callback);
        request.setTimeout(2);
        // Card expiry as month/year
        SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy", Locale.getDefault());

        JsonObject body = new JsonObject();
        body.addProperty("circuito", circuito);
        body.addProperty("descrizione", descrizione);
        body.addProperty("id", id);
        body.addProperty("intestatario", intestatario);
        body.addProperty("numero", numero);
        // The expiry date must be non-null, because it is formatted before being added.
        body.addProperty("scadenza", sdf.format(scadenza));
        body.addProperty("walletid", walletid);

        request.setEnabled(true);
        request.setMethod(HttpMethod.POST);
        request.setBody(body.toString());
        
        return request;
    }
   
}
