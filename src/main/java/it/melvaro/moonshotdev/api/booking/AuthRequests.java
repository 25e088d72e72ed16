/*
 * Builds the three gateway requests of the login flow: fetching an authorization code, exchanging
 * that code for a session, and logging in with username and password. Each method only configures
 * and returns an ApiRequest with the caller's callback attached, so nothing is sent here and the
 * caller must dispatch it. Both login methods post a JSON body and set the same timeout and
 * if-modified-since values on the built request.
 */
package it.melvaro.moonshotdev.api.booking;

import com.google.gson.Gson;
import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.HttpMethod;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public final class AuthRequests {

    /**
     * Login di una utenza
     *
     * @param username username dell'utenza da loggare
     * @param password psw dell'utenza da loggare
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest loginWithCredentials(String username, String password, Function1<? super ApiResponse, Unit> completion){
        // Gson turns this map into a flat JSON object with the keys username and password, and
        // HashMap gives no fixed order for those keys.
        HashMap<String, String> data = new HashMap<String,String>();
        data.put("username", username);
        data.put("password", password);
        ApiRequest r = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.loginApp()).build();
        r.setCallback(completion);
        r.setEnabled(false);
        r.setMethod(HttpMethod.POST);
        r.setBody(new Gson().toJson(data));
        r.setTimeout(0);
        r.setIfModifiedSince(38000L);
        return r;
    }

    /**
     * Accesso dell'utenza tramite authorization code
     *
     * @param authorizationCode authorization code da scambiare
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest loginWithCode(@NotNull String authorizationCode, Function1<? super ApiResponse, Unit> completion){
        ApiRequest.RequestBuilder builder  = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.loginAuth0App());
        builder.setTimeout(2);
        ApiRequest r = builder.build();
        Gson gson = new Gson();
        r.setCallback(completion);

        HashMap<String, String> data = new HashMap<String,String>();
        data.put("authorizationCode", authorizationCode);

        r.setEnabled(false);
        r.setMethod(HttpMethod.POST);
        r.setBody(gson.toJson(data));
        // The builder was given a timeout of 2 before build, and this call then sets the built
        // request's timeout to 0.
        r.setTimeout(0);
        r.setIfModifiedSince(38000L);
        return r;
    }

    /**
     * Richiedi un authorization code al gateway
     *
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest requestAuthorizationCode(Function1<? super ApiResponse, Unit> completion){
        // This is a GET with no body or query parameters; apart from the endpoint, only the
        // builder timeout of 2 is set beyond the method and callback.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.iframe());
        builder.setTimeout(2);
        ApiRequest r = builder.build();
        r.setCallback(completion);
        r.setEnabled(false);
        r.setMethod(HttpMethod.GET);
        return r;
    }
}
