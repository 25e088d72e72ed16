/*
 * Realm transaction that appends attachments to a booking that is already stored. It loads the
 * Prenotazione by id, stamps each Attachment with that booking's id and saves them through the
 * link store. It then adds their ids to the booking's attachment-id list and saves the booking
 * again, leaving the returned copy in the shared holder. If no booking matches the id, nothing is
 * written and the holder keeps its value, which addAllegatiById starts at null.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import io.realm.Realm;

import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.data.entity.Repository;
import it.melvaro.moonshotdev.database.RealmStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class AddAllegatiTransaction
implements Realm.Transaction {
    final RealmStore prenotazioneStore;
    final String prenotazioneId;
    final List allegati;
    final RealmStore linkStore;
    /**
     * Box shared with the caller: execute returns void, so the saved booking is handed out by
     * writing it here.
     */
    final Ref.ObjectRef holder;

    @Override
    public final void execute(Realm realm) {
        Prenotazione prenotazione = (Prenotazione)this.prenotazioneStore.findById(this.prenotazioneId);
        if (prenotazione != null) {
            Iterable allegatiIterable = this.allegati;
            // collectionSizeOrDefault uses the list's size as the initial capacity, and falls back
            // to 10 only for an iterable that is not a Collection.
            ArrayList linkedAllegati = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiIterable, 10));
            for (Attachment attachment : (Iterable<Attachment>) allegatiIterable) {
                attachment.setBookingId(prenotazione.getId());
                linkedAllegati.add(attachment);
            }
            this.linkStore.saveAllSync(linkedAllegati, realm);
            // The new ids are appended, so ids already on the booking stay, and an attachment id
            // already listed ends up listed twice.
            List<String> allegatiIds = prenotazione.getAllegatiIds();
            if (allegatiIds == null) {
                allegatiIds = new ArrayList<>();
                prenotazione.setAllegatiIds(allegatiIds);
            }
            Iterable allegatiSource = this.allegati;
            Collection newIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiSource, 10));
            for (Attachment attachment : (Iterable<Attachment>) allegatiSource) {
                newIds.add(attachment.getId());
            }
            // When the stored list was null, the new ArrayList has been set on the
            // Prenotazione, so those ids are stored.
            allegatiIds.addAll(newIds);
            // The $default form with mask 2 leaves the second argument to its default value,
            // passed here as null.
            this.holder.element = Repository.CrudManagerCompanion.saveSync$default(this.prenotazioneStore, prenotazione, null, 2, null);
        }
    }

    AddAllegatiTransaction(RealmStore prenotazioneStore, String prenotazioneId, List allegati, RealmStore linkStore, Ref.ObjectRef holder) {
        this.prenotazioneStore = prenotazioneStore;
        this.prenotazioneId = prenotazioneId;
        this.allegati = allegati;
        this.linkStore = linkStore;
        this.holder = holder;
    }
}
