/*
 * Realm transaction that deletes the given notices and then re-saves only those with a bundle at
 * the same list position, saving each bundle's three service lists and its request first. Notices
 * are paired with bundles by index, so both lists must be in matching order. Saved notices are
 * appended to the result list owned by the caller.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.collections.CollectionsKt;

import io.realm.Realm;

import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.model.appentity.Notice;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.repository.AvvisoRepository.AvvisoBundle;

import java.util.ArrayList;
import java.util.List;

final class SaveAvvisiWithRichiesteTransaction implements Realm.Transaction {
    final RealmStore notificationStore;
    final List avvisi;
    final List richieste;
    final RealmStore prestazioneStore;
    final RealmStore richiestaStore;
    final ArrayList result;

    @Override
    public final void execute(Realm receiver) {
        // Because every notice is deleted first, a notice without a bundle ends up removed: with 3
        // notices and 2 bundles, the third is deleted and result holds 2.
        this.notificationStore.deleteAllSync(this.avvisi, receiver);
        int n = 0;
        for (Object it : this.avvisi) {
            // index overflow guard
            if (n < 0) {
                // Reached only if the int counter wraps past its maximum into a negative value.
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Notice avviso = (Notice) it;
            // Returns null when the bundles list is shorter than the notices list.
            AvvisoBundle bundle = (AvvisoBundle) CollectionsKt.getOrNull(this.richieste, n);
            if (bundle != null) {
                List<Prestazione> prestazioniPrimary = bundle.getPrimary();
                if (prestazioniPrimary != null) {
                    this.prestazioneStore.saveAllSync(prestazioniPrimary, receiver);
                }
                List<Prestazione> prestazioniSecondary = bundle.getSecondary();
                if (prestazioniSecondary != null) {
                    this.prestazioneStore.saveAllSync(prestazioniSecondary, receiver);
                }
                List<Prestazione> prestazioniTertiary = bundle.getTertiary();
                if (prestazioniTertiary != null) {
                    this.prestazioneStore.saveAllSync(prestazioniTertiary, receiver);
                }
                // The request and the services are written before the notice that is added to
                // result.
                this.richiestaStore.saveSync(bundle.getRichiestaDaStruttura(), receiver);
                Notice avvisoSaved = (Notice) this.notificationStore.saveSync(avviso, receiver);
                this.result.add(avvisoSaved);
            }
            // Incremented for every notice, saved or not, so indexes stay aligned with the
            // bundles.
            n++;
        }
    }

    SaveAvvisiWithRichiesteTransaction(RealmStore notificationStore, List avvisi, List richieste, RealmStore prestazioneStore, RealmStore richiestaStore, ArrayList result) {
        this.notificationStore = notificationStore;
        this.avvisi = avvisi;
        this.richieste = richieste;
        this.prestazioneStore = prestazioneStore;
        this.richiestaStore = richiestaStore;
        this.result = result;
    }
}
