/*
 * Copies the "error", "description", "level" and "code" strings of an error JSON object into an
 * ErrorDetail, each defaulting to "" when JsonUtils.getString yields null. Null json gives null,
 * while a non-object element makes getAsJsonObject throw.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.ErrorDetail;
import java.lang.reflect.Type;

public final class ErrorAdapter implements JsonDeserializer<ErrorDetail> {
    @Override
    public ErrorDetail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String str;
        String err;
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        JsonObject jsonObj = jsonObject;
        if (jsonObj != null) {
            String string = JsonUtils.getString(jsonObj, "error");
            if (string == null) {
                str = "";
            } else {
                str = string;
            }
            String string2 = JsonUtils.getString(jsonObj, "description");
            if (string2 != null) {
                err = string2;
            } else {
                err = "";
            }
            String description = err;
            String string3 = JsonUtils.getString(jsonObj, "level");
            if (string3 == null) {
                string3 = "";
            }
            String level = string3;
            String string4 = JsonUtils.getString(jsonObj, "code");
            if (string4 == null) {
                string4 = "";
            }
            String code = string4;
            // The constructor order (code, description, error, level) differs from the reading
            // order, so keep argument positions aligned when adding fields.
            return new ErrorDetail(code, description, str, level);
        }
        return null;
    }
}
