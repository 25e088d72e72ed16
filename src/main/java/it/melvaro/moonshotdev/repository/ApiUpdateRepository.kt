/*
 * Records, per API name, when its data was last updated and at which version, using Realm records
 * keyed by the name's value. Each method opens its own CrudRepository, runs one operation and
 * closes it.
 */
package it.melvaro.moonshotdev.repository

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.utils.ModelCacheManager.ApiName
import it.melvaro.moonshotdev.prenotazione.CrudRepository
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.model.appentity.ApiUpdate
import it.melvaro.moonshotdev.contacts.cache.VersionInfoRecord
import java.util.Date

class ApiUpdateRepository(
    private val realmConfiguration: RealmConfiguration
) {
    /**
     * A new repository over VersionInfoRecord is built on every call, and each caller closes the
     * one it opens.
     */
    private fun createQuery() = CrudRepository(RealmStore(VersionInfoRecord::class.java, realmConfiguration))

    fun markUpdated(vararg apiName: ApiName) {
        val q = createQuery()
        // ApiName values are the record ids, so only names already stored are found and deleted
        // (their lists are fetched again); unknown names are skipped.
        val records = q.findAllByIds(*apiName.map { it.value() }.toTypedArray())

        q.deleteAll(records)

        q.close()
    }

    fun findAll(): List<ApiUpdate> {
        val q = createQuery()
        val result = q.findAll()

        q.close()

        return result
    }

    fun findByApiName(apiName: ApiName): ApiUpdate? {
        val q = createQuery()
        val result = q.findById(apiName.value())

        q.close()

        return result
    }

    fun save(apiName: ApiName, lastUpdate: Date, version: Int) {
        val q = createQuery()
        // Upsert inserts a record or replaces the one already stored under the same API name
        // value.
        q.upsert(ApiUpdate(apiName.value(), lastUpdate, version))
        q.close()
    }
}
