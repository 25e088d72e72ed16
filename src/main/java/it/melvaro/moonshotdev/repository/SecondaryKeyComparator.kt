package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.model.appentity.Prenotazione

/**
 * Orders bookings by data, exactly like PrimaryKeyComparator, with null first.
 */
class SecondaryKeyComparator : Comparator<Prenotazione> {
    // returns a negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second
    override fun compare(o1: Prenotazione, o2: Prenotazione): Int {
        return compareValues(o1.data, o2.data)
    }
}
