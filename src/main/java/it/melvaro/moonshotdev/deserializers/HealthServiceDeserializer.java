/*
 * Maps a health-facility service entry onto a Prestazione, with empty strings in the first two
 * arguments and the seventh, and no random UUID. Its field names differ from the other service
 * deserializers: the description comes from "prestazioneStrutturaSanitaria" and the amounts from
 * "importo" and "importoListino".
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import java.lang.reflect.Type;

public final class HealthServiceDeserializer implements JsonDeserializer<Prestazione> {
    @Override
    public Prestazione deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject object = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        if (object == null) {
            return null;
        }

        String descrizione = JsonUtils.getString(object, "prestazioneStrutturaSanitaria");
        if (descrizione == null) {
            descrizione = "";
        }

        // Missing amounts default to 0.0. No field is mandatory here, so an empty object still
        // yields a Prestazione with an empty code and description.
        Double prezzoIntero = JsonUtils.getDouble(object, "importo");
        Double prezzoScontato = JsonUtils.getDouble(object, "importoListino");

        double prezzoInteroValue = prezzoIntero != null ? prezzoIntero : 0;
        double prezzoScontatoValue = prezzoScontato != null ? prezzoScontato : 0;
        String codicePrestazione = JsonUtils.getString(object, "codicePrestazione");
        if(codicePrestazione == null) {
            codicePrestazione = "";
        }
        String gruppo = JsonUtils.getString(object, "categoriaPrestazione");

        // "importo" is passed in the fifth position and "importoListino" in the sixth.
        return new Prestazione("", "", codicePrestazione, descrizione,prezzoInteroValue,prezzoScontatoValue, "", gruppo, null, null, true);
    }
}
