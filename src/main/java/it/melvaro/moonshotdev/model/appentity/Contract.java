/*
 * Holds a contract as a value object that fromRealm turns into a ReminderRecord for Realm storage.
 * fromRealm copies the plain fields and replaces the state with its ordinal number. When a member
 * id is present, it opens a RealmStore on the given configuration, fetches the matching
 * ContactEntity and closes the store again. equals, hashCode and toString cover all six fields, so
 * two contracts are equal only when every field matches.
 */
package it.melvaro.moonshotdev.model.appentity;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.contacts.cache.ContactEntity;
import it.melvaro.moonshotdev.contacts.cache.ReminderRecord;
import it.melvaro.moonshotdev.data.entity.EntityMapper;
import it.melvaro.moonshotdev.database.RealmStore;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

public final class Contract implements Serializable, EntityMapper<ReminderRecord> {

    private final String id;
    private Date date;
    private String name;
    private ContractState state;
    private boolean important;
    /**
     * Id of a ContactEntity; when null, fromRealm makes no contact lookup and builds the record
     * with a null contact.
     */
    private final String member;

    public Contract(String id, Date data, String nome, ContractState state, boolean important, String member) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(nome, "nome");
        this.id = id;
        this.date = data;
        this.name = nome;
        this.state = state;
        this.important = important;
        this.member = member;
    }

    @Override
    public ReminderRecord fromRealm(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        String str = this.id;
        Date date = this.date;
        String str2 = this.name;
        ContractState contractState = this.state;
        // The state is stored by position: FIRMANTO gives 0, ATTIVO 1 and DA_ATTIVARE 2, and a
        // null state stays null. Reordering the enum constants therefore changes the numbers
        // written for new records.
        Integer num = null;
        if (contractState != null) {
            num = Integer.valueOf(contractState.ordinal());
        }
        boolean important = this.important;
        ContactEntity contactEntity = null;
        if (this.member != null) {
            // The store is opened only for a non-null member and is closed on both paths. On a
            // throw, closeFinally closes the store, attaches any close failure as suppressed, and
            // the original exception is rethrown.
            RealmStore store = new RealmStore<>(ContactEntity.class, realmConfiguration);
            try {
                // firstOrNull yields null when no contact matches the id, so the record is built
                // without a contact instead of failing.
                contactEntity = (ContactEntity) kotlin.collections.CollectionsKt.firstOrNull(store.findRealmByIds(this.member));
            } catch (Throwable th) {
                CloseableKt.closeFinally(store, th);
                throw th;
            }
            CloseableKt.closeFinally(store, null);
        }
        return new ReminderRecord(str, date, str2, num, important, contactEntity);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Contract) {
                Contract other = (Contract) o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.date, other.date) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.state, other.state) && this.important == other.important && Intrinsics.areEqual(this.member, other.member)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Folds the same fields that equals compares, in the same order, with a multiplier of 31,
        // and overflow simply wraps. The boolean adds 1 or 0 before the last multiply, so
        // important=true adds 31 to the result.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Date date = this.date;
        int hashCode2 = (hashCode + (date != null ? date.hashCode() : 0)) * 31;
        String str2 = this.name;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        ContractState contractState = this.state;
        int hashCode4 = (hashCode3 + (contractState != null ? contractState.hashCode() : 0)) * 31;
        boolean important = this.important;
        int i2 = important ? 1 : 0;
        int hashCode5 = (hashCode4 + i2) * 31;
        String str3 = this.member;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        return "Contratto(id=" + this.id + ", data=" + this.date + ", nome=" + this.name + ", stato=" + this.state + ", importante=" + this.important + ", aderente=" + this.member + ")";
    }

    public enum ContractState {
        FIRMANTO("firmato"),
        ATTIVO("attivo"),
        DA_ATTIVARE("da attivare");

        // the label is accepted but not stored
        ContractState(String value) {
        }
    }
}
