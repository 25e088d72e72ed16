/*
 * Struttura is an app-side model of a facility that can move between components as a Parcelable or
 * Serializable and be written into its Realm counterpart, Facility. fromRealm reuses the stored
 * Facility with the same id, or creates one, and copies the fields onto it, resolving the
 * prestazioni ids into PrestazioneRealm records. writeToParcel and the Parcel constructor have to
 * keep one field order, because the constructor reads values back by position. equals and hashCode
 * rest on id alone.
 */
package it.melvaro.moonshotdev.model.appentity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.Facility
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm
import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem
import java.io.Serializable

/**
 * descrizione, immagineUrl and posizione are the only nullable values; isLocalData defaults to
 * true and tipo to DEFAULT.
 */
class Struttura(id: String,
                val idStruttura: String,
                val idBackend: String,
                val idSede: String,
                val codiceContratto: String,
                val nome: String,
                val descrizione: String? = null,
                val indirizzo: String,
                val localita: String,
                val provincia: String,
                val posizione: Coordinates?,
                val serviziErogati: List<String>,
                var prestazioni: List<String>,
                val immagineUrl: String? = null,
                var isLocalData: Boolean = true,
                var tipo: Type = Type.DEFAULT): Serializable, Parcelable,
    EntityMapper<Facility>, DiffItem {

    /**
     * Kept as a var separate from the constructor parameter; equals, hashCode and fromRealm all
     * key on it.
     */
    var id = id

    /**
     * Joins street and locality with a comma, e.g. "Via Roma 1" and "Milano" give "Via Roma 1,
     * Milano".
     */
    fun getIndirizzoCompleto(): String {
        return "$indirizzo, $localita"
    }

    /**
     * Reads serviziErogati, not prestazioni: underscores become spaces, then duplicates are
     * dropped and the rest sorted, e.g. [B_X, A, B X] gives [A, B X].
     */
    fun getPrestazioniFormatted(): List<String> {
        return serviziErogati.asSequence().map {  p ->
            p.replace("_", " ")
        }.distinct().sorted().toList()
    }

    /**
     * dbKey is the string stored through setType in fromRealm.
     */
    enum class Type(val dbKey: String) {
        DEFAULT("db_key_default"),
        SEARCH_RESULT("db_key_search_result")
    }

    override fun fromRealm(realmConfiguration: RealmConfiguration): Facility {
        // The prestazioni ids are spread as varargs to fetch their PrestazioneRealm records, and
        // use closes the store once the query returns.
        val prestazioneRealmList = RealmStore(PrestazioneRealm::class.java, realmConfiguration).use {
             it.findRealmByIds(*this.prestazioni.toTypedArray())
        }

        val facilityRealm = RealmStore(Facility::class.java, realmConfiguration).use { facilityRepository ->
            facilityRepository.findRealmByIds(this.id).firstOrNull() ?: Facility(this.id)
        }

        return facilityRealm.apply {
            setIdStruttura(this@Struttura.idStruttura)
            setIdSede(this@Struttura.idSede)
            setCodiceContratto(this@Struttura.codiceContratto)
            setNome(this@Struttura.nome)
            setRegionCode(this@Struttura.descrizione)
            setAddress(this@Struttura.indirizzo)
            setLocality(this@Struttura.localita)
            setProvince(this@Struttura.provincia)
            // A null posizione stores 0.0 for both latitude and longitude.
            setLatitude(this@Struttura.posizione?.latitude ?: 0.0)
            setLongitude(this@Struttura.posizione?.longitude ?: 0.0)

            // Clearing before addAll makes the Realm lists mirror this object instead of keeping
            // entries from an earlier save.
            this.serviceNames.clear()
            this.serviceNames.addAll(this@Struttura.serviziErogati)

            this.performanceEntries.clear()
            this.performanceEntries.addAll(prestazioneRealmList)

            setExtraInfo(this@Struttura.immagineUrl)
            setVisible(this@Struttura.isLocalData)
            setType(this@Struttura.tipo.dbKey)
        }
    }

    /**
     * Only id counts, so two instances with the same id but different other fields are equal, in
     * line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val struttura = other as Struttura
        return id == struttura.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Struttura(" +
                "id='$id', " +
                "idStruttura='$idStruttura', " +
                "idBackend='$idBackend', " +
                "idSede='$idSede', " +
                "codiceContratto='$codiceContratto', " +
                "nome='$nome', " +
                "descrizione=$descrizione, " +
                "indirizzo='$indirizzo', " +
                "localita='$localita', " +
                "provincia='$provincia', " +
                "posizione=$posizione, " +
                "serviziErogati=$serviziErogati, " +
                "prestazioni=$prestazioni, " +
                "immagineUrl=$immagineUrl, " +
                "isLocalData=$isLocalData, " +
                "tipo=$tipo)"
    }

    /**
     * The write order here is the read order of the Parcel constructor, so adding or moving a
     * field needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(id)
        parcel?.writeString(idStruttura)
        parcel?.writeString(idBackend)
        parcel?.writeString(idSede)
        parcel?.writeString(codiceContratto)
        parcel?.writeString(nome)
        parcel?.writeString(descrizione)
        parcel?.writeString(indirizzo)
        parcel?.writeString(localita)
        parcel?.writeString(provincia)
        parcel?.writeParcelable(posizione, flags)
        parcel?.writeStringList(serviziErogati)
        parcel?.writeStringList(prestazioni)
        parcel?.writeString(immagineUrl)
        // The boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
        parcel?.writeByte(if (isLocalData) 1 else 0)
        parcel?.writeSerializable(tipo)
    }

    override fun describeContents(): Int { return 0 }

    /**
     * Named CREATOR so Android can find the Parcelable factory; it hands the Parcel to the
     * secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<Struttura> {
        override fun createFromParcel(parcel: Parcel): Struttura {
            return Struttura(parcel)
        }

        override fun newArray(size: Int): Array<Struttura?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in writeToParcel order; only descrizione, posizione and immagineUrl accept
     * null, and the rest are asserted non-null with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<Coordinates>(Coordinates::class.java.classLoader),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readSerializable() as Type) {
    }
}
