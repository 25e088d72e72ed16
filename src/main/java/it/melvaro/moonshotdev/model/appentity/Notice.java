/*
 * Holds an app notice and converts it to a NotificationRecord. The type is stored as its database
 * key, and the facility request id is resolved into a RichiestaRealm through a short-lived
 * RealmStore. read and facilityRequest can change after construction, and both affect equals and
 * hashCode. requiresAction marks five of the notice types as needing action, and the NoticeType
 * enum pairs each type with an icon and its stored key.
 */
package it.melvaro.moonshotdev.model.appentity;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.contacts.cache.NotificationRecord;
import it.melvaro.moonshotdev.contacts.cache.RichiestaRealm;
import it.melvaro.moonshotdev.data.entity.EntityMapper;
import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotprod.R;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

public final class Notice implements Serializable, EntityMapper<NotificationRecord> {

    private final String id;
    private final Date date;
    private final String title;
    private final String description;
    private final NoticeType type;
    /**
     * Nullable booking reference, passed through unchanged to the record.
     */
    private final String booking;
    private boolean read;
    /**
     * Id of a RichiestaRealm record, or null; only a non-null value triggers the Realm lookup in
     * fromRealm.
     */
    private String facilityRequest;
    /**
     * Set by the caller independently of type, not derived from it.
     */
    private boolean info;

    public Notice(String id, Date data, String titolo, String description, NoticeType tipo, String booking, boolean read, String facilityRequest, boolean info) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(titolo, "titolo");
        Intrinsics.checkNotNullParameter(tipo, "tipo");

        this.id = id;
        this.date = data;
        this.title = titolo;
        this.description = description;
        this.type = tipo;
        this.booking = booking;
        this.read = read;
        this.facilityRequest = facilityRequest;
        this.info = info;
    }

    public final String getBooking() {
        return booking;
    }

    @Override
    public NotificationRecord fromRealm(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        String str = this.id;
        Date date = this.date;
        String str2 = this.title;
        // The type is written as its key string, e.g. REMINDER becomes "db_key_notifica_reminder".
        // Changing a key changes what is stored for new records.
        String dbKey = this.type.getDbKey();
        String str3 = this.description;
        String str4 = this.booking;
        boolean read = this.read;
        boolean info = this.info;
        RichiestaRealm find = null;
        if (this.facilityRequest != null) {
            // The store is opened only when there is a request id and is closed on both paths. On
            // failure, closeFinally closes the store and attaches any close error as suppressed,
            // then the original exception is rethrown.
            RealmStore store = new RealmStore<>(RichiestaRealm.class, realmConfiguration);
            try {
                // When no record matches, firstOrNull yields null, so the notification is built
                // without a request instead of failing.
                find = ((RichiestaRealm) kotlin.collections.CollectionsKt.firstOrNull(store.findRealmByIds(this.facilityRequest)));
            } catch (Throwable th) {
                CloseableKt.closeFinally(store, th);
                throw th;
            }
            CloseableKt.closeFinally(store, null);
        }
        // Argument order differs from field order: the description comes before the type key, and
        // read comes before the request. str2 and str3 are both strings, so swapping them would
        // still compile.
        return new NotificationRecord(str, date, str2, str3, dbKey, str4, read, find, info);
    }

    public final String getId() {
        return this.id;
    }

    public final Date getDate() {
        return this.date;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final NoticeType getType() {
        return this.type;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final boolean isInfo() {
        return this.info;
    }

    public final String getFacilityRequest() {
        return this.facilityRequest;
    }
    public final void setFacilityRequest(String facilityRequest) {
        // Accepts null, which makes fromRealm skip the Realm lookup; the value also feeds equals
        // and hashCode.
        this.facilityRequest = facilityRequest;
    }

    /**
     * Returns true for the five listed types, such as CONFERMA_PRENOTAZIONE and NOTA_DAL_CENTRO,
     * and false for any other, e.g. REMINDER or CANONE. type is final and checked non-null in the
     * constructor, so the switch cannot meet null. A newly added constant falls to default and
     * returns false unless it is listed here.
     */
    public final boolean requiresAction() {
        switch (this.type) {
            case CONFERMA_PRENOTAZIONE:
            case MODIFICA_PRESTAZIONI:
            case NUOVA_DATA_APPUNTAMENTO:
            case RICHIESTA_DOCUMENTAZIONE:
            case NOTA_DAL_CENTRO:
                return true;
            default:
                return false;
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Notice) {
                Notice other = (Notice) o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.booking, other.booking) && this.read == other.read && Intrinsics.areEqual(this.facilityRequest, other.facilityRequest) && this.info == other.info) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with a multiplier of 31, and read and info each add 1
        // or 0. Marking a notice read therefore changes its hash, which matters in hash-based
        // collections.
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Date date = this.date;
        int hashCode2 = (hashCode + (date != null ? date.hashCode() : 0)) * 31;
        String str2 = this.title;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.description;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        NoticeType noticeType = this.type;
        int hashCode5 = (hashCode4 + (noticeType != null ? noticeType.hashCode() : 0)) * 31;
        String str4 = this.booking;
        int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 31;
        boolean read = this.read;
        int i2 = read ? 1 : 0;
        int i3 = (hashCode6 + i2) * 31;
        String str5 = this.facilityRequest;
        if (str5 != null) {
            i = str5.hashCode();
        }
        int hashCode7 = (i3 + i) * 31;
        boolean info = this.info;
        return hashCode7 + (info ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Avviso(id=" + this.id + ", data=" + this.date + ", titolo=" + this.title + ", descrizione=" + this.description + ", tipo=" + this.type + ", prenotazione=" + this.booking + ", letto=" + read + ", richiestaDaStruttura=" + this.facilityRequest + ", info=" + info + ")";
    }

    public enum NoticeType {
        NOTIFICA(R.drawable.icn_parla_con_noi_cat_visita, "db_key_notifica"),
        NOTIFICA_DOCUMENTAZIONE(R.drawable.icn_parla_con_noi_cat_visita, "db_key_notifica_documentazione"),
        REMINDER(R.drawable.icn_avvisi_bell, "db_key_notifica_reminder"),
        RICHIESTA_DOCUMENTAZIONE(R.drawable.icn_avvisi_bell, "db_key_notifica_richiesta_documentazione"),
        MODIFICA_PRESTAZIONI(R.drawable.icn_avvisi_bell, "db_key_notifica_modifica_prestazioni"),
        NUOVA_DATA_APPUNTAMENTO(R.drawable.icn_avvisi_bell, "db_key_notifica_nuova_data_appuntamento"),
        CONFERMA_PRENOTAZIONE(R.drawable.icn_avvisi_bell, "db_key_notifica_conferma_prenotazione"),
        NOTA_DAL_CENTRO(R.drawable.icn_avvisi_bell, "db_key_notifica_dal_centro"),
        PROPOSTE_COMMERCIALI(R.drawable.icn_avvisi_proposte_icon, "db_key_notifica_proposte_commerciali"),
        NOVITA(R.drawable.icn_avvisi_proposte_icon, "db_key_notifica_novita"),
        CONSIGLI(R.drawable.icn_avvisi_proposte_icon, "db_key_notifica_consigli"),
        CANONE(R.drawable.icn_avvisi_proposte_icon, "db_key_notifica_canone");

        /**
         * The stored form that fromRealm writes; every constant has a distinct key.
         */
        private final String dbKey;
        /**
         * Several types share one drawable; for example, the last four constants, from
         * PROPOSTE_COMMERCIALI to CANONE, all use the same icon.
         */
        private final int icon;

        NoticeType(int icon, String dbKey) {
            this.icon = icon;
            this.dbKey = dbKey;
        }

        public final String getDbKey() {
            return this.dbKey;
        }

        public final int getIcon() {
            return this.icon;
        }
    }
}
