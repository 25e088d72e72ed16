/*
 * Blocking Realm transaction behind savePrenotazione that writes one booking with its beneficiary,
 * card, attachments, doctor, facility and services. Each child is saved and its id copied onto the
 * booking, and the facility id becomes the booking's strutturaId. The booking is saved once before
 * the services and once after, and the second return value goes into the shared holder. The
 * services and attachments are then saved again under the saved booking's id, and their ids are
 * written onto the input booking again.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import io.realm.Realm;

import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.database.RealmStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class SaveStructureTransaction
implements Realm.Transaction {
    /**
     * aderente, carta, allegati, medico and prestazioni may be null, and each one skips its step
     * when null; prenotazione and struttura are used unconditionally.
     */
    final Aderente aderente;
    final RealmStore contactStore;
    final Prenotazione prenotazione;
    final CreditCard carta;
    final RealmStore paymentCardStore;
    final List allegati;
    final RealmStore linkStore;
    final Doctor medico;
    final RealmStore providerStore;
    final List prestazioni;
    final RealmStore prestazioneStore;
    final RealmStore facilityStore;
    final Struttura struttura;
    final Ref.ObjectRef holder;
    final RealmStore prenotazioneStore;

    @Override
    public final void execute(Realm realm) {
        Aderente aderente = this.aderente;
        if (aderente != null) {
            this.contactStore.saveSync(aderente, realm);
            // The beneficiary id is read from the input object, not from saveSync's return value.
            this.prenotazione.setBeneficiarioId(aderente.getId());
        }
        CreditCard creditCard = this.carta;
        if (creditCard != null) {
            this.paymentCardStore.saveSync(creditCard, realm);
            this.prenotazione.setCartaDiCreditoId(creditCard.getId());
        }
        Iterable allegatiIterable = this.allegati;
        if (allegatiIterable != null) {
            ArrayList linkedAllegati = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiIterable, 10));
            for (Attachment attachment : (Iterable<Attachment>) allegatiIterable) {
                attachment.setBookingId(this.prenotazione.getId());
                linkedAllegati.add(attachment);
            }
            this.linkStore.saveAllSync(linkedAllegati, realm);
            Prenotazione target = this.prenotazione;
            Iterable allegatiSource = this.allegati;
            Collection allegatiIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiSource, 10));
            for (Attachment attachment : (Iterable<Attachment>) allegatiSource) {
                allegatiIds.add(attachment.getId());
            }
            target.setAllegatiIds(CollectionsKt.toList(allegatiIds));
        }
        Doctor doctor = this.medico;
        if (doctor != null) {
            this.providerStore.saveSync(doctor, realm);
            this.prenotazione.setMedicoId(doctor.getId());
        }
        this.facilityStore.saveSync(this.struttura, realm);
        // The facility id is copied onto the booking before it is first saved, so the stored
        // booking points at the facility just written.
        this.prenotazione.setStrutturaId(this.struttura.getId());
        // A stored prestazione needs its struttura and its prenotazione, so both are written first.
        this.prenotazioneStore.saveSync(this.prenotazione, realm);
        Iterable prestazioniIterable = this.prestazioni;
        if (prestazioniIterable != null) {
            ArrayList linkedPrestazioni = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniIterable, 10));
            for (Prestazione prestazione : (Iterable<Prestazione>) prestazioniIterable) {
                // The first link uses the input booking's id.
                prestazione.setBookingId(this.prenotazione.getId());
                linkedPrestazioni.add(prestazione);
            }
            this.prestazioneStore.saveAllSync(linkedPrestazioni, realm);
            Prenotazione target = this.prenotazione;
            Iterable prestazioniSource = this.prestazioni;
            ArrayList<String> prestazioniIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniSource, 10));
            for (Prestazione prestazione : (Iterable<Prestazione>) prestazioniSource) {
                prestazioniIds.add(prestazione.getId());
            }
            target.setPrestazioniIds(prestazioniIds);
        }
        // savePrenotazione returns whatever this save puts in the holder.
        this.holder.element = this.prenotazioneStore.saveSync(this.prenotazione, realm);
        // Link the children again, now to the id of the saved Prenotazione
        Iterable prestazioniToRelink = this.prestazioni;
        if (prestazioniToRelink != null) {
            ArrayList relinkedPrestazioni = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniToRelink, 10));
            for (Prestazione prestazione : (Iterable<Prestazione>) prestazioniToRelink) {
                // The relink requires the final save to have returned a booking, because its id is
                // read for every service.
                Prenotazione saved = (Prenotazione) this.holder.element;
                prestazione.setBookingId(saved.getId());
                relinkedPrestazioni.add(prestazione);
            }
            this.prestazioneStore.saveAllSync(relinkedPrestazioni, realm);
            Prenotazione target = this.prenotazione;
            Iterable prestazioniSource = this.prestazioni;
            ArrayList<String> prestazioniIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniSource, 10));
            for (Prestazione prestazione : (Iterable<Prestazione>) prestazioniSource) {
                prestazioniIds.add(prestazione.getId());
            }
            // Written onto the input booking, which is not saved again afterwards, so the stored
            // record keeps the ids from the final save above.
            target.setPrestazioniIds(prestazioniIds);
        }
        Iterable allegatiToRelink = this.allegati;
        if (allegatiToRelink != null) {
            ArrayList relinkedAllegati = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiToRelink, 10));
            for (Attachment attachment : (Iterable<Attachment>) allegatiToRelink) {
                Prenotazione saved = (Prenotazione) this.holder.element;
                attachment.setBookingId(saved.getId());
                relinkedAllegati.add(attachment);
            }
            this.linkStore.saveAllSync(relinkedAllegati, realm);
            Prenotazione target = this.prenotazione;
            Iterable allegatiSource = this.allegati;
            Collection allegatiIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiSource, 10));
            for (Attachment attachment : (Iterable<Attachment>) allegatiSource) {
                allegatiIds.add(attachment.getId());
            }
            // As with the services, the attachment ids land only on the input booking object.
            target.setAllegatiIds(CollectionsKt.toList(allegatiIds));
        }
    }

    SaveStructureTransaction(Aderente aderente, RealmStore contactStore, Prenotazione prenotazione, CreditCard carta, RealmStore paymentCardStore, List allegati, RealmStore linkStore, Doctor medico, RealmStore providerStore, List prestazioni, RealmStore prestazioneStore, RealmStore facilityStore, Struttura struttura, Ref.ObjectRef holder, RealmStore prenotazioneStore) {
        this.aderente = aderente;
        this.contactStore = contactStore;
        this.prenotazione = prenotazione;
        this.carta = carta;
        this.paymentCardStore = paymentCardStore;
        this.allegati = allegati;
        this.linkStore = linkStore;
        this.medico = medico;
        this.providerStore = providerStore;
        this.prestazioni = prestazioni;
        this.prestazioneStore = prestazioneStore;
        this.facilityStore = facilityStore;
        this.struttura = struttura;
        this.holder = holder;
        this.prenotazioneStore = prenotazioneStore;
    }
}
