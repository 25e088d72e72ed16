/*
 * Error half of the asynchronous save in savePrenotazioneWithRelations. When the transaction
 * fails, it closes the seven stores and the Realm opened for that save, then reports to the
 * caller's callback with a null booking and a WrappedException. The closing happens before the
 * callback, so the callback must not use those stores or that Realm.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.jvm.functions.Function2;

import io.realm.Realm;

import it.melvaro.moonshotdev.errors.wrapped.WrappedException;
import it.melvaro.moonshotdev.database.RealmStore;

final class OnErrorCallback
implements Realm.Transaction.OnError {
    final RealmStore linkStore;
    final RealmStore providerStore;
    final RealmStore prestazioneStore;
    final RealmStore facilityStore;
    final RealmStore healthStore;
    final RealmStore prenotazioneStore;
    final RealmStore paymentCardStore;
    final Realm realm;
    final Function2 callback;

    @Override
    public final void onError(Throwable error) {
        // These are the same stores that OnSuccessCallback closes; Realm calls only one of the two
        // for a transaction, so each store is closed once.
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
            // A null booking marks failure, and the original error is passed into the
            // WrappedException.
            function.invoke(null, new WrappedException(error));
        }
    }

    OnErrorCallback(RealmStore linkStore, RealmStore providerStore, RealmStore prestazioneStore, RealmStore facilityStore, RealmStore healthStore, RealmStore prenotazioneStore, RealmStore paymentCardStore, Realm realm, Function2 callback) {
        this.linkStore = linkStore;
        this.providerStore = providerStore;
        this.prestazioneStore = prestazioneStore;
        this.facilityStore = facilityStore;
        this.healthStore = healthStore;
        this.prenotazioneStore = prenotazioneStore;
        this.paymentCardStore = paymentCardStore;
        this.realm = realm;
        this.callback = callback;
    }
}
