package it.melvaro.moonshotdev.api.booking;

import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.endpoints.ApiEndpoints;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotdev.core.HttpMethod;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

/**
 * Builds push notification registration and update requests for this device.
 */
public final class DeviceRequests {

    /**
     * Registra il token per le notifiche push del device
     *
     * @param pushNotificationToken token per le notifiche push
     * @param deviceId identificativo del device
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final ApiRequest registerPushToken(@NotNull String pushNotificationToken, @NotNull String deviceId, @NotNull Function1<? super ApiResponse, Unit> completion){

        JsonObject body = new JsonObject();
        body.addProperty("deviceId", deviceId);
        // deviceType is always ANDROID for both registration and update.
        body.addProperty("deviceType", "ANDROID");
        body.addProperty("pushNotificationToken", pushNotificationToken);

        // Registration uses POST on a fixed endpoint.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.pushDevice());
        builder.setMethod(HttpMethod.POST);
        builder.setBody(body.toString());
        builder.setCallback(completion);
        return builder.build();
    }

    /**
     * Aggiorna il token per le notifiche push del device
     *
     * @param pushNotificationToken token per le notifiche push
     * @param deviceId identificativo del device
     * @param completion callback
     *
     * @return ApiRequest
     */
    public final it.melvaro.moonshotdev.api.ApiRequest updatePushToken(@NotNull String pushNotificationToken, @NotNull String deviceId, @NotNull Function1<? super it.melvaro.moonshotdev.api.ApiResponse, Unit> completion){

        JsonObject body = new JsonObject();
        body.addProperty("deviceId", deviceId);
        body.addProperty("deviceType", "ANDROID");
        body.addProperty("pushNotificationToken", pushNotificationToken);
        // The update puts deviceId in the path via deviceUpdate and repeats it in the body; both
        // come from the same argument.
        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder(ServerEndpoint.GATEWAY, ApiEndpoints.factory.pushDeviceById(deviceId));
        // The update uses PUT, while registration uses POST.
        builder.setMethod(HttpMethod.PUT);
        builder.setBody(body.toString());
        builder.setCallback(completion);
        return builder.build();
    }
}
