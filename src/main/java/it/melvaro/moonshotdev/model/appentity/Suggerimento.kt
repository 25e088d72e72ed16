/*
 * Suggerimento is a search suggestion of one of three kinds, turned into a SearchHistory record
 * that stores the kind as its dbKey.
 */
package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.SearchHistory
import it.melvaro.moonshotdev.data.entity.EntityMapper
import java.util.Date

open class Suggerimento(val id: String,
                   val descrizione: String,
                   val type: SearchType,
                   val searchDate: Date? = null): EntityMapper<SearchHistory> {

    enum class SearchType(val dbKey: String) {
        LOCALITA("db_key_01"),
        PRESTAZIONE("db_key_02"),
        NOME_STRUTTURA("db_key_03")
    }

    /**
     * searchDate is required here: if it is null, the method throws RuntimeException instead of
     * building the record.
     */
    override fun fromRealm(realmConfiguration: RealmConfiguration): SearchHistory {
        return SearchHistory(id, descrizione, type.dbKey, searchDate
            ?:throw RuntimeException("Unable to create SuggerimentoRealm because searchDate is missing"))
    }

    /**
     * searchDate is left out, so the same suggestion searched on different dates compares equal;
     * hashCode uses the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Suggerimento

        if (id != other.id) return false
        if (descrizione != other.descrizione) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + descrizione.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
