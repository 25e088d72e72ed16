/*
 * Stores one extra contract as a Realm-backed record and converts it into an ExtraCaptiveContract
 * app entity. Both constructors fill every field through the setters, the no-argument one with
 * default values. The short-named getters read the fields back, and toAppEntity calls them in the
 * fixed argument order of the ExtraCaptiveContract constructor. On the way it turns the two status
 * strings into enum constants by key, and it maps each stored PersonEntity in the adherent list to
 * an Enrollee through AdherentMapper. The record key is the field named by getRemoteId, and the
 * display name is that same contract id.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.c1;
import io.realm.internal.RealmObjectProxy;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public class ContractRecord implements AppRealmEntity<ExtraCaptiveContract>, c1 {

    /**
     * Contract id and record key: getRemoteId names this field, and g() and getDisplayName return
     * its value. In this class only setContractId assigns it.
     */
    private String idContratto;
    private String channel;
    private Date date;
    private Date activationDate;
    private Date expirationDate;
    private String paymentType;
    private boolean recurring;
    private String billingAddress;
    private String billingCity;
    private String billingCountry;
    private boolean billingSame;
    private String billingZip;
    private String billingProvince;
    private String billingStreetNumber;
    private Date holderBirthDate;
    private String holderTaxCode;
    private String holderFirstName;
    private String holderLastName;
    /**
     * Persons attached to the contract. toAppEntity converts each element through AdherentMapper,
     * and getAdherentList and k() return this same list object.
     */
    private RealmList<PersonEntity> adherenti;
    /**
     * Boxed Double, so it can be null. The default constructor leaves it null, and toAppEntity
     * passes it on unchanged as argument 20.
     */
    private Double extraPrice;
    private String extraPackageType;
    private String extraPackageId;
    private String paymentCircuit;
    private String paymentCardNumber;
    private String paymentCardToken;
    private String paymentWalletId;
    /**
     * Raw key that toAppEntity matches against the ExtraCaptiveContract.ContractStatus keys; the
     * matching constant, or null, becomes argument 27.
     */
    private String contractStatus;
    /**
     * Raw key matched against the ExtraCaptiveContract.ContractState keys; the result becomes
     * argument 32, the one just before lastUpdate.
     */
    private String moloContractStatus;
    private String voucherId;
    private Date suspensionDate;
    private Date terminationDate;
    private int version;
    private Date lastUpdate;

    /**
     * Defaults: an empty adherent list, recurring true, billingSame false, version 0, and a null
     * extraPrice and card token. The other strings are empty. Every date is null except
     * lastUpdate, which is set to the creation time.
     */
    public ContractRecord() {
        this(null, new RealmList<>(), "", "",
                null, null, "",
                true, "", "", "",
                false, "", "", "",
                null, "", "", "",
                null, "", "", "",
                "", null, "", "",
                "", "",
                null, null, 0, new Date());
        // The proxy check runs again after delegating, so a RealmObjectProxy instance calls
        // realm$injectObjectContext both in the delegated constructor and here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parameter order differs from the field order: date and the adherent list come first,
     * then channel and contractId. Positional calls must follow this signature, not the field
     * list.
     */
    public ContractRecord(Date date, RealmList<PersonEntity> adherenti,
                          String channel, String contractId,
                          Date activationDate, Date expirationDate,
                          String paymentType, boolean recurring,
                          String billingAddress, String billingCity,
                          String billingCountry, boolean billingSame,
                          String billingZip, String billingProvince,
                          String billingStreetNumber, Date holderBirthDate,
                          String holderTaxCode, String holderFirstName,
                          String holderLastName, Double extraPrice,
                          String extraPackageType, String extraPackageId,
                          String paymentCircuit, String paymentCardNumber,
                          String paymentCardToken, String paymentWalletId,
                          String contractStatus, String moloContractStatus,
                          String voucherId, Date suspensionDate,
                          Date terminationDate, int version,
                          Date lastUpdate) {
        // For a RealmObjectProxy the context injection happens before any setter writes a field; a
        // plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setDate(date);
        setAdherenti(adherenti);
        setChannel(channel);
        setContractId(contractId);
        setActivationDate(activationDate);
        setExpirationDate(expirationDate);
        setPaymentType(paymentType);
        setRecurring(recurring);
        setBillingAddress(billingAddress);
        setBillingCity(billingCity);
        setBillingCountry(billingCountry);
        setBillingSame(billingSame);
        setBillingZip(billingZip);
        setBillingProvince(billingProvince);
        setBillingStreetNumber(billingStreetNumber);
        setHolderBirthDate(holderBirthDate);
        setHolderTaxCode(holderTaxCode);
        setHolderFirstName(holderFirstName);
        setHolderLastName(holderLastName);
        setExtraPrice(extraPrice);
        setExtraPackageType(extraPackageType);
        setExtraPackageId(extraPackageId);
        setPaymentCircuit(paymentCircuit);
        setPaymentCardNumber(paymentCardNumber);
        setPaymentCardToken(paymentCardToken);
        setPaymentWalletId(paymentWalletId);
        setContractStatus(contractStatus);
        setMoloContractStatus(moloContractStatus);
        setVoucherId(voucherId);
        setSuspensionDate(suspensionDate);
        setTerminationDate(terminationDate);
        setVersion(version);
        setLastUpdate(lastUpdate);
    }

    /**
     * Public access to the adherent list through k(), so it returns the list object last stored by
     * setAdherenti.
     */
    public final RealmList<PersonEntity> getAdherentList() {
        return k();
    }

    @NotNull
    @Override
    public String getRemoteId() {
        // Returns the field name of the key, not its value; the contract id itself is read through
        // g().
        return "idContratto";
    }

    @NotNull
    @Override
    public String getDisplayName() {
        // The display name is the contract id. For example, a record built with contractId "C-1"
        // shows "C-1".
        return g();
    }

    @Override
    public void setRealmConfiguration(@NotNull RealmConfiguration realmConfiguration) {
        // Uses the AppRealmEntity.DefaultImpls implementation unchanged.
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    /**
     * Builds the app entity from 33 arguments: the date, the converted adherent list, then the
     * remaining field values, with the two resolved enum constants placed among them. The adherent
     * list becomes a new List built by mapping a sequence over the RealmList, so an empty
     * RealmList gives an empty list.
     */
    @NotNull
    @Override
    public ExtraCaptiveContract toAppEntity() {
        // Unknown keys map to null
        ExtraCaptiveContract.ContractStatus status = null;
        // Linear scan over the enum in declaration order that stops at the first constant whose
        // key equals s(). Intrinsics.areEqual is null-safe, so a null contractStatus matches only
        // a constant whose key is null.
        for (ExtraCaptiveContract.ContractStatus it : ExtraCaptiveContract.ContractStatus.values()) {
            if (Intrinsics.areEqual(it.getKey(), s())) {
                status = it;
                break;
            }
        }
        ExtraCaptiveContract.ContractState state = null;
        // Same scan for the state, but compared against d(), the molo status string, not against
        // contractStatus.
        for (ExtraCaptiveContract.ContractState it : ExtraCaptiveContract.ContractState.values()) {
            if (Intrinsics.areEqual(it.getKey(), d())) {
                state = it;
                break;
            }
        }
        // The adherent list is mapped element by element through AdherentMapper. The argument
        // order is fixed by the ExtraCaptiveContract constructor and does not follow the field
        // order: city comes before country. Because these are all strings, swapping any two of them
        // still compiles.
        return new ExtraCaptiveContract(
                q(),
                kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(
                        kotlin.collections.CollectionsKt.asSequence(k()),
                        AdherentMapper.INSTANCE)
                ),
                I(),
                g(),
                c(),
                p(),
                C(),
                u(),
                o(),
                A(),
                j(),
                f(),
                z(),
                h(),
                e(),
                D(),
                H(),
                t(),
                y(),
                m(),
                r(),
                F(),
                w(),
                x(),
                l(),
                v(),
                status,
                n(),
                E(),
                B(),
                G(),
                state,
                i()
        );
    }

    /**
     * Contract id, passed fourth to ExtraCaptiveContract, right after the channel from I().
     */
    @Override
    public String g() {
        return idContratto;
    }

    @Override
    public String I() {
        return channel;
    }

    /**
     * Contract date. It is the first argument of ExtraCaptiveContract and also the first parameter
     * of the full constructor.
     */
    @Override
    public Date q() {
        return date;
    }

    @Override
    public Date c() {
        return activationDate;
    }

    @Override
    public Date p() {
        return expirationDate;
    }

    @Override
    public String C() {
        return paymentType;
    }

    /**
     * Recurring flag, argument 8; the default constructor sets it to true.
     */
    @Override
    public boolean u() {
        return recurring;
    }

    @Override
    public String o() {
        return billingAddress;
    }

    /**
     * Zip, argument 13. It comes after the billingSame flag f() and before the province h().
     */
    @Override
    public String z() {
        return billingZip;
    }

    @Override
    public String A() {
        return billingCity;
    }

    @Override
    public String h() {
        return billingProvince;
    }

    @Override
    public String e() {
        return billingStreetNumber;
    }

    /**
     * Country, argument 11.
     */
    @Override
    public String j() {
        return billingCountry;
    }

    /**
     * billingSame flag, argument 12, placed between country and zip.
     */
    @Override
    public boolean f() {
        return billingSame;
    }

    @Override
    public Date D() {
        return holderBirthDate;
    }

    @Override
    public String H() {
        return holderTaxCode;
    }

    /**
     * Last name, argument 19; toAppEntity passes the first name t() just before it as argument 18.
     */
    @Override
    public String y() {
        return holderLastName;
    }

    @Override
    public String t() {
        return holderFirstName;
    }

    @Override
    public Double m() {
        return extraPrice;
    }

    @Override
    public String r() {
        return extraPackageType;
    }

    @Override
    public String F() {
        return extraPackageId;
    }

    @Override
    public String w() {
        return paymentCircuit;
    }

    @Override
    public String x() {
        return paymentCardNumber;
    }

    /**
     * Card token, argument 25; the default constructor sets it to null, unlike the other card
     * strings.
     */
    @Override
    public String l() {
        return paymentCardToken;
    }

    @Override
    public String v() {
        return paymentWalletId;
    }

    /**
     * Status key read by the ContractStatus lookup in toAppEntity; it is not passed on as a
     * string.
     */
    @Override
    public String s() {
        return contractStatus;
    }

    /**
     * Molo status key read by the ContractState lookup. As with s(), only the resolved constant
     * reaches the app entity.
     */
    @Override
    public String d() {
        return moloContractStatus;
    }

    @Override
    public String n() {
        return voucherId;
    }

    @Override
    public Date E() {
        return suspensionDate;
    }

    @Override
    public Date B() {
        return terminationDate;
    }

    /**
     * Version, argument 31; the default constructor starts it at 0.
     */
    @Override
    public int G() {
        return version;
    }

    /**
     * Last update, the final argument 33; the default constructor stamps it with the creation
     * time.
     */
    @Override
    public Date i() {
        return lastUpdate;
    }

    /**
     * Declared with the raw RealmList type. getAdherentList returns the same object typed as
     * RealmList<PersonEntity>.
     */
    @Override
    public RealmList k() {
        return adherenti;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContractId(String contractId) {
        // Writes idContratto, the field that getRemoteId names.
        this.idContratto = contractId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public void setBillingProvince(String billingProvince) {
        this.billingProvince = billingProvince;
    }

    public void setBillingSame(boolean billingSame) {
        this.billingSame = billingSame;
    }

    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    public void setBillingStreetNumber(String billingStreetNumber) {
        this.billingStreetNumber = billingStreetNumber;
    }

    public void setHolderBirthDate(Date holderBirthDate) {
        this.holderBirthDate = holderBirthDate;
    }

    public void setHolderTaxCode(String holderTaxCode) {
        this.holderTaxCode = holderTaxCode;
    }

    public void setHolderFirstName(String holderFirstName) {
        this.holderFirstName = holderFirstName;
    }

    public void setHolderLastName(String holderLastName) {
        this.holderLastName = holderLastName;
    }

    public void setExtraPrice(Double extraPrice) {
        this.extraPrice = extraPrice;
    }

    public void setExtraPackageType(String extraPackageType) {
        this.extraPackageType = extraPackageType;
    }

    public void setExtraPackageId(String extraPackageId) {
        this.extraPackageId = extraPackageId;
    }

    public void setPaymentCircuit(String paymentCircuit) {
        this.paymentCircuit = paymentCircuit;
    }

    public void setPaymentCardNumber(String paymentCardNumber) {
        this.paymentCardNumber = paymentCardNumber;
    }

    public void setPaymentCardToken(String paymentCardToken) {
        this.paymentCardToken = paymentCardToken;
    }

    public void setPaymentWalletId(String paymentWalletId) {
        this.paymentWalletId = paymentWalletId;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setMoloContractStatus(String moloContractStatus) {
        this.moloContractStatus = moloContractStatus;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setSuspensionDate(Date suspensionDate) {
        this.suspensionDate = suspensionDate;
    }

    public void setTerminationDate(Date terminationDate) {
        this.terminationDate = terminationDate;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setAdherenti(RealmList<PersonEntity> adherenti) {
        // Replaces the whole list reference; getAdherentList, k() and toAppEntity then read the
        // new list.
        this.adherenti = adherenti;
    }
}
