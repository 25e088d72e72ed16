/*
 * Wraps a booking result callback so the given repository is closed first and only then are the
 * booking and error passed on; with a null callback it only closes.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.prenotazione.PrenotazioneRepository
import it.melvaro.moonshotdev.model.appentity.Prenotazione

internal class CloseAndForwardCallback(private val repository: PrenotazioneRepository,
                                       private val callback: ((Prenotazione?, Throwable?) -> Unit)?): (Prenotazione?, Throwable?) -> Unit {

    override fun invoke(prenotazione: Prenotazione?, error: Throwable?) {
        this.repository.close()
        this.callback?.invoke(prenotazione, error)
    }
}
