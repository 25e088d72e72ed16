/*
 * Turns a search suggestion into a Prestazione tied to the structure id given at construction.
 * Each result gets a fresh random UUID and a description reformatted with
 * WordUtils.capitalizeFully. Missing code, description or prices fall back to empty strings and
 * 0.0, so only a missing or JSON-null element yields null.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import java.lang.reflect.Type;
import java.util.UUID;
import org.apache.commons.lang3.text.WordUtils;

public final class SuggestionDeserializer implements JsonDeserializer<Prestazione> {
    /**
     * Passed as the seventh Prestazione argument for every suggestion this instance produces.
     */
    private final String strutturaId;

    public SuggestionDeserializer(String strutturaId) {
        this.strutturaId = strutturaId;
    }

    @Override
    public Prestazione deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // JSON null is checked explicitly here, since getAsJsonObject would throw on it.
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        JsonObject suggestJson =  jsonElement.getAsJsonObject();
        String codicePrestazione = JsonUtils.getString(suggestJson, "id");
        if(codicePrestazione == null) {
            codicePrestazione = "";
        }
        String descrizione = JsonUtils.getString(suggestJson, "descrizione");
        if(descrizione == null) {
            descrizione = "";
        }
        // The "prezzoScontato" value is held in prezzoIntero and "prezzoIntero" in prezzoScontato.
        // With the argument order below, "prezzoScontato" ends up fifth and "prezzoIntero" sixth,
        // the same positions BookableServiceDeserializer uses.
        Double prezzoIntero = JsonUtils.getDouble(suggestJson, "prezzoScontato");
        if(prezzoIntero == null){
            prezzoIntero = 0D;
        }
        Double prezzoScontato = JsonUtils.getDouble(suggestJson, "prezzoIntero");
        if(prezzoScontato == null){
            prezzoScontato = 0D;
        }
        String gruppo = JsonUtils.getString(suggestJson, "categoriaPrestazione");
        String uuid = UUID.randomUUID().toString();
        // capitalizeFully lowercases each word and then capitalises its first letter, so "VISITA
        // CARDIOLOGICA" becomes "Visita Cardiologica".
        return new Prestazione(uuid, codicePrestazione, "", WordUtils.capitalizeFully(descrizione),prezzoIntero,prezzoScontato, strutturaId, gruppo, null, null, true);
    }
}
