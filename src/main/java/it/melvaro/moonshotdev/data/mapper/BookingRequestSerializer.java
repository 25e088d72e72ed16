/*
 * Builds the JSON request body for a complete booking. It writes the patient id, the facility
 * contract code and the available days, then the optional payment block, the list of services with
 * their optional doctor, the note and a fixed insertion channel. Days are serialized through the
 * Gson context, so the output for each day comes from whatever serializer that Gson instance has
 * registered for AvailableDay. Payment enum values are turned into server names through the static
 * companion instance.
 */
package it.melvaro.moonshotdev.data.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;

import java.lang.reflect.Type;

/**
 * Implementation that serializes [PrenotazioneCompleta] to a suitable Json object
 * required from server
 */
/**
 * Classe che si preoccupa di serializzare un modello a dominio della prenotazione in un oggetto Json in grado
 * di essere intellegibile al server.
 */
public final class BookingRequestSerializer implements JsonSerializer<PrenotazioneManager.PrenotazioneCompleta> {
    @Override
    public JsonElement serialize(PrenotazioneManager.PrenotazioneCompleta src, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject rootPayload = new JsonObject();

        JsonObject pazientePayload = new JsonObject();
        final Aderente paziente = src.getAderente();
        // The patient id is required. A booking with no patient stops serialization with a
        // NullPointerException.
        if (paziente == null) {
            throw new NullPointerException();
        }
        pazientePayload.addProperty("id", paziente.getIdBackend());
        rootPayload.add("paziente", pazientePayload);

        JsonObject strutturaPayload = new JsonObject();
        Struttura struttura = src.getStruttura();
        // If there is no facility, a "struttura" object is still written. Its codiceContratto is
        // then JSON null, because Gson's addProperty stores a null value as JsonNull.
        strutturaPayload.addProperty("codiceContratto", struttura != null ? struttura.getCodiceContratto()
                                                                          : null);
        rootPayload.add("struttura", strutturaPayload);

        JsonArray arrayData = new JsonArray();
        // The result of getPrenotazione() is not checked for null here, so a booking with no
        // Prenotazione throws at this call.
        Iterable<AvailableDay> days = src.getPrenotazione().getDisponibilita();
        if (days != null) {
            for (AvailableDay day : days) {

                // Days are added only when a context is supplied. With a null context, "data" is
                // sent as an empty array.
                if (context != null) {
                    arrayData.add(context.serialize(day, AvailableDay.class));
                }
            }
        }

        rootPayload.add("data", arrayData);
        Prenotazione prenotazione =  src.getPrenotazione();
        Prenotazione.MetodoPagamento metodoPagamento = prenotazione.getMetodoDiPagamento();
        // When no payment method is set, the "pagamento" key is left out entirely.
        if (metodoPagamento != null) {
            JsonObject metodoPagamentoPayload = new JsonObject();
            metodoPagamentoPayload.addProperty("metodo", companion.toPaymentMethodName(metodoPagamento));
            // Only credit card payments get a "carta" object holding the wallet id. A card payment
            // with no configured card throws. For example, CONTO produces
            // {"metodo":"CONTO_CORRENTE"} with no card.
            if (metodoPagamento == Prenotazione.MetodoPagamento.CARTA_DI_CREDITO) {
                JsonObject walletPayload = new JsonObject();
                CreditCard card = src.getConfigurazione();
                if (card != null) {
                    walletPayload.addProperty("walletid", card.getWalletId());
                } else {
                    throw new NullPointerException();
                }
                metodoPagamentoPayload.add("carta", walletPayload);
            }

            rootPayload.add("pagamento", metodoPagamentoPayload);
        }

        //fill in the list of prestazioni
        JsonArray prestazioniPayload = new JsonArray();
        // getPrestazioni() must not be null. Each service becomes an object with id and
        // descrizione. A "medico" object with the contract code is added only when a doctor is
        // assigned.
        for (PrenotazioneManager.PrestazioneConMedico item : src.getPrestazioni()) {

            JsonObject prestazionePayload = new JsonObject();
            prestazionePayload.addProperty("id", item.getPrestazione().getId());
            prestazionePayload.addProperty("descrizione", item.getPrestazione().getNome());

            Doctor doctor = item.getMedico();
            if (doctor != null) {
                JsonObject medicoPayload = new JsonObject();
                medicoPayload.addProperty("codiceContratto", doctor.getContractCode());
                prestazionePayload.add("medico", medicoPayload);
            }

            prestazioniPayload.add(prestazionePayload);
        }

        rootPayload.add("prestazioni", prestazioniPayload);
        // A null note is written as JSON null. tipoCanaleInserimento is always the literal MOBILE.
        rootPayload.addProperty("note", prenotazione.getNote());
        rootPayload.addProperty("tipoCanaleInserimento", "MOBILE");

        return rootPayload;
    }
    public static final class Companion {
        private Companion() {
        }
        // Converte il metodo di pagamento nel nome atteso dal server.
        public final String toPaymentMethodName(Prenotazione.MetodoPagamento metodoDiPagamento) {
            // CARTA_DI_CREDITO maps to CARTA_CREDITO, CONTO maps to CONTO_CORRENTE, and
            // IN_STRUTTURA keeps its name. Any other value throws NoWhenBranchMatchedException. A
            // null argument throws a NullPointerException when the switch runs.
            String mappedName;
            switch(metodoDiPagamento) {
                case CARTA_DI_CREDITO:
                    mappedName = "CARTA_CREDITO";
                    break;
                case IN_STRUTTURA:
                    mappedName = "IN_STRUTTURA";
                    break;
                case CONTO:
                    mappedName = "CONTO_CORRENTE";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return mappedName;
        }
        /* Companion constructor */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
    }
    }
    /**
     * Shared instance that serialize uses to call toPaymentMethodName.
     */
    public static final Companion companion = new Companion(null);
}
