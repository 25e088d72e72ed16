/*
 * Turns a notice JSON object into an AvvisoBundle whose AppointmentRequest type depends on which
 * fields are present. The checks run in a fixed order. A tipoPrenotazione of CICLO_DI_CURA becomes
 * a payment confirmation. Otherwise a first appointment date gives a new-date request, then any of
 * the three service arrays gives a service-change request, and finally a descrizioneDocumento
 * alone gives a document request. Each request gets a fresh random UUID and the current time.
 * Checked exceptions raised while parsing are rethrown unchanged through sneakyThrow.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.repository.AvvisoRepository.AvvisoBundle;
import it.melvaro.moonshotdev.repository.PrenotazioneManager.PrestazioneConMedico;
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentChangeDeserializer implements JsonDeserializer<AvvisoBundle> {

    /**
     * Returns null when the array is absent, so callers can tell a missing key from an empty
     * array. Otherwise each element is deserialized through the Gson context as
     * PrestazioneConMedico, null results are dropped, and the Prestazione of each survivor is
     * kept. With a null context every element is dropped, which gives an empty list rather than
     * null.
     */
    private final List<Prestazione> deserializePrestazioni(JsonDeserializationContext jsonDeserializationContext, JsonArray jsonArray) {
        ArrayList arrayList = null;
        if (jsonArray != null) {
            ArrayList arrayList2 = new ArrayList();
            Iterator<JsonElement> it = jsonArray.iterator();
            while (it.hasNext()) {
                JsonElement next = it.next();
                PrestazioneConMedico prestazioneConMedico = jsonDeserializationContext != null ? (PrestazioneConMedico) jsonDeserializationContext.deserialize(next, PrestazioneConMedico.class) : null;
                if (prestazioneConMedico != null) {
                    arrayList2.add(prestazioneConMedico);
                }
            }
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                arrayList3.add(((PrestazioneConMedico) it2.next()).getPrestazione());
            }
            arrayList = arrayList3;
        }
        return arrayList;
    }

    @Override
    public AvvisoBundle deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            // An array, primitive or JSON null element falls through to the final null return.
            JsonObject jsonObject = (JsonObject) (jsonElement instanceof JsonObject ? jsonElement : null);
            if (jsonObject != null) {
                String tipoPrenotazione = JsonUtils.getString(jsonObject, "tipoPrenotazione");
                String descrizioneDocumento = JsonUtils.getString(jsonObject, "descrizioneDocumento");

                // This check runs first, so such a payload becomes a payment confirmation even
                // when it also carries dates or service changes.
                if (Intrinsics.areEqual(tipoPrenotazione, "CICLO_DI_CURA")) {
                    return new AvvisoBundle(new AppointmentRequest(UUID.randomUUID().toString(), new Date(), AppointmentRequest.RequestType.CONFERMA_PAGAMENTO_PRENOTAZIONE, null, descrizioneDocumento, null, null, null), null, null, null);
                }

                JsonArray nuovaDataAppuntamentoJsonArray = JsonUtils.getArray(jsonObject, "dataOraAppuntamenti");
                // Only the first entry is read and later ones are ignored. An absent or empty
                // array moves on to the service-change branch.
                String nuovaDataAppuntamentoString = (nuovaDataAppuntamentoJsonArray == null || nuovaDataAppuntamentoJsonArray.size() <= 0) ? null : nuovaDataAppuntamentoJsonArray.get(0).getAsString();
                if (nuovaDataAppuntamentoString != null) {
                    // Parsing uses the default locale. A string that does not match the pattern
                    // throws ParseException, which leaves through the catch below instead of
                    // returning null.
                    Date parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).parse(nuovaDataAppuntamentoString);
                    Intrinsics.checkNotNullExpressionValue(parse, "sdf.parse(nuovaDataAppuntamentoString)");
                    return new AvvisoBundle(new AppointmentRequest(UUID.randomUUID().toString(), new Date(), AppointmentRequest.RequestType.NUOVA_DATA_APPUNTAMENTO, parse, descrizioneDocumento, null, null, null), null, null, null);
                } else {
                    JsonArray prestazioniAggiunteJson = JsonUtils.getArray(jsonObject, "prestazioniAggiunte");
                    List<Prestazione> added = deserializePrestazioni(jsonDeserializationContext, prestazioniAggiunteJson);
                    JsonArray prestazioniModificateJson = JsonUtils.getArray(jsonObject, "prestazioniModificate");
                    List<Prestazione> modified = deserializePrestazioni(jsonDeserializationContext, prestazioniModificateJson);
                    JsonArray prestazioniEliminateJson = JsonUtils.getArray(jsonObject, "prestazioniEliminate");
                    List<Prestazione> removed = deserializePrestazioni(jsonDeserializationContext, prestazioniEliminateJson);
                    // An empty array still counts as present. For example,
                    // {"prestazioniEliminate": []} alone yields a MODIFICA_PRESTAZIONI request
                    // with an empty removed list and null for the other two.
                    if (!(added == null && modified == null && removed == null)) {
                        ArrayList addedNames = null;
                        // The request keeps only the ids, while the bundle carries the full
                        // Prestazione lists alongside it.
                        if (added != null) {
                            addedNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(added, 10));
                            for (Prestazione prestazione : added) {
                                addedNames.add(prestazione.getId());
                            }
                        }
                        ArrayList modifiedNames = null;
                        if (modified != null) {
                            modifiedNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(modified, 10));
                            for (Prestazione prestazione : modified) {
                                modifiedNames.add(prestazione.getId());
                            }
                        }
                        ArrayList removedNames = null;
                        if (removed != null) {
                            removedNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(removed, 10));
                            for (Prestazione prestazione : removed) {
                                removedNames.add(prestazione.getId());
                            }
                        }
                        AppointmentRequest appointmentRequest = new AppointmentRequest(UUID.randomUUID().toString(), new Date(), AppointmentRequest.RequestType.MODIFICA_PRESTAZIONI, null, descrizioneDocumento, addedNames, modifiedNames, removedNames);
                        return new AvvisoBundle(appointmentRequest, added, modified, removed);
                    } else if (descrizioneDocumento != null) {
                        return new AvvisoBundle(new AppointmentRequest(UUID.randomUUID().toString(), new Date(), AppointmentRequest.RequestType.RICHIESTA_DOCUMENTO, null, descrizioneDocumento, null, null, null), null, null, null);
                    }
                }
            }
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as a ParseException) unchanged, without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
