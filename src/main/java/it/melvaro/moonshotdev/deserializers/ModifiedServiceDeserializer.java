/*
 * Deserializes a service entry that carries a "modifica" block into a PrestazioneModifica: the
 * modification type, a Prestazione built from the same fields and argument order as in
 * BookableServiceDeserializer, and an optional Doctor. Entries are rejected with null at three
 * checks in order: a blank id, a missing or non-object "modifica", and an unrecognised
 * "tipologiaModifica". Only entries passing all three reach the field reads and the UUID
 * generation.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.repository.PrenotazioneManager.PrestazioneModifica;
import java.lang.reflect.Type;
import java.util.UUID;

public final class ModifiedServiceDeserializer implements JsonDeserializer<PrestazioneModifica> {
    /**
     * Returns the TipoModifica named by the "tipologiaModifica" string, covering six values. A
     * missing, null, non-primitive or unlisted value returns null, which deserialize treats as
     * grounds to discard the entry. Matching is case-sensitive: "NO_CONVENZIONE_MEDICO" yields
     * that constant, but "no_convenzione" yields null.
     */
    private final PrestazioneModifica.TipoModifica parseModificationType(JsonObject object) {
        JsonElement prop;
        PrestazioneModifica.TipoModifica tipo = null;
        prop = object.get("tipologiaModifica");

        if (!(prop == null || prop.isJsonNull() || !prop.isJsonPrimitive())) {
            String value = prop.getAsString();

            if (value != null) {
                switch(value) {
                    case "PREZZO_VARIATO":
                        tipo = PrestazioneModifica.TipoModifica.PREZZO_VARIATO;
                        break;
                    case "NESSUNA":
                        tipo = PrestazioneModifica.TipoModifica.NESSUNA;
                        break;
                    case "NO_CONVENZIONE":
                        tipo = PrestazioneModifica.TipoModifica.NO_CONVENZIONE;
                        break;
                    case "NO_CONVENZIONE_STRUTTURA":
                        tipo = PrestazioneModifica.TipoModifica.NO_CONVENZIONE_STRUTTURA;
                        break;
                    case "NO_CONVENZIONE_MEDICO":
                        tipo = PrestazioneModifica.TipoModifica.NO_CONVENZIONE_MEDICO;
                        break;
                    case "NO_CONVENZIONE_PRESTAZIONE":
                        tipo = PrestazioneModifica.TipoModifica.NO_CONVENZIONE_PRESTAZIONE;
                        break;
                    default:
                        break;
                }
            }

        }
        return tipo;
    }

    @Override
    public PrestazioneModifica deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jsonObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        if (jsonObject == null) {
            return null;
        }

        String codicePrestazione = JsonUtils.getString(jsonObject, "id");
        if (codicePrestazione == null) {
            codicePrestazione = "";
        }
        if (StringsKt.isBlank(codicePrestazione)) {
            return null;
        }

        JsonObject modificaJsonObject;
        // A missing or non-object "modifica" discards the entry before any price or description is
        // read.
        JsonElement prop = jsonObject.get("modifica");
        if (!(prop == null || !prop.isJsonObject())) {
            modificaJsonObject = prop.getAsJsonObject();
        } else {
            return null;
        }

        PrestazioneModifica.TipoModifica tipo = parseModificationType(modificaJsonObject);
        if (tipo == null) {
            return null;
        }


        String descrizione = JsonUtils.getString(jsonObject, "descrizione");
        if (descrizione == null) {
            descrizione = "";
        }

        Double prezzoIntero = JsonUtils.getDouble(jsonObject, "prezzoIntero");
        Double prezzoScontato = JsonUtils.getDouble(jsonObject, "prezzoScontato");

        // Absent prices default to 0.0, as in the bookable-service mapping.
        double prezzoInteroValue = prezzoIntero != null ? prezzoIntero : 0;
        double prezzoScontatoValue = prezzoScontato != null ? prezzoScontato : 0;
        String gruppo = JsonUtils.getString(jsonObject, "categoriaPrestazione");


        String uuid = UUID.randomUUID().toString();

        // The discounted price is fifth and the full price sixth, the same order as
        // BookableServiceDeserializer, so both kinds of entry compare consistently.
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
        prop = jsonObject.get("medico");
        // The doctor stays null when the field is missing, JSON null, or no context is supplied.
        if (!(prop == null || prop.isJsonNull()) && jsonDeserializationContext != null) {
            medico = jsonDeserializationContext.deserialize(prop, Doctor.class);
        }
        // The Prestazione is paired with an empty list; no list content is read from the JSON.
        return new PrestazioneModifica(new Pair(prestazione, CollectionsKt.emptyList()), tipo, medico);
    }
}
