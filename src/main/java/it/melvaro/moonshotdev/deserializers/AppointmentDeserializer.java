/*
 * Turns one booking JSON object into a Prenotazione for Gson, or returns null when the element is
 * missing or its "id" is blank. deserialize reads the scalar fields first. It then maps the
 * "stato" string, the "funzioni" array and the nested "pagamento.metodo" onto Prenotazione enums
 * through the private parse helpers. Each element of the "data" array goes back to the Gson
 * context as an AvailableDay. The booking's TipoPrenotazione is the constructor's forcedState when
 * that is non-null; otherwise resolveState derives it from the status and the booking date.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import it.melvaro.moonshotdev.extensions.DateHelper;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

public final class AppointmentDeserializer implements JsonDeserializer<Prenotazione> {
    /**
     * When non-null, this becomes the TipoPrenotazione of every booking this instance produces and
     * resolveState is skipped; when null, the type is derived for each booking.
     */
    private final Prenotazione.TipoPrenotazione forcedState;

    public AppointmentDeserializer(Prenotazione.TipoPrenotazione forcedState) {
        this.forcedState = forcedState;
    }

    /**
     * Maps each element's "tipo" string to the AzionePrenotazione constant with exactly that name,
     * matched case-sensitively. Elements with a missing or unmatched tipo are dropped instead of
     * failing, so three actions with one unknown tipo yield a list of two. Order and duplicates
     * are kept, and every element must be a JSON object or getAsJsonObject throws.
     */
    private List<Prenotazione.AzionePrenotazione> parseFunctions(JsonArray functionsArray) {
        ArrayList<Prenotazione.AzionePrenotazione> funzioni = new ArrayList<>();
        for (JsonElement azioneJson : functionsArray) {
            JsonObject actionObj = azioneJson.getAsJsonObject();

            String value = JsonUtils.getString(actionObj, "tipo");
            Prenotazione.AzionePrenotazione funzione = null;

            for (Prenotazione.AzionePrenotazione azionePrenotazione : Prenotazione.AzionePrenotazione.values()) {
                if (azionePrenotazione.name().equals(value)) {
                    funzione = azionePrenotazione;
                    break;
                }
            }
            if (funzione != null) {
                funzioni.add(funzione);
            }
        }
        return funzioni;
    }

    /**
     * Only these three wire values are accepted, and they differ from the enum names, hence the
     * explicit mapping. Any other string throws, which aborts the whole deserialize call instead
     * of leaving the payment method null.
     */
    private Prenotazione.MetodoPagamento parsePaymentMethod(String paymentMethod) {
        switch (paymentMethod) {
            case "CONTO_CORRENTE": return Prenotazione.MetodoPagamento.CONTO;
            case "CARTA_CREDITO": return Prenotazione.MetodoPagamento.CARTA_DI_CREDITO;
            case "IN_STRUTTURA": return Prenotazione.MetodoPagamento.IN_STRUTTURA;
            default: throw new RuntimeException("Unknown metodo di pagamento");
        }
    }

    /**
     * Unlike parsePaymentMethod, an unrecognised status never throws: an exact constant-name match
     * is tried, and SCONOSCIUTO is the fallback.
     */
    private Prenotazione.StatoPrenotazione parseBookingStatus(String bookingStatus) {
        Prenotazione.StatoPrenotazione stato = null;

        for (Prenotazione.StatoPrenotazione it : Prenotazione.StatoPrenotazione.values()) {
            if (it.name().equals(bookingStatus)) {
                stato = it;
                break;
            }
        }
        return stato != null ? stato : Prenotazione.StatoPrenotazione.SCONOSCIUTO;
    }

    /**
     * A cancelled booking is always archived, whatever its date. Otherwise a date that
     * DateHelper.isFuture accepts gives DA_CONFERMARE, and any other date gives ARCHIVIATA. With
     * no date the booking counts as DA_CONFERMARE. Example: status CANCELLATA with a date next
     * week yields ARCHIVIATA.
     */
    private Prenotazione.TipoPrenotazione resolveState(Date bookingDate, Prenotazione.StatoPrenotazione statoPrenotazione) {
        if (statoPrenotazione == Prenotazione.StatoPrenotazione.CANCELLATA) {
            return Prenotazione.TipoPrenotazione.ARCHIVIATA;
        }
        if (bookingDate != null) {
            Prenotazione.TipoPrenotazione tipo = DateHelper.isFuture(bookingDate) ?
                    Prenotazione.TipoPrenotazione.DA_CONFERMARE :
                    Prenotazione.TipoPrenotazione.ARCHIVIATA;

            if (tipo != null) {
                return tipo;
            }
        }
        return Prenotazione.TipoPrenotazione.DA_CONFERMARE;
    }

    @Override
    public Prenotazione deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jsonObject = jsonElement != null ? jsonElement.getAsJsonObject() : null;
        if (jsonObject == null) {
            return null;
        }

        // A missing id is turned into the empty string so the blank check rejects it too;
        // whitespace-only ids are rejected as well, which makes the id the one mandatory field.
        String id = JsonUtils.getString(jsonObject, "id");
        if (id == null) {
            id = "";
        }
        if (StringsKt.isBlank(id)) {
            return null;
        }

        // Stays SCONOSCIUTO when "stato" is absent or JSON null.
        Prenotazione.StatoPrenotazione statoPrenotazione = Prenotazione.StatoPrenotazione.SCONOSCIUTO;

        JsonElement prop = jsonObject.get("stato");
        if (!(prop == null || prop.isJsonNull())) {
            String bookingStatus = prop.getAsString();
            statoPrenotazione = parseBookingStatus(bookingStatus);
        }

        // Absent or null flags default to false.
        boolean alert = false;
        Boolean alertValue = JsonUtils.getBoolean(jsonObject, "alert");
        if (alertValue != null) {
            alert = alertValue;
        }

        boolean showPopupXmeProtezione = false;
        Boolean showPopupValue = JsonUtils.getBoolean(jsonObject, "showPopupXmeProtezione");
        if (showPopupValue != null) {
            showPopupXmeProtezione = showPopupValue;
        }

        String descrizione = JsonUtils.getString(jsonObject, "descrizione");

        String note = JsonUtils.getString(jsonObject, "note");

        // Timestamps are expected with milliseconds and a numeric zone offset such as +0100.
        String format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        Date dataPrenotazione = JsonUtils.getDate$default(jsonObject, "dataPrenotazione", format, null, 4, null);

        List<Prenotazione.AzionePrenotazione> funzioni;

        // A missing or null "funzioni" gives an empty list, so the Prenotazione never receives a
        // null action list.
        prop = jsonObject.get("funzioni");
        if (!(prop == null || prop.isJsonNull())) {
            JsonArray funzioniJsonArray = prop.getAsJsonArray();
            funzioni = parseFunctions(funzioniJsonArray);
        } else {
            funzioni = CollectionsKt.emptyList();
        }

        // Always created, so a booking without a "data" array carries an empty AvailabilityList
        // rather than null.
        AvailabilityList disponibilita = new AvailabilityList();

        prop = jsonObject.get("data");
        // Anything other than a JSON array under "data" is ignored. Each day is delegated to the
        // Gson context so the registered AvailableDay mapping applies. Days that come back null
        // are skipped, and so is every day when no context is supplied.
        JsonArray dataJsonArray = prop instanceof JsonArray ? (JsonArray) prop : null;
        if (dataJsonArray != null) {
            Iterable<JsonElement> collection = dataJsonArray;

            List<AvailableDay> destination = new ArrayList<>();
            for (JsonElement item : collection) {
                AvailableDay availableDay = jsonDeserializationContext != null ?
                        jsonDeserializationContext.deserialize(item, AvailableDay.class) : null;
                if (availableDay != null) {
                    destination.add(availableDay);
                }
            }
            for (AvailableDay it : destination) {
                disponibilita.add(it);
            }
        }

        // Stays null when "pagamento" is not an object, or when its "metodo" is missing or not a
        // primitive; only a present but unknown metodo makes parsePaymentMethod throw.
        Prenotazione.MetodoPagamento metodoPagamento = null;
        prop = jsonObject.get("pagamento");
        if (!(prop == null || !prop.isJsonObject() || prop.isJsonNull())) {
            JsonObject pagamentoJson = prop.getAsJsonObject();
            prop = pagamentoJson.get("metodo");
            if (!(prop == null || !prop.isJsonPrimitive())) {
                String paymentMethodValue = prop.getAsString();
                metodoPagamento = parsePaymentMethod(paymentMethodValue);
            }
        }


        // A non-null forcedState wins over the derived type. The remaining constructor slots not
        // read from this JSON get null or a new empty LinkedHashSet.
        return new Prenotazione(id, statoPrenotazione, forcedState != null ? forcedState : resolveState(dataPrenotazione, statoPrenotazione), null,null, null, new LinkedHashSet<>(), null, null,
                dataPrenotazione, null, disponibilita, metodoPagamento, null, null, note, alert, showPopupXmeProtezione,descrizione, funzioni);
    }
}
