/*
 * Describes one healthcare service as the app passes it around, and maps it to a PrestazioneRealm.
 * fromRealm looks up the related Facility, booking and HealthService rows by id in the given Realm
 * configuration and attaches them to the new realm object. The same fields travel through
 * Parcelable, whose write and read orders must stay in step, and through Serializable. Equality
 * rests on identity fields only, so instances that differ only in price or enabled state compare
 * equal.
 */
package it.melvaro.moonshotdev.model.appentity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmConfiguration
import io.realm.RealmList
import it.melvaro.moonshotdev.contacts.cache.Facility
import it.melvaro.moonshotdev.contacts.cache.HealthService
import it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.database.RealmStore
import java.io.Serializable

data class Prestazione (var id: String
                   , val idBackend: String
                   , val code: String?
                   , val nome: String
                   , val price: Double
                   , val listPrice: Double
                   , var struttura: String
                   , val category : String?
                   , var bookingId : String? = null
                   , var extraIds : List<String>? = null
                   , var enabled : Boolean = true) : Serializable, EntityMapper<PrestazioneRealm>, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! on id, idBackend, nome
     * and struttura means those four values must be non-null in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun fromRealm(realmConfiguration: RealmConfiguration) : PrestazioneRealm {
        val structs = RealmStore(Facility::class.java, realmConfiguration).use { store -> store.findRealmByIds(struttura) }
        // A service with no stored Facility (as the services of a notice come) is kept without
        // one; toAppEntity reads that back as "".
        val structure = structs.firstOrNull()
        var booking : PrenotazioneRealm? = null
        // When bookingId is set, the booking must already be stored: first() throws
        // NoSuchElementException if the lookup returns nothing.
        if (bookingId != null) {
            val bas = RealmStore(PrenotazioneRealm::class.java, realmConfiguration).use { store -> store.findRealmByIds(bookingId!!) }
            booking = bas.first()
        }
        var extras: List<HealthService>? = null
        if (extraIds != null) {
            extras = RealmStore(HealthService::class.java, realmConfiguration).use { store -> store.findRealmByIds(*extraIds!!.toTypedArray()) }
        }

        // tariffeList starts as an empty RealmList and is filled with the HealthService rows
        // afterwards, so a null extraIds leaves it empty.
        val result = PrestazioneRealm(id, idBackend, code, nome, price, listPrice, structure, category, booking, RealmList(), enabled)
        if (extras != null) {
            result.tariffeList.addAll(extras)
        }
        return result
    }

    /**
     * Compares idBackend, code, nome, struttura, bookingId and category only. id, prices, extraIds
     * and enabled are ignored, so two copies with different local ids but the same backend data
     * are equal. The exact class check rejects every other type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Prestazione::class.java) return false

        other as Prestazione

        if (idBackend != other.idBackend) return false
        if (code != other.code) return false
        if (nome != other.nome) return false
        if (struttura != other.struttura) return false
        if (bookingId != other.bookingId) return false
        if (category != other.category) return false

        return true
    }

    /**
     * Hashes the same six fields as equals, in the same order, so equal objects share a hash; a
     * null optional field counts as 0.
     */
    override fun hashCode(): Int {
        var result = idBackend.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + nome.hashCode()
        result = 31 * result + struttura.hashCode()
        result = 31 * result + (bookingId?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String {
        return "Prestazione(id='$id', codicePrestazione=${code}, nome='${nome}', prezzo=${price}, prezzoDiListino=${listPrice}, strutturaId='${struttura}', categoriaPrestazione=${category}, prenotazioneId='$bookingId')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(idBackend)
        parcel.writeString(code)
        parcel.writeString(nome)
        parcel.writeDouble(price)
        parcel.writeDouble(listPrice)
        parcel.writeString(struttura)
        parcel.writeString(category)
        parcel.writeString(bookingId)
        parcel.writeStringList(extraIds)
        // enabled goes out as byte 1 or 0, and the parcel constructor reads any non-zero byte back
        // as true.
        parcel.writeByte(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the CREATOR name, so the companion object carries that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<Prestazione> {
        override fun createFromParcel(parcel: Parcel): Prestazione {
            return Prestazione(parcel)
        }

        override fun newArray(size: Int): Array<Prestazione?> {
            return arrayOfNulls(size)
        }
    }
}
