/*
 * Builds gateway requests for the signed-in user's account. It covers reads of the profile,
 * account members, contacts, addresses and settings, plus saving the profile, signing up,
 * requesting a password reset and updating the profile. The reads are GETs with no body, and the
 * writes send a JSON string as their body. Every method returns a built request that carries the
 * caller's callback, and the class holds no fields.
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

public final class UserEndpoints{

    public final ApiRequest getProfile(Function1<? super ApiResponse, Unit> callback){
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.current());
        requestBuilder.setMethod(HttpMethod.GET);
        requestBuilder.setCallback(callback);
        requestBuilder.setTimeout(3);
        
        return requestBuilder.build();
    }

    /**
     * Members of the signed-in account; the caller holds no contract, so the contract segment
     * stays the template's placeholder and the server answers for the token's account.
     */
    public final ApiRequest getMembers(Function1<? super ApiResponse, Unit> callback){
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.contractAdherents());
        requestBuilder.setMethod(HttpMethod.GET);
        requestBuilder.setCallback(callback);
        requestBuilder.setTimeout(3);

        return requestBuilder.build();
    }

    public final ApiRequest getContacts(Function1<? super ApiResponse, Unit> callback){
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.usersAlternate());
        requestBuilder.setMethod(HttpMethod.GET);
        requestBuilder.setCallback(callback);
        requestBuilder.setTimeout(3);

        return requestBuilder.build();
    }

    public final ApiRequest getAddresses(Function1<? super ApiResponse, Unit> callback){
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY,ApiEndpoints.factory.contractsCurrent());
        requestBuilder.setMethod(HttpMethod.GET);
        requestBuilder.setCallback(callback);
        requestBuilder.setTimeout(3);
        
        return requestBuilder.build();
    }

    public final ApiRequest getSettings(Function1<? super ApiResponse, Unit> callback){
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.patientBookings());
        requestBuilder.setMethod(HttpMethod.GET);
        // Unlike the other reads, this one sets no timeout, so the builder's timeout is left as it
        // is.
        requestBuilder.setCallback(callback);

        return requestBuilder.build();
    }

    public final ApiRequest saveProfile(JsonObject userInfoJsonObject, Function1<? super ApiResponse, Unit> callback) {
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY,
                ApiEndpoints.factory.loginCheckAuth0App());
        requestBuilder.setMethod(HttpMethod.POST);
        // The caller's JsonObject is sent as-is through toString, so its property names must
        // already be the ones the server expects.
        String jsonObject = userInfoJsonObject.toString();
        requestBuilder.setBody(jsonObject);
        // All four write requests here pass false to setEnabled, while the GET requests leave it
        // unset.
        requestBuilder.setEnabled(false);
        requestBuilder.setCallback(callback);

        return requestBuilder.build();
    }

    public final ApiRequest register(String nome, String cognome, String email, String cellulare, String codiceFiscale, boolean male, Date dataDiNascita, String indirizzo, String civico, String citta, String cap, String provincia, String username, String password, boolean marketing ,boolean secondaryMarketing, boolean thirdMarketing, Function1<? super ApiResponse, Unit> callback){
        // Made per call for thread safety. The Z field prints a numeric zone offset, so local
        // midnight in a zone one hour east of UTC is written as T00:00:00.000+0100.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        JsonObject body = new JsonObject();
        body.addProperty("name",nome);
        body.addProperty("surname",cognome);
        body.addProperty("email",email);
        body.addProperty("telephone",cellulare);
        body.addProperty("fiscalCode",codiceFiscale);
        // The boolean maps true to "M" and false to "F", so no other value can be sent.
        body.addProperty("sex",male ? "M" : "F");
        // The birth date must be non-null for the formatter to produce a value.
        body.addProperty("birthday",sdf.format(dataDiNascita));
        body.addProperty("postalCode",cap);
        body.addProperty("address",indirizzo);
        body.addProperty("streetNumber",civico);
        body.addProperty("city",citta);
        body.addProperty("province",provincia);
        // The country is fixed and does not depend on any argument.
        body.addProperty("country","Italy");
        body.addProperty("username", username);
        body.addProperty("password", password);
        // The consent flags are added through the boolean overload, so they appear as JSON true or
        // false and not as strings.
        body.addProperty("marketingPurposesAccepted", marketing);
        body.addProperty("secondaryMarketingPurposesAccepted", secondaryMarketing);
        body.addProperty("thirdMarketingPurposesAccepted", thirdMarketing);
        
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.userSignup());
        requestBuilder.setMethod(HttpMethod.POST);
        String jsonObject = body.toString();
        requestBuilder.setBody(jsonObject);
        requestBuilder.setEnabled(false);
        requestBuilder.setTimeout(1);
        requestBuilder.setCallback(callback);

        return requestBuilder.build();
    }

    public final ApiRequest requestPasswordReset(String username, Function1<? super ApiResponse, Unit> callback) {

        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.passwordReset());
        requestBuilder.setMethod(HttpMethod.POST);
        // Empty JSON body; the username travels as a query parameter
        JsonObject jsonObject = new JsonObject();
        // An empty JsonObject serializes to the two-character body "{}".
        String jsonObject2 = jsonObject.toString();
        requestBuilder.setBody(jsonObject2);
        requestBuilder.addQueryParameter("username", username);
        requestBuilder.setEnabled(false);
        requestBuilder.setCallback(callback);
        return requestBuilder.build();
    }

    public final ApiRequest updateProfile(JsonObject userInfoJsonObject, Function1<? super ApiResponse, Unit> callback) {
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY,
                ApiEndpoints.factory.users());
        requestBuilder.setMethod(HttpMethod.PATCH);
        // The PATCH body is exactly the caller's object, so only the properties present in it are
        // sent.
        String jsonObject = userInfoJsonObject.toString();
        requestBuilder.setBody(jsonObject);
        requestBuilder.setEnabled(false);
        requestBuilder.setCallback(callback);

        return requestBuilder.build();
    }
}
