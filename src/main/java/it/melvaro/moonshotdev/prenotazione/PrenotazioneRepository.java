/*
 * Repository for bookings stored in Realm. Count, delete and query-by-state calls go through the
 * CrudRepository base, keyed on each enum's database key. The save methods each open one
 * RealmStore per entity type plus a Realm instance from the shared configuration, run a
 * transaction class with a Ref.ObjectRef holder that carries the saved booking out, and then close
 * everything. savePrenotazioneWithRelations runs asynchronously and closes through
 * OnSuccessCallback or OnErrorCallback, while the other save methods block until their transaction
 * has finished.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.errors.wrapped.WrappedException;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.model.appentity.Tariffa;
import it.melvaro.moonshotdev.contacts.cache.ContactEntity;
import it.melvaro.moonshotdev.contacts.cache.Facility;
import it.melvaro.moonshotdev.contacts.cache.HealthService;
import it.melvaro.moonshotdev.contacts.cache.LinkEntity;
import it.melvaro.moonshotdev.contacts.cache.PaymentCardRecord;
import it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm;
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm;
import it.melvaro.moonshotdev.contacts.cache.ProviderPreference;
import it.melvaro.moonshotdev.database.RealmStore;

import java.util.ArrayList;
import java.util.List;

public final class PrenotazioneRepository extends CrudRepository<Prenotazione> {
    /**
     * Kept so that each save method can open extra stores and Realm instances on the same database
     * as the base store.
     */
    private final RealmConfiguration realmConfig;

    public final int countByStato(Prenotazione.StatoPrenotazione stato) {
        // Matches on the enum's database key under attribute "stato"; countByTipo does the same
        // under "tipo".
        return this.countByAttribute("stato", stato.getDbKey());
    }

    public final int deleteByStato(Prenotazione.StatoPrenotazione stato) {
        return this.deleteByAttribute("stato", stato.getDbKey());
    }

    public final int countByTipo(Prenotazione.TipoPrenotazione tipo) {
        return this.countByAttribute("tipo", tipo.getDbKey());
    }

    public final void findByStatoAsync(Prenotazione.StatoPrenotazione stato, final Function1<? super List<Prenotazione>, Unit> callback) {
        // The callback is wrapped in ListCallback, so a null callback still gives the async query
        // a valid function.
        this.getCrudManager().findByAttributeAsync("stato", stato.getDbKey(), new ListCallback(callback));
    }

    public final void savePrenotazioneWithRelations(Prenotazione prenotazione, Struttura struttura, List<Attachment> allegati, Doctor medico, List<Prestazione> prestazioni, List<Doctor> medici, CreditCard carta, List<Tariffa> tariffe, Function2<? super Prenotazione, ? super Throwable, Unit> callback) {
        // No contact store is opened on this path, since it saves no Aderente; healthStore
        // receives the tariffe list inside SaveRelatedTransaction.
        final RealmStore linkStore = new RealmStore(LinkEntity.class, this.realmConfig);
        final RealmStore providerStore = new RealmStore(ProviderPreference.class, this.realmConfig);
        final RealmStore prestazioneStore = new RealmStore(PrestazioneRealm.class, this.realmConfig);
        final RealmStore facilityStore = new RealmStore(Facility.class, this.realmConfig);
        final RealmStore healthStore = new RealmStore(HealthService.class, this.realmConfig);
        final RealmStore prenotazioneStore = new RealmStore(PrenotazioneRealm.class, this.realmConfig);
        final RealmStore paymentCardStore = new RealmStore(PaymentCardRecord.class, this.realmConfig);
        final Realm realm = Realm.getInstance(this.realmConfig);
        // Intrinsics.areEqual is null-safe: two null ids count as equal and pass, while
        // strutturaId "A" against a struttura id of "B" stops the save with an error and no
        // transaction runs.
        if (!Intrinsics.areEqual(prenotazione.getStrutturaId(), struttura.getId())) {
            if (callback != null) {
                callback.invoke(null, new WrappedException(new Throwable("Struttura id of Prenotazione and Struttura must be the same value")));
            }
            return;
        }
        // The holder goes to the transaction, which writes the saved booking into it, and to
        // OnSuccessCallback, which reads it after commit.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = null;
        // executeTransactionAsync runs the transaction on a Realm background thread and calls
        // success or error back on the calling thread, so this method returns before anything is
        // saved and results arrive only through the callback.
        realm.executeTransactionAsync(new SaveRelatedTransaction(allegati, prenotazione, linkStore, medico, providerStore, carta, paymentCardStore, medici, tariffe, healthStore, prestazioni, prestazioneStore, facilityStore, struttura, holder, prenotazioneStore), new OnSuccessCallback(linkStore, providerStore, prestazioneStore, facilityStore, healthStore, prenotazioneStore, paymentCardStore, realm, callback, holder), new OnErrorCallback(linkStore, providerStore, prestazioneStore, facilityStore, healthStore, prenotazioneStore, paymentCardStore, realm, callback));
    }

    /**
     * Saves a batch of fetched bookings with their sub-models in one blocking transaction and
     * returns, in input order, each booking returned by its final saveSync; a booking whose final
     * save returned null is left out of the list.
     */
    public final List<Prenotazione> convertPrenotazioni(List<PrenotazioneManager.PrenotazioneCompleta> prenotazioniConSottoModelliList) {
        Realm realm = Realm.getInstance(this.realmConfig);
        final RealmStore contactStore = new RealmStore(ContactEntity.class, this.realmConfig);
        final RealmStore linkStore = new RealmStore(LinkEntity.class, this.realmConfig);
        final RealmStore providerStore = new RealmStore(ProviderPreference.class, this.realmConfig);
        final RealmStore prestazioneStore = new RealmStore(PrestazioneRealm.class, this.realmConfig);
        final RealmStore facilityStore = new RealmStore(Facility.class, this.realmConfig);
        final RealmStore healthStore = new RealmStore(HealthService.class, this.realmConfig);
        final RealmStore prenotazioneStore = new RealmStore(PrenotazioneRealm.class, this.realmConfig);
        final RealmStore paymentCardStore = new RealmStore(PaymentCardRecord.class, this.realmConfig);
        // The holder ends up with the last booking saved; only the result list is returned.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        ArrayList<Prenotazione> result = new ArrayList<Prenotazione>();
        realm.executeTransaction(new SaveChildrenTransaction(prenotazioniConSottoModelliList, prenotazioneStore, contactStore, linkStore, providerStore, prestazioneStore, facilityStore, paymentCardStore, holder, result));
        contactStore.close();
        linkStore.close();
        providerStore.close();
        prestazioneStore.close();
        facilityStore.close();
        healthStore.close();
        prenotazioneStore.close();
        paymentCardStore.close();
        realm.close();
        return result;
    }

    /**
     * Blocking save of one booking with its beneficiary, card, attachments, doctor, facility and
     * services; it returns the booking from the final save inside the transaction, carried out
     * through the holder.
     */
    public final Prenotazione savePrenotazione(Prenotazione prenotazione, Aderente aderente, Struttura struttura, List<Attachment> allegati, Doctor medico, CreditCard carta, List<Prestazione> prestazioni) {
        Realm realm = Realm.getInstance(this.realmConfig);
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = null;
        final RealmStore contactStore = new RealmStore(ContactEntity.class, this.realmConfig);
        final RealmStore linkStore = new RealmStore(LinkEntity.class, this.realmConfig);
        final RealmStore providerStore = new RealmStore(ProviderPreference.class, this.realmConfig);
        final RealmStore prestazioneStore = new RealmStore(PrestazioneRealm.class, this.realmConfig);
        final RealmStore facilityStore = new RealmStore(Facility.class, this.realmConfig);
        final RealmStore prenotazioneStore = new RealmStore(PrenotazioneRealm.class, this.realmConfig);
        final RealmStore paymentCardStore = new RealmStore(PaymentCardRecord.class, this.realmConfig);
        realm.executeTransaction(new SaveStructureTransaction(aderente, contactStore, prenotazione, carta, paymentCardStore, allegati, linkStore, medico, providerStore, prestazioni, prestazioneStore, facilityStore, struttura, holder, prenotazioneStore));
        contactStore.close();
        linkStore.close();
        providerStore.close();
        prestazioneStore.close();
        facilityStore.close();
        prenotazioneStore.close();
        paymentCardStore.close();
        realm.close();
        // Null when the final save inside the transaction returned null.
        return (Prenotazione)holder.element;
    }

    /**
     * Appends attachments to an existing booking found by id and returns the booking as saved
     * again, or null when no booking has that id, because the holder then keeps its initial null.
     */
    public final Prenotazione addAllegatiById(String prenotazioneId, List<Attachment> allegati) {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = null;
        final RealmStore linkStore = new RealmStore(LinkEntity.class, this.realmConfig);
        final RealmStore prenotazioneStore = new RealmStore(PrenotazioneRealm.class, this.realmConfig);
        Realm realm = Realm.getInstance(this.realmConfig);
        realm.executeTransaction(new AddAllegatiTransaction(prenotazioneStore, prenotazioneId, allegati, linkStore, holder));
        linkStore.close();
        prenotazioneStore.close();
        realm.close();
        return (Prenotazione)holder.element;
    }

    public PrenotazioneRepository(RealmConfiguration realmConfiguration) {
        // The base repository works on its own PrenotazioneRealm store, so the simple count,
        // delete and find calls run on it while the save methods open fresh stores from the same
        // configuration.
        super(new RealmStore(PrenotazioneRealm.class, realmConfiguration));
        this.realmConfig = realmConfiguration;
    }
}
