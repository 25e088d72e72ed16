/*
 * Holds one appointment request on the app side and turns it into a RichiestaRealm for storage.
 * fromRealm copies the plain fields and stores the request type by its key string. It passes each
 * of the three id lists through queryPrestazioni, which loads the matching PrestazioneRealm rows
 * from the given Realm configuration. The companion maps notice types onto request types.
 */
package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import io.realm.RealmList
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm
import it.melvaro.moonshotdev.contacts.cache.RichiestaRealm
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.database.RealmStore
import java.util.Date
import java.util.UUID

/**
 * id defaults to a fresh random UUID and data to the moment of construction, so only tipo must be
 * given; the id lists stay null unless passed.
 */
class AppointmentRequest (val id: String = UUID.randomUUID().toString()
                        , var data: Date = Date()
                        , var tipo : RequestType
                        , val deadline : Date? = null
                        , var note : String? = null
                        , val prestazioneIds: List<String>? = null
                        , val documentIds: List<String>? = null
                        , val bookingIds: List<String>? = null) : EntityMapper<RichiestaRealm> {

    /**
     * Returns null when ids is null, so an absent list stays absent in the realm object instead of
     * becoming empty. Otherwise use closes the store once findRealmByIds returns, and the rows are
     * copied into a new RealmList.
     */
    private fun queryPrestazioni(realmConfiguration: RealmConfiguration, ids: List<String>?) : RealmList<PrestazioneRealm>? {
        return ids?.let {
            val realms = RealmStore(PrestazioneRealm::class.java, realmConfiguration).use {
                store -> store.findRealmByIds(*ids.toTypedArray())
            }
            val realmsList = RealmList<PrestazioneRealm>()
            realmsList.addAll(realms)
            realmsList
        }
    }

    override fun fromRealm(realmConfiguration: RealmConfiguration) : RichiestaRealm {
        return RichiestaRealm(id
                            , data
                            , tipo.key
                            , deadline
                            , note
                            , queryPrestazioni(realmConfiguration, prestazioneIds)
                            , queryPrestazioni(realmConfiguration, documentIds)
                            , queryPrestazioni(realmConfiguration, bookingIds)
        )
    }

    /**
     * key is the string that fromRealm writes into RichiestaRealm, so changing a key changes what
     * is stored.
     */
    enum class RequestType(val key: String) {
        NUOVA_DATA_APPUNTAMENTO("db_key_nuova_data_appuntamento"),
        RICHIESTA_DOCUMENTO("db_key_richiesta_documento"),
        MODIFICA_PRESTAZIONI("db_key_modifica_prestazioni"),
        CONFERMA_PAGAMENTO_PRENOTAZIONE("db_key_conferma_pagamento_prenotazione"),
        NOTA_DAL_CENTRO("db_key_nota_dal_centro");
    }

    companion object {
        // Maps a notice type to the matching request type, or null when there is none
        fun toRequestType(tipo: Notice.NoticeType) : RequestType? {
            return when (tipo) {
                Notice.NoticeType.CONFERMA_PRENOTAZIONE -> RequestType.CONFERMA_PAGAMENTO_PRENOTAZIONE
                Notice.NoticeType.MODIFICA_PRESTAZIONI -> RequestType.MODIFICA_PRESTAZIONI
                Notice.NoticeType.NOTA_DAL_CENTRO -> RequestType.NOTA_DAL_CENTRO
                Notice.NoticeType.NUOVA_DATA_APPUNTAMENTO -> RequestType.NUOVA_DATA_APPUNTAMENTO
                Notice.NoticeType.RICHIESTA_DOCUMENTAZIONE -> RequestType.RICHIESTA_DOCUMENTO
                else -> null
            }
        }
    }
}
