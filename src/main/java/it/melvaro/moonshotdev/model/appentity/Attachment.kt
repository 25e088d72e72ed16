/*
 * Carries an image attachment between screens and storage: it can be written to a Parcel or
 * serialized, and turned into a LinkEntity for the local Realm cache. The Realm conversion looks
 * up the linked booking by bookingId through RealmStore. The parcel form carries id, name, url,
 * description and the type, and the parcel constructor reads them back in that same order.
 */
package it.melvaro.moonshotdev.model.appentity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.LinkEntity
import it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.database.RealmStore
import java.io.Serializable

class Attachment(
        val id: String,
        val name: String,
        val url: String,
        var description: String? = null,
        var type: AttachmentType,
        var bookingId: String? = null
) : Serializable, Parcelable, EntityMapper<LinkEntity> {

    /**
     * Reads fields in the exact order writeToParcel writes them; the type is rebuilt from its
     * ordinal, so reordering AttachmentType constants would change which type a stored ordinal
     * maps to.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            AttachmentType.values()[parcel.readInt()]
    )

    override fun fromRealm(realmConfiguration: RealmConfiguration): LinkEntity {
        // With no bookingId the booking stays null; otherwise the first Realm record matching that
        // id is used, or null if none matches, and use closes the store afterwards.
        val p = bookingId?.let { ids ->
            RealmStore(PrenotazioneRealm::class.java, realmConfiguration).use {
                it.findRealmByIds(ids).firstOrNull() as PrenotazioneRealm?
            }
        }

        // The type is stored as its ordinal, so IMAGE becomes 0.
        return LinkEntity(
                id,
                name,
                url,
                description,
                type.ordinal,
                p
        )
    }

    /**
     * Two attachments are equal when their url matches, whatever their id, name or type; hashCode
     * hashes only url to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Attachment::class.java) return false

        other as Attachment

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "Allegato(id='$id', nome='$name', url='$url', descrizione=$description, tipoAllegato=$type, prenotazioneId=$bookingId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(description)
        parcel.writeInt(type.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class AttachmentType {
        IMAGE
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
