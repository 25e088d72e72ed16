package it.melvaro.moonshotdev.prenotazione;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.realm.RealmConfiguration;
import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest;
import it.melvaro.moonshotdev.model.appentity.Notice;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.contacts.cache.NotificationRecord;
import it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm;
import it.melvaro.moonshotdev.contacts.cache.RichiestaRealm;
import it.melvaro.moonshotdev.repository.AvvisoRepository.AvvisoBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores Notice entities as NotificationRecord rows through RealmStore instances built on the same
 * configuration.
 */
public final class AvvisiRepository extends CrudRepository<Notice> {
    private final RealmConfiguration realmConfiguration;

    public AvvisiRepository(RealmConfiguration realmConfiguration) {
        super(new RealmStore<>(NotificationRecord.class, realmConfiguration));
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * Replaces the stored notices with the given ones in a single transaction
     *
     * @param avvisi the list of notices to save
     * @return the notices which have been saved
     */
    public final List<Notice> saveAvvisi(List<Notice> avvisi) {
        Intrinsics.checkNotNullParameter(avvisi, "avvisi");
        Realm realm = Realm.getInstance(realmConfiguration);
        RealmStore<Notice, NotificationRecord> store = new RealmStore<>(NotificationRecord.class, realmConfiguration);
        // Holder the transaction writes into; it starts as an empty list, which is returned if the
        // transaction never assigns a result.
        Ref.ObjectRef result = new Ref.ObjectRef();
        result.element = CollectionsKt.emptyList();
        // The delete and the save run in one transaction, so readers never see the notices
        // half-replaced.
        realm.executeTransaction(new SaveAvvisiTransaction(store, avvisi, result));
        // The store is closed only after the transaction has returned.
        store.close();
        realm.close();
        return (List<Notice>) result.element;
    }

    /**
     * Save a list of already fetched notices, as well as the Prestazioni
     * and the Richiesta of their matching bundle, into Realm; notices
     * without a bundle at the same position are not saved
     *
     * @param avvisi the list of notices to save
     * @param richiesteDaStrutturaConPrestazioni the bundles, by position of the notices
     * @return the notices which have been saved
     */
    public final List<Notice> saveAvvisiWithRichieste(List<Notice> avvisi, List<AvvisoBundle> richiesteDaStrutturaConPrestazioni) {
        Intrinsics.checkNotNullParameter(avvisi, "avvisi");
        Intrinsics.checkNotNullParameter(richiesteDaStrutturaConPrestazioni, "richiesteDaStrutturaConPrestazioni");
        Realm realm = Realm.getInstance(realmConfiguration);
        RealmStore<Notice, NotificationRecord> notificationStore = new RealmStore<>(NotificationRecord.class, realmConfiguration);
        RealmStore<Prestazione, PrestazioneRealm> prestazioneStore = new RealmStore<>(PrestazioneRealm.class, realmConfiguration);
        RealmStore<AppointmentRequest, RichiestaRealm> richiestaStore = new RealmStore<>(RichiestaRealm.class, realmConfiguration);
        // Only the notices that had a bundle end up in this list, so it can be shorter than the
        // input.
        ArrayList<Notice> result = new ArrayList<>();
        realm.executeTransaction(new SaveAvvisiWithRichiesteTransaction(notificationStore, avvisi, richiesteDaStrutturaConPrestazioni, prestazioneStore, richiestaStore, result));
        notificationStore.close();
        prestazioneStore.close();
        richiestaStore.close();
        realm.close();
        return result;
    }
}
