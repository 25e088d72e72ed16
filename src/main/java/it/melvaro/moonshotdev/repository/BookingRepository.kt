/*
 * Reads attachments from the Realm store of LinkEntity records, either by the id of their linked
 * prenotazione or by a set of ids. Each lookup opens and closes its own repository.
 */
package it.melvaro.moonshotdev.repository

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.prenotazione.CrudRepository
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.contacts.cache.LinkEntity

class BookingRepository(
    private val realmConfiguration: RealmConfiguration,
) {
    private fun createQuery() =
        CrudRepository(
            RealmStore(
                LinkEntity::class.java,
                realmConfiguration,
            ),
        )

    fun findByPrenotazione(prenotazioneId: String): List<Attachment> {
        val q = createQuery()
        // Filters on the id field of each record's linked prenotazione rather than on the record's
        // own id.
        val result = q.findAllByAttribute("prenotazione.id", prenotazioneId)
        q.close()

        return result
    }

    fun findByIds(ids: List<String>) = findAllByIdVarargs(*(ids.toTypedArray()))

    fun findAllByIdVarargs(vararg ids: String): List<Attachment> {
        val q = createQuery()
        val result = q.findAllByIds(*ids)
        q.close()

        return result
    }
}
