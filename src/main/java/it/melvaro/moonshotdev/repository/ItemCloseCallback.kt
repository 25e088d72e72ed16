/*
 * Gives one booking, possibly null, to an optional callback and closes the repository only after
 * that call returns.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.prenotazione.PrenotazioneRepository
import it.melvaro.moonshotdev.model.appentity.Prenotazione

internal class ItemCloseCallback(private val callback: ((Prenotazione?) -> Unit)?,
                                 private val repository: PrenotazioneRepository): (Prenotazione?) -> Unit {
    override fun invoke(prenotazione: Prenotazione?) {
        this.callback?.invoke(prenotazione)
        repository.close()
    }
}
