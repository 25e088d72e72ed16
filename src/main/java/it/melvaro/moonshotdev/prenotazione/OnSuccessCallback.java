/*
 * Success half of the asynchronous save started by savePrenotazioneWithRelations. Once the
 * transaction has committed, it closes the seven stores and the Realm opened for that save. It
 * then hands the caller the booking that SaveRelatedTransaction left in the shared holder, with a
 * null error.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;

final class OnSuccessCallback
implements Realm.Transaction.OnSuccess {
    final RealmStore linkStore;
    final RealmStore providerStore;
    final RealmStore prestazioneStore;
    final RealmStore facilityStore;
    final RealmStore healthStore;
    final RealmStore prenotazioneStore;
    final RealmStore paymentCardStore;
    final Realm realm;
    final Function2 callback;
    /**
     * Same ObjectRef that the transaction filled; it is read only here, after commit, so it holds
     * the value from the last booking save in execute.
     */
    final Ref.ObjectRef holder;

    @Override
    public final void onSuccess() {
        this.linkStore.close();
        this.providerStore.close();
        this.prestazioneStore.close();
        this.facilityStore.close();
        this.healthStore.close();
        this.prenotazioneStore.close();
        this.paymentCardStore.close();
        this.realm.close();
        Function2 function = this.callback;
        if (function != null) {
            // The holder is still null when the final saveSync returned null, and the callback
            // then receives null for both arguments.
            function.invoke(this.holder.element, null);
        }
    }

    OnSuccessCallback(RealmStore linkStore, RealmStore providerStore, RealmStore prestazioneStore, RealmStore facilityStore, RealmStore healthStore, RealmStore prenotazioneStore, RealmStore paymentCardStore, Realm realm, Function2 callback, Ref.ObjectRef holder) {
        this.linkStore = linkStore;
        this.providerStore = providerStore;
        this.prestazioneStore = prestazioneStore;
        this.facilityStore = facilityStore;
        this.healthStore = healthStore;
        this.prenotazioneStore = prenotazioneStore;
        this.paymentCardStore = paymentCardStore;
        this.realm = realm;
        this.callback = callback;
        this.holder = holder;
    }
}
