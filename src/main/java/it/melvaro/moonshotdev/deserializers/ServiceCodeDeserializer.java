/*
 * Reads a "codice" and "nome" pair into a Province, using empty strings for missing values. Any
 * JSON object therefore produces a Province, and only a missing element yields null.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Province;
import java.lang.reflect.Type;

public final class ServiceCodeDeserializer implements JsonDeserializer<Province> {
    @Override
    public Province deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // getAsJsonObject throws on an element that is not an object, such as an array, instead of
        // returning null.
        JsonObject object = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        if (object == null) {
            return null;
        }
        String codice = JsonUtils.getString(object, "codice");
        if(codice == null) {
            codice = "";
        }
        String descrizione = JsonUtils.getString(object, "nome");
        if(descrizione == null) {
            descrizione = "";
        }

        return new Province(codice, descrizione);
    }
}
