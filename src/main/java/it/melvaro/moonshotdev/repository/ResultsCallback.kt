/*
 * Completes a booking modification after its tariffs arrive. If there is an error or a null list,
 * it forwards null and the error. Otherwise it applies the tariffs to the modification it holds
 * through applyTariffario and returns that same object with no error.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.repository.PrenotazioneManager.ModificaPrenotazione
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Tariffa

internal class ResultsCallback(private val modifica: ModificaPrenotazione,
                               private val callback: (ModificaPrenotazione?, Throwable?) -> Unit): (List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>>?, Throwable?) -> Unit {

    override fun invoke(tariffe: List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>>?, error: Throwable?) {
        if (error != null || tariffe == null) {
            callback.invoke(null, error)
            return
        }

        modifica.applyTariffario(tariffe)
        this.callback.invoke(modifica, null)
    }
}
