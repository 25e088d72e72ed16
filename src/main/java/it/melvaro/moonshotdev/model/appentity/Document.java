/*
 * Holds a document entry and copies it field for field into a NewsItem for Realm, with no further
 * lookups. read and uri can change after construction through setRead and setUri, and no setter is
 * shown for the other fields. equals and hashCode cover all nine fields, including the two that
 * can change.
 */
package it.melvaro.moonshotdev.model.appentity;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.contacts.cache.NewsItem;
import it.melvaro.moonshotdev.data.entity.EntityMapper;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

public final class Document implements Serializable, EntityMapper<NewsItem> {

    private final String name;
    private final Date date;
    private String type;
    /**
     * Nullable, unlike the other strings the constructor checks.
     */
    private final String memberFullName;
    /**
     * Takes part in equality and is the last term of the hash.
     */
    private final boolean primaryHolder;
    private String id;
    private boolean read;
    private final String description;
    private String uri;

    public Document(String id, String nome, String descrizione, boolean read, Date data, String uri, String tipo, String memberFullName, boolean primaryHolder) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(nome, "nome");
        Intrinsics.checkNotNullParameter(descrizione, "descrizione");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(tipo, "tipo");

        this.id = id;
        this.name = nome;
        this.description = descrizione;
        this.read = read;
        this.date = data;
        this.uri = uri;
        this.type = tipo;
        this.memberFullName = memberFullName;
        this.primaryHolder = primaryHolder;
    }

    /**
     * read is part of equals and hashCode, so toggling it on a document that is a HashSet element
     * or a HashMap key leaves it in the wrong bucket.
     */
    public final void setRead(boolean read) {
        this.read = read;
    }

    public final void setUri(String uri) {
        // Rejects null with the same check the constructor applies to uri, so the field stays
        // non-null after construction.
        Intrinsics.checkNotNullParameter(uri, "<set-?>");
        this.uri = uri;
    }

    @Override
    public NewsItem fromRealm(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        // The arguments go in constructor order, with description third and read fourth. Swapping
        // same-typed string arguments such as uri and type would still compile but would exchange
        // their values in the record.
        return new NewsItem(
                this.id,
                this.name,
                this.description,
                this.read,
                this.date,
                this.uri,
                this.type,
                this.memberFullName,
                this.primaryHolder
        );
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getName() {
        return this.name;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final String getType() {
        return this.type;
    }

    public final String getMemberFullName() {
        return this.memberFullName;
    }

    public final String getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Document) {
                Document other = (Document) o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.description, other.description) && this.read == other.read && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.uri, other.uri) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.memberFullName, other.memberFullName) && this.primaryHolder == other.primaryHolder) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }



    /**
     * Uses the same 31-multiplier fold in equals order, and the two booleans add 1 or 0. read
     * enters before the date term and primaryHolder is the final addend, so a primary-holder
     * document hashes exactly one higher than an otherwise identical one.
     */
    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int i2 = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int i3 = (i2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.description;
        int i4 = (i3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        boolean read = this.read;
        int i5 = 1;
        int i6 = read ? 1 : 0;
        int i7 = (i4 + i6) * 31;
        Date date = this.date;
        int i8 = (i7 + (date != null ? date.hashCode() : 0)) * 31;
        String str4 = this.uri;
        int i9 = (i8 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.type;
        int i10 = (i9 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.memberFullName;
        if (str6 != null) {
            i = str6.hashCode();
        }
        int i11 = (i10 + i) * 31;
        boolean primaryHolder = this.primaryHolder;
        if (!primaryHolder) {
            i5 = 0;
        }
        return i11 + i5;
    }

    @Override
    public String toString() {
        return "Documento(id=" + this.id + ", nome=" + this.name + ", descrizione=" + this.description + ", letto=" + this.read + ", data=" + this.date + ", uri=" + this.uri + ", tipo=" + this.type + ", nomeCompletoAderente=" + this.memberFullName + ", isAderenteTitolare=" + this.primaryHolder + ")";
    }
}
