/*
 * Orders bookings by prenotazioneId using compareValues, which ranks a null before any value.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.model.appentity.Prenotazione

class IdComparator : Comparator<Prenotazione> {
    override fun compare(o1: Prenotazione, o2: Prenotazione): Int {
        return compareValues(o1.prenotazioneId, o2.prenotazioneId)
    }
}
