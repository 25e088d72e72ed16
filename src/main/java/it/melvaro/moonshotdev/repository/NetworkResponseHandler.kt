/*
 * Turns a booking modification API response into a ModificaPrenotazione and reports it, or an
 * error, through the callback. A failed response, a body that is not a JSON object or a null parse
 * each end the handler with a null result and an error. If the parsed modification has no services
 * to repeat, it is returned as is. Otherwise the outer manager's prestazione model fetches those
 * services for the modification's facility and site, and ResultsCallback applies the tariffs
 * before calling back.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import it.melvaro.moonshotdev.api.ApiResponse
import it.melvaro.moonshotdev.deserializers.BookingAdapter
import it.melvaro.moonshotdev.deserializers.CustomerDeserializer
import it.melvaro.moonshotdev.deserializers.DoctorAdapter
import it.melvaro.moonshotdev.deserializers.HealthCenterDeserializer
import it.melvaro.moonshotdev.deserializers.ModifiedServiceDeserializer
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException
import it.melvaro.moonshotdev.repository.PrenotazioneManager.ModificaPrenotazione
import it.melvaro.moonshotdev.repository.PrenotazioneManager.PrestazioneModifica
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura

internal class NetworkResponseHandler(private val outer: PrenotazioneManager,
                                      private val callback: (ModificaPrenotazione?, Throwable?) -> Unit): (ApiResponse) -> Unit {
    override fun invoke(networkResponse: ApiResponse) {
        if (!networkResponse.isSuccess) {
            callback.invoke(null, networkResponse.error)
            return
        }

        val jsonBody = networkResponse.body as? JsonObject
        if (jsonBody == null) {
            callback.invoke(null, ExpectedTypeNetworkException())
            return
        }

        // A new Gson is built for each response; the customer deserializer takes the outer
        // manager's aderente model, and the facility deserializer gets false.
        val modelBuilder = GsonBuilder()
        modelBuilder.registerTypeAdapter(PrestazioneModifica::class.java, ModifiedServiceDeserializer())
        modelBuilder.registerTypeAdapter(Aderente::class.java, CustomerDeserializer(outer.aderenteModel))
        modelBuilder.registerTypeAdapter(Struttura::class.java, HealthCenterDeserializer(false))
        modelBuilder.registerTypeAdapter(Doctor::class.java, DoctorAdapter())
        modelBuilder.registerTypeAdapter(ModificaPrenotazione::class.java, BookingAdapter())

        val builder = modelBuilder.create()
        val modifica = builder.fromJson(jsonBody, ModificaPrenotazione::class.java)
            ?: return callback.invoke(null, ExpectedTypeNetworkException())
        val struttura = modifica.getStruttura()
        val prestazioniRawValue = modifica.prestazioniDaRipetere

        // With nothing to repeat, no tariff fetch is made and the callback gets the modification
        // with a null error.
        if (prestazioniRawValue.isEmpty()) {
            callback.invoke(modifica, null)
            return
        }

        // Only the first element of each prestazioneConTariffario pair is sent to the lookup, in
        // the modification's order.
        val prestazioni = ArrayList<Prestazione>(prestazioniRawValue.map { it.prestazioneConTariffario.first })
        this.outer.prestazioneModel.fetchPrestazioni(struttura.idStruttura,
            struttura.idSede, prestazioni, ResultsCallback(modifica, callback)
        )
    }
}
