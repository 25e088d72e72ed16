package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.repository.cache.KeyValuePair

/** A string stored under a key, e.g. the package list's JSON under "pacchetti". */
class KeyValue(val key: String, val value: String) : EntityMapper<KeyValuePair> {

    override fun fromRealm(realmConfiguration: RealmConfiguration): KeyValuePair = KeyValuePair(key, value)
}
