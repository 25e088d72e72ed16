/*
 * Turns a booking JSON object into a PrenotazioneCompleta. The booking, patient ("paziente"),
 * facility ("struttura") and service list ("prestazioni") are each handed to the Gson context,
 * which applies whatever adapter is registered for that type. The result is null unless the
 * booking, patient and facility all come back non-null and at least one service survives. When
 * they do, the optional attachments and payment card are read. Patient, facility, every service
 * and every present doctor get fresh random UUIDs and enabled or local flags, and the first
 * service that has a doctor supplies the booking's doctor. Ids are regenerated on every call, so
 * deserializing the same JSON twice gives different ids.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrenotazioneManager.PrenotazioneCompleta;
import it.melvaro.moonshotdev.repository.PrenotazioneManager.PrestazioneConMedico;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentAdapter implements JsonDeserializer<PrenotazioneManager.PrenotazioneCompleta> {
    /**
     * Elements for which the context returns null are dropped without error, so the list can be
     * shorter than the array: a three-element array with one unparseable entry yields two
     * services.
     */
    private final List<PrestazioneConMedico> parseServices(JsonDeserializationContext context, JsonArray array) {
        ArrayList<PrestazioneConMedico> result = new ArrayList<>();
        for (JsonElement serviceElement : array) {
            PrestazioneConMedico prestazione = (PrestazioneConMedico) context.deserialize(serviceElement, PrestazioneConMedico.class);
            if (prestazione != null) {
                result.add(prestazione);
            }
        }
        return result;
    }

    @Override
    public PrenotazioneCompleta deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A Java null json returns null, but a JSON array or primitive makes getAsJsonObject throw
        // instead.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        JsonObject json2 = jsonObject;
        // Every nested object is built through the context, so without one nothing can be
        // assembled.
        if (json2 == null || context == null) {
            return null;
        }
        // The booking's own fields are read from the same top-level object that also carries the
        // nested keys below.
        Prenotazione prenotazione = (Prenotazione) context.deserialize(json2, Prenotazione.class);
        if (prenotazione != null) {
            JsonElement aderenteJson = json2.get("paziente");
            Aderente aderente;
            // A missing key and an explicit JSON null both leave the patient null, which later
            // makes the whole result null.
            if (aderenteJson != null && !aderenteJson.isJsonNull()) {
                aderente = (Aderente) context.deserialize(aderenteJson, Aderente.class);
            } else {
                aderente = null;
            }
            JsonElement strutturaJson = json2.get("struttura");
            Struttura strutturaToUse;
            if (strutturaJson != null && !strutturaJson.isJsonNull()) {
                strutturaToUse = (Struttura) context.deserialize(strutturaJson, Struttura.class);
            } else {
                strutturaToUse = null;
            }
            JsonElement prestazioniJson = json2.get("prestazioni");
            List<PrestazioneConMedico> prestazioni;
            if (prestazioniJson != null && !prestazioniJson.isJsonNull()) {
                // A "prestazioni" value that is present but not an array makes getAsJsonArray
                // throw.
                JsonArray prestazioniArray = prestazioniJson.getAsJsonArray();
                Intrinsics.checkNotNullExpressionValue(prestazioniArray, "prestazioniJson.asJsonArray");
                prestazioni = parseServices(context, prestazioniArray);
            } else {
                prestazioni = CollectionsKt.emptyList();
            }
            // An incomplete booking is discarded entirely rather than returned with gaps.
            if (strutturaToUse != null && aderente != null && !prestazioni.isEmpty()) {
                // When getJsonArray yields null, allegati stays null rather than empty, and that
                // null is passed into the result.
                JsonArray allegatiJson = JsonUtils.getJsonArray(json2, "allegati");
                ArrayList<Attachment> allegati;
                if (allegatiJson != null) {
                    allegati = new ArrayList<>();
                    for (JsonElement next : allegatiJson) {
                        Attachment attachment = (Attachment) context.deserialize(next, Attachment.class);
                        if (attachment != null) {
                            allegati.add(attachment);
                        }
                    }
                } else {
                    allegati = null;
                }
                if (allegati != null) {
                    // Links each attachment to the id of the booking deserialized above.
                    for (Attachment attachment : allegati) {
                        attachment.setBookingId(prenotazione.getPrenotazioneId());
                    }
                }
                JsonElement pagamentoJson = json2.get("pagamento");
                CreditCard creditCard;
                // The card is looked for only inside an object-valued "pagamento". Any other value
                // means no card.
                if (pagamentoJson != null && !pagamentoJson.isJsonNull() && pagamentoJson.isJsonObject()) {
                    JsonElement carta = pagamentoJson.getAsJsonObject().get("carta");
                    if (carta != null && !carta.isJsonNull()) {
                        creditCard = (CreditCard) context.deserialize(carta, CreditCard.class);
                    } else {
                        creditCard = null;
                    }
                    if (creditCard != null) {
                        creditCard.setLocalData(true);
                    }
                } else {
                    creditCard = null;
                }
                // Overwrites whatever ids the context assigned to patient and facility.
                String aderenteId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(aderenteId, "UUID.randomUUID().toString()");
                aderente.setId(aderenteId);
                aderente.setEnabled(true);
                String strutturaId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(strutturaId, "UUID.randomUUID().toString()");
                strutturaToUse.setId(strutturaId);
                strutturaToUse.setLocalData(true);
                for (PrestazioneConMedico prestazioneConMedico : prestazioni) {
                    Prestazione prestazione = prestazioneConMedico.getPrestazione();
                    String prestazioneId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(prestazioneId, "UUID.randomUUID().toString()");
                    prestazione.setId(prestazioneId);
                    // Ties each service to the facility's new id, so this must run after
                    // strutturaId is generated.
                    prestazione.setStruttura(strutturaId);
                    prestazioneConMedico.getPrestazione().setEnabled(true);
                    Doctor medico = prestazioneConMedico.getMedico();
                    // A service without a doctor is allowed. The id and enabled flag are set only
                    // when a doctor exists.
                    if (medico != null) {
                        String doctorId = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(doctorId, "UUID.randomUUID().toString()");
                        medico.setDoctorId(doctorId);
                    }
                    Doctor medico2 = prestazioneConMedico.getMedico();
                    if (medico2 != null) {
                        medico2.setEnabled(true);
                    }
                }
                // The booking's doctor is the one of the first service that has one
                PrestazioneConMedico prestazioneConMedico2 = null;
                for (PrestazioneConMedico candidate : prestazioni) {
                    if (candidate.getMedico() != null) {
                        prestazioneConMedico2 = candidate;
                        break;
                    }
                }
                // If no service has a doctor, the booking's doctor is null.
                Doctor doctorToUse = prestazioneConMedico2 != null ? prestazioneConMedico2.getMedico() : null;
                return new PrenotazioneManager.PrenotazioneCompleta(prenotazione, aderente, strutturaToUse, doctorToUse, prestazioni, creditCard, allegati);
            }
        }
        return null;
    }
}
