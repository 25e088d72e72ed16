/*
 * Stores one payment card as a Realm-backed record and converts it into a CreditCard app entity.
 * The full constructor writes every field through the setters, and the short getters read them
 * back. toAppEntity passes the values to CreditCard in the constructor's own parameter order,
 * turning the stored circuit key into a CreditCard.CardCircuit through lookup.fromKey. getKey,
 * getIdentifier and getDisplayName all return the card id, which is the field getRemoteId names.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.a1;
import io.realm.internal.RealmObjectProxy;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.CreditCard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;

public class PaymentCardRecord implements AppRealmEntity<CreditCard>, a1 {

    /**
     * Card id and record key; a() returns it.
     */
    private String id;
    private String walletId;
    private String intestatario;
    /**
     * Second id kept beside id; toAppEntity passes it second through i().
     */
    private String idBacked;
    private String numero;
    /**
     * Circuit key string, converted only in toAppEntity, through
     * CreditCard.CardCircuit.lookup.fromKey.
     */
    private String circuito;
    private Date dataScadenza;
    private String note;
    private boolean primary;

    /**
     * The parameter order is id, idBacked, number, circuit, expiry, wallet, holder, primary, note.
     * This is also the CreditCard argument order in toAppEntity, and only note is nullable.
     */
    public PaymentCardRecord(@NotNull String id, @NotNull String idBacked,
                             @NotNull String numero, @NotNull String circuito,
                             @NotNull Date dataScadenza,
                             @NotNull String walletId,
                             @NotNull String intestatario,
                             boolean primary, @Nullable String note) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(id);
        setIdBacked(idBacked);
        setNumero(numero);
        setCircuito(circuito);
        setDataScadenza(dataScadenza);
        setWalletId(walletId);
        setIntestatario(intestatario);
        setPrimary(primary);
        setNote(note);
    }

    /**
     * Default card: empty required strings, an expiry set to the creation time, not primary and no
     * note.
     */
    public PaymentCardRecord() {
        this("", "", "", "", new Date(), "", "",
                false, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Same value as getIdentifier and getDisplayName: the card id from a().
     */
    public final String getKey() {
        return a();
    }

    @NotNull
    @Override
    public String getRemoteId() {
        // Field name of the key, not its value.
        return "id";
    }

    @NotNull
    @Override
    public String getDisplayName() {
        return a();
    }

    @Override
    public void setRealmConfiguration(@NotNull RealmConfiguration realmConfiguration) {
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    @NotNull
    @Override
    public CreditCard toAppEntity() {
        // The circuit is the only value converted on the way; every other getter result is passed
        // as read.
        return new CreditCard(
                a(),
                i(),
                h(),
                CreditCard.CardCircuit.lookup.fromKey(f()),
                e(),
                j(),
                g(),
                c(),
                d()
        );
    }

    // Getter

    public final String getIdentifier() {
        return a();
    }

    @Override
    public String a() {
        return id;
    }

    @Override
    public String i() {
        return idBacked;
    }

    @Override
    public String h() {
        return numero;
    }

    @Override
    public String f() {
        return circuito;
    }

    @Override
    public Date e() {
        return dataScadenza;
    }

    /**
     * Primary flag, passed eighth, after the holder g() and before the note d().
     */
    @Override
    public boolean c() {
        return primary;
    }

    @Override
    public String d() {
        return note;
    }

    /**
     * Wallet id, passed sixth, right after the expiry e().
     */
    @Override
    public String j() {
        return walletId;
    }

    @Override
    public String g() {
        return intestatario;
    }

    // Setter

    public void setId(String id) {
        this.id = id;
    }

    public void setIdBacked(String idBacked) {
        this.idBacked = idBacked;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setCircuito(String circuito) {
        this.circuito = circuito;
    }

    public void setDataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public void setIntestatario(String intestatario) {
        this.intestatario = intestatario;
    }
}
