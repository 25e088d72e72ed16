/*
 * Turns a support complaint into the Practice kept in Realm. It first loads the stored Practice
 * with the same id, or creates a new one, and loads the SupportMessage rows whose ids are in
 * messaggi. It then overwrites the Practice's fields from the complaint. Each RealmStore is closed
 * by use as soon as its lookup returns.
 */
package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.contacts.cache.Practice
import it.melvaro.moonshotdev.contacts.cache.SupportMessage
import it.melvaro.moonshotprod.R
import java.io.Serializable
import java.util.Date

/*
Reclamo convertibile nella pratica (Practice) salvata in Realm, con i relativi messaggi.
 */

class Complaint(val id: String,
                val tipo: ComplaintCategory,
                var codiceContratto: String,
                var codiceFiscale: String,
                var dataAggiornamento: Date,
                var dataCreazione: Date,
                var numeroContratto: String,
                var note: String?,
                var resolved: Boolean,
                var messaggi: MutableList<String> = mutableListOf()) : EntityMapper<Practice>, Serializable {

    /**
     * A number made only of whitespace counts as missing, so " " gives false.
     */
    val hasContractNumber: Boolean
        get() = numeroContratto.isNotBlank()

    override fun fromRealm(realmConfiguration: RealmConfiguration): Practice {
        // Reusing the stored Practice makes this an update. If no Practice matches id, a new one
        // is created holding only the id.
        val existingPractice = RealmStore(Practice::class.java, realmConfiguration).use { realmStore ->
            realmStore.findRealmByIds(this.id).firstOrNull() ?: Practice(this.id)
        }

        // messaggi is spread as vararg ids, so an empty list passes no ids at all.
        val existingMessages = RealmStore(SupportMessage::class.java, realmConfiguration).use { realmStore ->
            realmStore.findRealmByIds(*this.messaggi.toTypedArray())
        }


        existingPractice.apply {
            // Stores the description, not the dbKey. The two differ only for SCONOSCIUTO
            // ("Sconosciuto" versus "SCONOSCIUTO"), and fromDescription maps the description back
            // to the enum.
            setTipo(this@Complaint.tipo.description)
            setCodiceContratto(this@Complaint.codiceContratto)
            setCodiceFiscale(this@Complaint.codiceFiscale)
            setDataAggiornamento(this@Complaint.dataAggiornamento)
            setDataCreazione(this@Complaint.dataCreazione)
            setNote(this@Complaint.note)
            setFlag(this@Complaint.resolved)
            this.messageList.apply {
                // Clearing first replaces the list instead of appending, so calling fromRealm
                // twice does not duplicate messages.
                this.clear()
                this.addAll(existingMessages)
            }
        }

        return existingPractice

    }

    /*
    Categoria del reclamo: icona, descrizione mostrata e chiave.
    Una descrizione non riconosciuta restituisce SCONOSCIUTO.
     */
    enum class ComplaintCategory(val icon: Int, val description: String, val dbKey: String) {

        SCONOSCIUTO(R.drawable.icn_parla_con_noi_cat_reclami, "Sconosciuto", "SCONOSCIUTO"),
        APP(R.drawable.icn_parla_con_noi_cat_reclami, "App", "App"),
        PAGAMENTO(R.drawable.icn_parla_con_noi_cat_pagamento, "Pagamenti",  "Pagamenti"),
        PRENOTAZIONI(R.drawable.icn_parla_con_noi_cat_visita, "Prenotazioni",  "Prenotazioni"),
        VISITA_MEDICA(R.drawable.icn_parla_con_noi_cat_visita, "Visita medica",  "Visita medica"),
        CONTRATTO(R.drawable.icn_parla_con_noi_cat_reclami, "Contratto", "Contratto");

        companion object Lookup {

            /**
             * The match is exact and case-sensitive: "Pagamenti" gives PAGAMENTO, while
             * "pagamenti" gives SCONOSCIUTO.
             */
            fun fromDescription(descrizione: String) =
                    values().firstOrNull { it.description == descrizione } ?: SCONOSCIUTO

        }
    }

}
