package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.CodiceRealm
import it.melvaro.moonshotdev.data.entity.EntityMapper
import java.io.Serializable

/**
 * An Italian province from api/ricerca/provincia: its code ("codice") and name.
 */
data class Province(val code: String, val name: String) : Serializable, EntityMapper<CodiceRealm> {

    override fun fromRealm(realmConfiguration: RealmConfiguration): CodiceRealm = CodiceRealm(code, name)
}
