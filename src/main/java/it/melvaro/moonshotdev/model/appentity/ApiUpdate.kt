package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.VersionInfoRecord
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.model.Timestamped
import it.melvaro.moonshotdev.utils.ModelCacheManager
import java.io.Serializable
import java.util.Date

/**
 * When one API's data was last fetched (sent back as dataRiferimento), and its version. Saving it
 * again stamps lastUpdate with the save time.
 */
class ApiUpdate(val name: String, override var lastUpdate: Date, val version: Int) :
    Serializable, EntityMapper<VersionInfoRecord>, Timestamped {

    /** The API this record is for; null for a name no ApiName has. */
    val apiName: ModelCacheManager.ApiName?
        get() = ModelCacheManager.ApiName.values().firstOrNull { it.value() == name }

    /** The refresh limit stored with the update (ApiUpdateChecker.saveLastUpdate saves it as the version). */
    val updateCount: Int
        get() = version

    override fun fromRealm(realmConfiguration: RealmConfiguration): VersionInfoRecord =
        VersionInfoRecord(name, lastUpdate, version)
}
