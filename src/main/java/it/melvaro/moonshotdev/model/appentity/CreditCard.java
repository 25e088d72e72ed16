/*
 * Holds a payment card and converts it to a PaymentCardRecord for Realm, storing the circuit as
 * its key string. Apart from localData, which setLocalData and copyWithNewId change, the fields
 * are fixed at construction. The constructor rejects null for every argument except description.
 * The nested CardCircuit enum pairs each circuit with an icon, a storage key, a label and a
 * backend-style value. Its lookup object maps a key or a value back to a constant and falls back
 * to UNKNOWN.
 */
package it.melvaro.moonshotdev.model.appentity;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.contacts.cache.PaymentCardRecord;
import it.melvaro.moonshotdev.data.entity.EntityMapper;
import it.melvaro.moonshotprod.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public final class CreditCard implements Serializable, EntityMapper<PaymentCardRecord> {

    private final String id;
    private final String idBackend;
    private final String number;
    private final CardCircuit circuit;
    private final Date expiryDate;
    private final String walletId;
    private final String holder;
    /**
     * This is the only mutable field, and copyWithNewId always sets it to true on the copy.
     */
    private boolean localData;
    /**
     * The one nullable field; it is passed through to the record, and equals and hashCode handle
     * it null-safely.
     */
    private final String description;

    public CreditCard(String id, String idBackend, String numero, CardCircuit circuito, Date dataScadenza, String walletId, String intestatario, boolean localData, String description) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(idBackend, "idBackend");
        Intrinsics.checkNotNullParameter(numero, "numero");
        Intrinsics.checkNotNullParameter(circuito, "circuito");
        Intrinsics.checkNotNullParameter(dataScadenza, "dataScadenza");
        Intrinsics.checkNotNullParameter(walletId, "walletId");
        Intrinsics.checkNotNullParameter(intestatario, "intestatario");

        this.id = id;
        this.idBackend = idBackend;
        this.number = numero;
        this.circuit = circuito;
        this.expiryDate = dataScadenza;
        this.walletId = walletId;
        this.holder = intestatario;
        this.localData = localData;
        this.description = description;
    }

    @Override
    public PaymentCardRecord fromRealm(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");

        // No Realm lookup is needed here, so the configuration is only null-checked. The circuit
        // is written as its key, e.g. VISA becomes "key_visa", which CardCircuit.lookup.fromKey
        // turns back into the constant.
        return new PaymentCardRecord(
                this.id,
                this.idBackend,
                this.number,
                this.circuit.getKey(),
                this.expiryDate,
                this.walletId,
                this.holder,
                this.localData,
                this.description
        );
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getWalletId() {
        return this.walletId;
    }

    public final boolean isLocalData() {
        return this.localData;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setLocalData(boolean localData) {
        this.localData = localData;
    }

    public final CardCircuit getCircuit() {
        return this.circuit;
    }

    public final Date getExpiryDate() {
        return this.expiryDate;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdBackend() {
        return this.idBackend;
    }

    public final String getHolder() {
        return this.holder;
    }

    /**
     * Builds a second card with a fresh random UUID as its id, the same backend id and details,
     * and localData forced to true. Since equals compares id, the copy is not equal to the
     * original whenever the ids differ.
     */
    public final CreditCard copyWithNewId() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        return new CreditCard(uuid, this.idBackend, this.number, this.circuit, this.expiryDate, this.walletId, this.holder, true, this.description);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreditCard) {
                CreditCard other = (CreditCard) o;
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.idBackend, other.idBackend) && Intrinsics.areEqual(this.number, other.number) && Intrinsics.areEqual(this.circuit, other.circuit) && Intrinsics.areEqual(this.expiryDate, other.expiryDate) && Intrinsics.areEqual(this.walletId, other.walletId) && Intrinsics.areEqual(this.holder, other.holder) && this.localData == other.localData && Intrinsics.areEqual(this.description, other.description)) {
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
        // Folds the fields in equals order with a multiplier of 31, and localData adds 1 or 0
        // before the last multiply. Flipping it through setLocalData shifts the hash by 31 and
        // also changes equality, which matters if the card sits in a hash-based collection.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.idBackend;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.number;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        CardCircuit cardCircuit = this.circuit;
        int hashCode4 = (hashCode3 + (cardCircuit != null ? cardCircuit.hashCode() : 0)) * 31;
        Date date = this.expiryDate;
        int hashCode5 = (hashCode4 + (date != null ? date.hashCode() : 0)) * 31;
        String str4 = this.walletId;
        int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.holder;
        int hashCode7 = (hashCode6 + (str5 != null ? str5.hashCode() : 0)) * 31;
        boolean localData = this.localData;
        int i2 = localData ? 1 : 0;
        int hashCode8 = (hashCode7 + i2) * 31;
        String str6 = this.description;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode8 + i;
    }

    @Override
    public String toString() {
        return "CartaDiCredito(id=" + this.id + ", idBackend=" + this.idBackend + ", numero=" + this.number + ", circuito=" + this.circuit + ", dataScadenza=" + this.expiryDate + ", walletId=" + this.walletId + ", intestatario=" + this.holder + ", isLocalData=" + this.localData + ", descrizione=" + this.description + ")";
    }

    public enum CardCircuit {
        MASTER_CARD(R.drawable.icn_card_mastercard, "key_master_card", "Mastercard", "MASTERCARD"),
        VISA(R.drawable.icn_card_visa, "key_visa", "Visa", "VISA"),
        /**
         * Returned by both lookups when nothing matches; it carries icon 0 instead of a drawable
         * id.
         */
        UNKNOWN(0, "key_unknown", "unknown", "UNKNOWN");

        /**
         * Shared lookup instance, reached as CardCircuit.lookup. It is built through the marker
         * constructor because Lookup's no-argument constructor is private.
         */
        public static final Lookup lookup = new Lookup(null);

        private final int icon;
        private final String key;
        private final String label;
        /**
         * Backend-style spelling matched by fromValue, whereas key is the form that fromRealm
         * writes.
         */
        private final String value;

        CardCircuit(int icon, String key, String label, String value) {
            this.icon = icon;
            this.key = key;
            this.label = label;
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public final String getKey() {
            return this.key;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final String getLabel() {
            return this.label;
        }

        public static final class Lookup {
            private Lookup() {
            }

            /**
             * Scans all constants with an exact, case-sensitive comparison. "VISA" gives VISA,
             * while "visa" or any unlisted string gives UNKNOWN, and UNKNOWN's own value "UNKNOWN"
             * also returns UNKNOWN.
             */
            public final CardCircuit fromValue(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                for (CardCircuit circuit : CardCircuit.values()) {
                    if ((Intrinsics.areEqual(circuit.getValue(), value))) {
                        return circuit;
                    }
                }
                return CardCircuit.UNKNOWN;
            }

            /**
             * Reverses the key written by fromRealm: "key_master_card" gives MASTER_CARD. An
             * unknown or differently cased key falls back to UNKNOWN instead of throwing.
             */
            public final CardCircuit fromKey(String key) {
                Intrinsics.checkNotNullParameter(key, "key");
                for (CardCircuit circuit : CardCircuit.values()) {
                    if ((Intrinsics.areEqual(circuit.getKey(), key))) {
                        return circuit;
                    }
                }
                return CardCircuit.UNKNOWN;
            }

            /**
             * Public constructor used by the static lookup field initializer; the marker argument
             * is ignored.
             */
            public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }
}
