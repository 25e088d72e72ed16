package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.VersionInfoRecord
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.model.Timestamped
import java.io.Serializable
import java.util.Date

/**
 * When one API's data was last fetched (sent back as dataRiferimento), and its version. Saving it
 * again stamps lastUpdate with the save time.
 */
class ApiUpdate(val name: String, override var lastUpdate: Date, val version: Int) :
    Serializable, EntityMapper<VersionInfoRecord>, Timestamped {

    override fun fromRealm(realmConfiguration: RealmConfiguration): VersionInfoRecord =
        VersionInfoRecord(name, lastUpdate, version)
}
