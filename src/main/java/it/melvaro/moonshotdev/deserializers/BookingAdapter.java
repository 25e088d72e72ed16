/*
 * Builds a ModificaPrenotazione, a booking change made of patient, facility and services, each
 * deserialized through the Gson context. A result is produced only when patient and facility are
 * non-null and the service list is non-empty; otherwise null. Patient and facility then get fresh
 * random UUIDs and their enabled or local flags. Unlike AppointmentAdapter, the services keep
 * their deserialized ids and are not linked to the facility id. A null context is not an early
 * exit: it leaves each part null or empty, which then fails the final check.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.repository.PrenotazioneManager.ModificaPrenotazione;
import it.melvaro.moonshotdev.repository.PrenotazioneManager.PrestazioneModifica;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BookingAdapter implements JsonDeserializer<ModificaPrenotazione> {
    /**
     * Null results from the context are skipped, so entries that do not deserialize shrink the
     * list instead of failing it.
     */
    private final List<PrestazioneModifica> parseBookingServices(JsonDeserializationContext context, JsonArray array) {
        ArrayList<PrestazioneModifica> result = new ArrayList<>();
        for (JsonElement serviceElement : array) {
            PrestazioneModifica prestazione = (PrestazioneModifica) context.deserialize(serviceElement, PrestazioneModifica.class);
            if (prestazione != null) {
                result.add(prestazione);
            }
        }
        return result;
    }

    @Override
    public ModificaPrenotazione deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Aderente aderente = null;
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        JsonObject jsonObj = jsonObject;
        if (jsonObj != null) {
            Struttura struttura = null;
            JsonElement pazienteJson = jsonObj.get("paziente");
            // A missing or JSON-null "paziente", or a null context, leaves the patient null and
            // therefore the result null.
            if (pazienteJson != null && !pazienteJson.isJsonNull() && context != null) {
                aderente = (Aderente) context.deserialize(pazienteJson, Aderente.class);
            }
            JsonElement strutturaJson = jsonObj.get("struttura");
            if (strutturaJson != null && !strutturaJson.isJsonNull() && context != null) {
                struttura = (Struttura) context.deserialize(strutturaJson, Struttura.class);
            }
            JsonArray prestazioniJson = JsonUtils.getJsonArray(jsonObj, "prestazioni");
            // When getJsonArray yields null for "prestazioni", the method falls through to a null
            // result.
            if (prestazioniJson != null) {
                List<PrestazioneModifica> prestazioni = context != null ? parseBookingServices(context, prestazioniJson) : null;
                // A null context yields no list. It is replaced by an empty one so the isEmpty
                // check below rejects it.
                List<PrestazioneModifica> prestazioni2 = prestazioni != null ? prestazioni : CollectionsKt.<PrestazioneModifica>emptyList();
                if (struttura != null && aderente != null && !prestazioni2.isEmpty()) {
                    // Overwrites deserialized ids of patient and facility only; the services in
                    // prestazioni2 are left untouched.
                    String aderenteId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(aderenteId, "UUID.randomUUID().toString()");
                    aderente.setId(aderenteId);
                    aderente.setEnabled(true);
                    String strutturaId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(strutturaId, "UUID.randomUUID().toString()");
                    struttura.setId(strutturaId);
                    struttura.setLocalData(true);
                    return new ModificaPrenotazione(aderente, struttura, prestazioni2);
                }
            }
        }
        return null;
    }
}
