/*
 * Runs booking JSON through a Gson whose only custom adapter is AppointmentDeserializer, built for
 * the to-confirm booking type. parse fills a fixed booking and varies only the payment method, so
 * the two tests differ in that one value: a known method that is mapped and an unknown one that
 * fails the parse.
 */
package it.melvaro.moonshotdev.deserializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import org.junit.Test;

/** A booking detail from api/v2/prenotazione/APP/dettaglio read into a Prenotazione. */
public class AppointmentDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Prenotazione.class, new AppointmentDeserializer(Prenotazione.TipoPrenotazione.DA_CONFERMARE))
            .create();

    private Prenotazione parse(String metodo) {
        String json = "{\"id\":\"77\",\"stato\":\"CONFERMATA\",\"dataPrenotazione\":\"2030-05-12T09:30:00.000+0000\","
                + "\"note\":\"primo piano\",\"pagamento\":{\"metodo\":\"" + metodo + "\"}}";
        // The text is parsed to a JsonElement first, and fromJson on it goes through the
        // deserializer registered for Prenotazione.
        return gson.fromJson(JsonParser.parseString(json), Prenotazione.class);
    }

    @Test
    public void readsBookingWithItsPaymentMethod() {
        Prenotazione prenotazione = parse("CARTA_CREDITO");
        assertEquals("77", prenotazione.getPrenotazioneId());
        assertEquals(Prenotazione.StatoPrenotazione.CONFERMATA, prenotazione.getStato());
        // The server code CARTA_CREDITO becomes the constant CARTA_DI_CREDITO; the two names
        // differ, so this is not a plain enum name lookup.
        assertEquals(Prenotazione.MetodoPagamento.CARTA_DI_CREDITO, prenotazione.getMetodoDiPagamento());
        assertEquals("primo piano", prenotazione.getNote());
    }

    @Test
    public void unknownPaymentMethodThrows() {
        // A method with no mapping fails the whole parse with a RuntimeException instead of
        // leaving the field empty.
        assertThrows(RuntimeException.class, () -> parse("BONIFICO"));
    }
}
