/*
 * Gives an optional callback a new list holding the same bookings, then closes the repository, so
 * the receiver never gets the caller's own list instance.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.prenotazione.PrenotazioneRepository
import it.melvaro.moonshotdev.model.appentity.Prenotazione

internal class ListCloseCallback(private val callback: ((List<Prenotazione>) -> Unit)?,
                                 private val repository: PrenotazioneRepository): (List<Prenotazione>) -> Unit {
    override fun invoke(prenotazioni: List<Prenotazione>) {
        this.callback?.invoke(prenotazioni.map { it })
        repository.close()
    }
}
