/*
 * Reads stored appointment requests by id through a CrudRepository built over a Realm store for
 * RichiestaRealm, opening a new repository for each lookup and closing it afterwards.
 */
package it.melvaro.moonshotdev.repository

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.prenotazione.CrudRepository
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.contacts.cache.RichiestaRealm
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest

class IdLookup(private val realmConfiguration: RealmConfiguration) {

    private fun openQuery() = CrudRepository<AppointmentRequest>(
        RealmStore(
            RichiestaRealm::class.java,
            realmConfiguration
        )
    )

    fun findByIds(ids: List<String>): List<AppointmentRequest> {
       return findByIdsArray(*ids.toTypedArray())
    }

    fun findByIdsArray(vararg ids: String): List<AppointmentRequest> {
        val db = openQuery()
        val result = db.findAllByIds(*ids)
        // Closed as soon as the query returns, so each call holds the store open only for the
        // lookup.
        db.close()
        return result
    }
}
