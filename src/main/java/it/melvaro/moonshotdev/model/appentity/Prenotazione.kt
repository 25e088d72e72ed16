/*
 * Models a booking and copies it into its Realm record, with enums for state, type, payment method
 * and enabled actions that each carry the key written to the database. fromRealm looks up each
 * related record by id in its own RealmStore. It then loads the stored booking with the same id,
 * or creates a new one, and overwrites its fields from this object. Availability is written as
 * JSON through a single shared Gson instance that uses the private serializer at the end of the
 * file. Identity rests on id alone.
 */
package it.melvaro.moonshotdev.model.appentity

import androidx.annotation.ColorRes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.contacts.cache.ContactEntity
import it.melvaro.moonshotdev.contacts.cache.Facility
import it.melvaro.moonshotdev.contacts.cache.LinkEntity
import it.melvaro.moonshotdev.contacts.cache.PaymentCardRecord
import it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm
import it.melvaro.moonshotdev.contacts.cache.ProviderPreference
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay
import it.melvaro.moonshotprod.R
import date.time.api.util.WDate
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Date

/**
 * Instances with the same id are equal whatever their other fields hold; prestazioniIdsConMedico
 * defaults to an insertion-ordered set, so its order carries into the Realm list.
 */
class Prenotazione constructor(
    val id: String,
    var stato: Prenotazione.StatoPrenotazione,
    var tipo: Prenotazione.TipoPrenotazione,
    var codice: Long? = null,
    var strutturaId: String?,
    var prestazioniIds: List<String>? = null,
    var prestazioniIdsConMedico: MutableSet<String> = LinkedHashSet(),
    var medicoId: String? = null,
    var beneficiarioId: String? = null,
    var data: Date? = null,
    var dataSalvataggio: Date? = null,
    var disponibilita: AvailabilityList? = null,
    var metodoDiPagamento: Prenotazione.MetodoPagamento? = null,
    var cartaDiCreditoId: String? = null,
    var allegatiIds: List<String>? = null,
    var note: String? = null,
    var aggiornabile: Boolean = false,
    var pagabile: Boolean = false,
    var descrizione: String? = null,
    var azioni: List<Prenotazione.AzionePrenotazione>? = null
) : EntityMapper<PrenotazioneRealm>, Serializable {

    companion object {
        /**
         * Shared by all instances; the registered adapter controls how an AvailabilityList is
         * turned into the JSON string stored by fromRealm.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(AvailabilityList::class.java, DisponibilitaSerializer())
            .create()
    }

    /**
     * Each lookup opens its own store and closes it through use before the next one, so this
     * method holds no Realm instance open after it returns.
     */
    override fun fromRealm(realmConfiguration: RealmConfiguration): PrenotazioneRealm {
        var allegati: List<LinkEntity> = emptyList()
        var prestazioni: List<PrestazioneRealm> = emptyList()

        // When allegatiIds is null, allegati stays empty, so the clear and addAll further down
        // leave the stored attachment list empty.
        allegatiIds?.let { ids ->
            allegati = RealmStore(LinkEntity::class.java, realmConfiguration).use {
                it.findRealmByIds(*ids.toTypedArray())
            }
        }

        prestazioniIds?.let { ids ->
            prestazioni = RealmStore(PrestazioneRealm::class.java, realmConfiguration).use {
                it.findRealmByIds(*ids.toTypedArray())
            }
        }

        // A record already stored under this id is updated in place; only when none is found is a
        // fresh one built with just the id.
        val prenotazioneRealm = RealmStore(PrenotazioneRealm::class.java, realmConfiguration).use { realmStore ->
            realmStore.findRealmByIds(id).firstOrNull()?:PrenotazioneRealm(id)
        }
        // A null id, or no matching record, yields null, and the setter below then stores null for
        // that link.
        val struttura = strutturaId?.let { RealmStore(Facility::class.java, realmConfiguration).use { realmStore -> realmStore.findRealmByIds(it).firstOrNull() } }
        val medico = medicoId?.let { RealmStore(ProviderPreference::class.java, realmConfiguration).use { realmStore -> realmStore.findRealmByIds(it).firstOrNull() } }
        val paziente = beneficiarioId?.let { RealmStore(ContactEntity::class.java, realmConfiguration).use { realmStore -> realmStore.findRealmByIds(it).firstOrNull() } }
        val documento = cartaDiCreditoId?.let { RealmStore(PaymentCardRecord::class.java, realmConfiguration).use { realmStore -> realmStore.findRealmByIds(it).firstOrNull() } }

        prenotazioneRealm.setStato(stato.dbKey)
        prenotazioneRealm.setTipo(tipo.dbKey)
        prenotazioneRealm.setOrdine(codice)
        prenotazioneRealm.setStruttura(struttura)
        // Clearing before addAll makes the Realm list equal the current ids instead of adding to
        // what was stored before.
        prenotazioneRealm.prestazioni.clear()
        prenotazioneRealm.prestazioni.addAll(prestazioni)
        prenotazioneRealm.prestazioniIdsConMedico.clear()
        prenotazioneRealm.prestazioniIdsConMedico.addAll(prestazioniIdsConMedico)
        prenotazioneRealm.setMedico(medico)
        prenotazioneRealm.setPaziente(paziente)
        prenotazioneRealm.setData(data)
        prenotazioneRealm.setDataScadenza(dataSalvataggio)
        // With no availability, an empty list is serialized instead, so the stored text is an
        // empty JSON array, "[]", rather than null.
        prenotazioneRealm.setDisponibilita(gson.toJson(disponibilita ?: ArrayList<AvailableDay>()))
        // The payment method key is stored through setSpecializzazione; a null method stores null.
        prenotazioneRealm.setSpecializzazione(metodoDiPagamento?.dbKey)
        prenotazioneRealm.setDocumento(documento)
        prenotazioneRealm.allegati.clear()
        prenotazioneRealm.allegati.addAll(allegati)
        prenotazioneRealm.setNote(note)
        // aggiornabile is written through setUrgente and, below, pagabile through setConfermata
        // and descrizione through setEsito, as mapped here.
        prenotazioneRealm.setUrgente(aggiornabile)
        prenotazioneRealm.setEsito(descrizione)
        prenotazioneRealm.setConfermata(pagabile)
        // Action keys are joined with commas, so MODIFICA and ELIMINA give "db_key_1,db_key_2";
        // null azioni stores null, while an empty list stores "".
        prenotazioneRealm.setGiorni(azioni?.joinToString(",") { it.dbKey })

        return prenotazioneRealm
    }

    /** The booking id, as the screens and repositories name it. */
    val prenotazioneId: String
        get() = id

    fun getArchiviata(): Boolean = tipo == Prenotazione.TipoPrenotazione.ARCHIVIATA

    /**
     * Null azioni means no actions, so this and the two checks below return false.
     */
    fun getEliminabile(): Boolean = azioni?.contains(Prenotazione.AzionePrenotazione.ELIMINA) ?: false

    fun getModificabile(): Boolean = azioni?.contains(Prenotazione.AzionePrenotazione.MODIFICA) ?: false

    /**
     * Either RIPETI or RIPRENOTA makes the booking repeatable.
     */
    fun getRipetibile(): Boolean = azioni?.any { it == Prenotazione.AzionePrenotazione.RIPETI || it == Prenotazione.AzionePrenotazione.RIPRENOTA } ?: false

    fun getInCreazione(): Boolean = stato == Prenotazione.StatoPrenotazione.IN_CREAZIONE

    /**
     * true se è già passata la mezzanotte del giorno successivo a dataSalvataggio
     */
    fun getSalvataggioScaduto(): Boolean {
        // The comparison is strict and uses the time at the call, so a null dataSalvataggio always
        // gives false.
        val oggi = Date()
        return dataSalvataggio?.let {
            val dataScadenza = WDate(it).apply { addDays(1); atMidNight() }.toDate()
            oggi > dataScadenza
        } ?: false
    }

    /**
     * tipo dello stato di una prenotazione
     */
    enum class StatoPrenotazione(val label: String, @ColorRes val colorRes: Int, val dbKey: String) {
        /**
         * label and colorRes drive display and dbKey is what fromRealm stores; several states
         * share the same colour.
         */
        CANCELLATA("cancellata", R.color.prenotazione_red, "db_key_1"),
        DA_CONFERMARE("in attesa di conferma", R.color.orange_intesa_sanpaolo, "db_key_2"),
        CONFERMATA("confermata", R.color.green_intesa_sanpaolo, "db_key_3"),
        IN_PAGAMENTO("in pagamento", R.color.orange_intesa_sanpaolo, "db_key_4"),
        IN_AGGIORNAMENTO_PAGAMENTO("in aggiornamento pagamento", R.color.orange_intesa_sanpaolo, "db_key_5"),
        PAGA_IN_STRUTTURA("paga in struttura", R.color.orange_intesa_sanpaolo, "db_key_6"),
        PAGATA("pagata", R.color.green_intesa_sanpaolo, "db_key_7"),
        PAGATA_IN_STRUTTURA("pagata in struttura", R.color.orange_intesa_sanpaolo, "db_key_8"),
        IN_ATTESA_RIACCREDITO("In attesa di riaccredito", R.color.orange_intesa_sanpaolo, "db_key_9"),
        RIACCREDITO("Riaccreditata", R.color.green_intesa_sanpaolo, "db_key_10"),
        ESEGUITA("eseguita", R.color.green_intesa_sanpaolo, "db_key_11"),
        PRESA_IN_CARICO("presa in carico", R.color.orange_intesa_sanpaolo, "db_key_12"),
        IN_CREAZIONE("in creazione", R.color.prenotazione_blue, "db_key_13"),
        SCONOSCIUTO("sconosciuto", R.color.prenotazione_red, "db_key_14"),
        DA_CONFERMARE_CICLO_CURA("da confermare", R.color.prenotazione_red_da_confermare, "db_key_15")
    }

    /**
     * tipo della prenotazione: da confermare, in programma, archiviata
     */
    enum class TipoPrenotazione(val dbKey: String) {
        /**
         * Only dbKey is kept per type; getArchiviata checks for ARCHIVIATA.
         */
        DA_CONFERMARE("db_key_1"),
        IN_PROGRAMMA("db_key_2"),
        ARCHIVIATA("db_key_3")
    }

    /**
     * indica in quale modo ( attraverso quale strumento di pagamento)
     * avverrà il saldo della prenotazione
     */
    enum class MetodoPagamento(val dbKey: String) {
        /**
         * The dbKey of the chosen method is what fromRealm writes to the record.
         */
        CONTO("db_key_1"),
        CARTA_DI_CREDITO("db_key_2"),
        IN_STRUTTURA("db_key_3")
    }

    /**
     * quale azione è abilitata sulla prenotazione
     */
    enum class AzionePrenotazione(val dbKey: String) {
        /**
         * Keys are stored comma-joined in the record's giorni field by fromRealm.
         */
        MODIFICA("db_key_1"),
        ELIMINA("db_key_2"),
        CONFERMA_APPUNTAMENTO("db_key_3"),
        ALLEGA_DOCUMENTO("db_key_4"),
        SELEZIONA_METODO_PAGAMENTO("db_key_5"),
        FEEDBACK("db_key_6"),
        RIPETI("db_key_7"),
        PRENOTA("db_key_8"),
        SCONOSCIUTA("db_key_9"),
        RIPRENOTA("db_key_10")
    }

    /**
     * Only the exact same class and the id are compared, matching hashCode below so that bookings
     * work as set members and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Prenotazione

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


    /**
     * Lists only a subset of the fields, leaving out tipo, codice, note, flags and actions.
     */
    override fun toString(): String =
        "Prenotazione(id='$id', stato=$stato, strutturaId=$strutturaId, prestazioniIds=$prestazioniIds," +
                " medicoId=$medicoId, beneficiarioId=$beneficiarioId, data=$data, dataSalvataggio=$dataSalvataggio," +
                " disponibilita=$disponibilita, metodoDiPagamento=$metodoDiPagamento, cartaDiCreditoId=$cartaDiCreditoId," +
                " allegatiIds=$allegatiIds"
}

/**
 * Writes each day as an object holding date in epoch milliseconds and orari as its hours joined by
 * commas; for example, two hours h1 and h2 become "h1,h2". A null list returns null.
 */
private class DisponibilitaSerializer : JsonSerializer<AvailabilityList> {
    override fun serialize(src: AvailabilityList?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        src?.let { disponibilitas ->
            JsonArray().apply {
                disponibilitas.forEach { availableDay ->
                    add(JsonObject().apply {
                        addProperty("date", availableDay.date.time)
                        addProperty("orari", availableDay.hours.joinToString(","))
                    })
                }
            }
        }
}
