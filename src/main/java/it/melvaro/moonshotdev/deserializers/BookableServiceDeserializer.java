/*
 * Builds a PrestazioneConMedico from a bookable service object. The id, description, prices and
 * category form a Prestazione, which is paired with the optional "medico" object that the Gson
 * context deserializes as a Doctor. Returns null when the element is missing or the id is blank.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.text.StringsKt;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.repository.PrenotazioneManager.PrestazioneConMedico;
import java.lang.reflect.Type;
import java.util.UUID;

public final class BookableServiceDeserializer implements JsonDeserializer<PrestazioneConMedico> {
    @Override
    public PrestazioneConMedico deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jsonObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        if (jsonObject == null) {
            return null;
        }

        // The JSON "id" becomes the service code; a missing or blank one makes the whole entry
        // null so the caller gets no half-built service.
        String codicePrestazione = JsonUtils.getString(jsonObject, "id");
        if (codicePrestazione == null) {
            codicePrestazione = "";
        }

        if (StringsKt.isBlank(codicePrestazione)) {
            return null;
        }

        String descrizione = JsonUtils.getString(jsonObject, "descrizione");
        if (descrizione == null) {
            descrizione = "";
        }

        Double prezzoIntero = JsonUtils.getDouble(jsonObject, "prezzoIntero");
        Double prezzoScontato = JsonUtils.getDouble(jsonObject, "prezzoScontato");

        // Absent prices become 0.0, so a service with only prezzoIntero 50 gets a discounted price
        // of 0.0, not 50.
        double prezzoInteroValue = prezzoIntero != null ? prezzoIntero : 0;
        double prezzoScontatoValue = prezzoScontato != null ? prezzoScontato : 0;
        String gruppo = JsonUtils.getString(jsonObject, "categoriaPrestazione");
        // A fresh random UUID fills the first Prestazione argument, so deserializing the same JSON
        // twice yields two objects whose first field differs.
        String uuid = UUID.randomUUID().toString();


        // In this argument order the discounted price comes fifth and the full price sixth.
        Prestazione prestazione = new Prestazione(uuid, codicePrestazione, "",
                    descrizione,
                    prezzoScontatoValue,
                    prezzoInteroValue,
                    "",
                    gruppo,
                null,
                    null,
                true);

        Doctor medico = null;
        JsonElement prop = jsonObject.get("medico");
        // The doctor stays null when the field is missing, JSON null, or no context is supplied.
        if (prop != null && !prop.isJsonNull() && jsonDeserializationContext != null) {
            medico = jsonDeserializationContext.deserialize(prop, Doctor.class);
        }


        return new PrestazioneConMedico(prestazione, medico);
    }
}
