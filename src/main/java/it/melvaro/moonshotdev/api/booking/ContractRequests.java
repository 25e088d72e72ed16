package it.melvaro.moonshotdev.api.booking;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.HttpMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Requests relative a dati dei contratti
 */
public final class ContractRequests {

    /**
     * Attiva o disattiva un aderente di un contratto
     * @param idContratto identificativo del contratto
     * @param idAderente identificativo dell'aderente
     * @param attivo vero o falso
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest setHolderDelegation(String idContratto, String idAderente, boolean attivo, Function1<? super ApiResponse, Unit> completion){
        // The template holds both {contractId} and {userId}; each replace swaps every occurrence,
        // and a null id throws NullPointerException here before any request is built.
        String path = ApiEndpoints.factory.holderDelegation().getUrl();
        path = path.replace("{contractId}", idContratto);
        path = path.replace("{userId}", idAderente);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, path);
        builder.setMethod(HttpMethod.PUT);
        // The body is the bare JSON literal true or false, not an object, so the endpoint receives
        // a single boolean value.
        builder.setBody(String.valueOf(attivo));
        builder.setCallback(completion);
        // Every request in this class that sets a timeout uses 3; the unit is whatever
        // RequestBuilder expects.
        builder.setTimeout(3);
        return builder.build();
    }

    /**
     * Invia i dati di un aderente di un contratto
     * @param idContratto identificativo del contratto
     * @param idAderente identificativo dell'aderente
     * @param body corpo della richiesta
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest activateAdherent(String idContratto, String idAderente, JsonObject body, Function1<? super ApiResponse, Unit> completion){
        // Same two placeholders as the status call, but the body is a caller-supplied object sent
        // with POST.
        String path = ApiEndpoints.factory.adherentActivate().getUrl();
        path = path.replace("{contractId}", idContratto);
        path = path.replace("{userId}", idAderente);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, path);
        builder.setMethod(HttpMethod.POST);
        // body.toString() serialises the whole JsonObject; a null body throws before the builder
        // is used.
        builder.setBody(body.toString());
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }

    /**
     * Invia una richiesta relativa a un contratto
     * @param idContratto identificativo del contratto
     * @param body corpo della richiesta
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest deactivateContract(String idContratto, JsonObject body, Function1<? super ApiResponse, Unit> completion){
        // Only {contractId} is replaced here; any other placeholder in this template would be sent
        // to the gateway unchanged.
        String path = ApiEndpoints.factory.contractDeactivate().getUrl();
        path = path.replace("{contractId}", idContratto);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, path);
        builder.setMethod(HttpMethod.POST);
        builder.setBody(body.toString());
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }

    /**
     * Lista dei contratti
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest getContracts(Function1<? super ApiResponse, Unit> completion){

        // getContracts() is passed directly, while other calls in this class read getUrl() from
        // their endpoint.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.contracts());
        builder.setMethod(HttpMethod.GET);
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }

    /**
     * Aggiorna i dati di un contratto
     * @param idContratto identificativo del contratto
     * @param contrattoJsonObject dati da aggiornare
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest updateContract(String idContratto, JsonElement contrattoJsonObject, Function1<? super ApiResponse, Unit> completion){

        // The contract is updated with PATCH, so the body should carry only the fields to change.
        String path = ApiEndpoints.factory.contract().getUrl();
        path = path.replace("{contractId}", idContratto);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, path);
        builder.setMethod(HttpMethod.PATCH);
        // Any JsonElement is accepted here, so arrays or primitives pass through as they are.
        builder.setBody(contrattoJsonObject.toString());
        // This call, the details update, the voucher list and the fiscal code lookup are the ones
        // built with setEnabled(false) and no explicit timeout.
        builder.setEnabled(false);
        builder.setCallback(completion);
        return builder.build();
    }


    /**
     * Aggiorna i dettagli di un contratto
     * @param idContratto identificativo del contratto
     * @param contrattoJsonObject dati da aggiornare
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest updateContractDetails(String idContratto, JsonObject contrattoJsonObject, Function1<? super ApiResponse, Unit> completion){
        // Same request as the contract update, typed to a JsonObject.
        String path = ApiEndpoints.factory.contract().getUrl();
        path = path.replace("{contractId}", idContratto);

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, path);
        builder.setMethod(HttpMethod.PATCH);
        builder.setBody(contrattoJsonObject.toString());
        builder.setEnabled(false);
        builder.setCallback(completion);
        return builder.build();
    }


    /**
     * Lista dei voucher, filtrata per voucher se indicato
     * @param voucherId identificativo del voucher, opzionale
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest getCurrentSubscription(String voucherId, Function1<? super ApiResponse, Unit> completion){

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.subscriptionsCurrent().getUrl());
        builder.setMethod(HttpMethod.GET);
        builder.setEnabled(false);
        builder.setCallback(completion);
        // A null voucherId sends the list unfiltered; an empty string still adds the parameter.
        if(voucherId!=null)
            builder.addQueryParameter("voucherId",voucherId);

        return builder.build();
    }

    /**
     * Crea un nuovo contratto
     * @param body payload da inviare al gateway
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest createContract(JsonObject body, Function1<? super ApiResponse, Unit> completion){

        // The create endpoint has no path placeholders, so its URL is used as it is.
        String path = ApiEndpoints.factory.contracts().getUrl();

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, path);
        builder.setMethod(HttpMethod.POST);
        builder.setBody(body.toString());
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }

    /**
     * Invia i dati di un utente per un contratto
     * @param idContratto identificativo del contratto
     * @param idUtenteMolo identificativo dell'utente
     * @param body corpo della richiesta
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest deactivateAdherent(String idContratto, String idUtenteMolo, JsonObject body, Function1<? super ApiResponse, Unit> completion){
        // A separate endpoint from the member data call above, taking the same two placeholders.
        String url = ApiEndpoints.factory.adherentDeactivate().getUrl();
        url = url.replace("{contractId}", idContratto);
        url = url.replace("{userId}", idUtenteMolo);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, url);
        builder.setMethod(HttpMethod.POST);
        builder.setBody(body.toString());
        builder.setCallback(completion);
        builder.setTimeout(3);
        return builder.build();
    }

    /**
     * Ottieni i dati di un voucher
     * @param voucher identificativo del voucher
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest getVoucher(String voucher, Function1<? super ApiResponse, Unit> completion){

        String url = ApiEndpoints.factory.voucher().getUrl();
        // The voucher id goes into the path unencoded, so characters reserved in URLs reach the
        // gateway literally.
        url = url.replace("{voucherId}", voucher);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, url);
        builder.setMethod(HttpMethod.GET);
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * Richiede le informazioni associate a un codice fiscale
     * @param codiceFiscale codice fiscale da ricercare
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest getAdherentByFiscalCode(String codiceFiscale, Function1<? super ApiResponse, Unit> completion){

        String url = ApiEndpoints.factory.adherentByFiscalCode().getUrl();
        // The fiscal code is placed in the path, not in a query parameter.
        url = url.replace("{codiceFiscale}", codiceFiscale);
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, url);
        builder.setMethod(HttpMethod.GET);
        builder.setEnabled(false);
        builder.setCallback(completion);
        return builder.build();
    }
}
