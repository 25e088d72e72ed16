/*
 * Realm transaction that savePrenotazioneWithRelations runs asynchronously to write a new booking
 * together with everything it refers to. It links and saves the attachments, saves the doctor and
 * card and copies their ids onto the booking, and saves the extra doctor and tariff lists as
 * given. It then saves the facility and a first copy of the booking. Each service is tied to the
 * facility and the booking, given the ids of the tariffe that name it, saved, and listed on the
 * booking. Finally the booking is saved again into the shared holder, and the services and
 * attachments are saved again under the saved booking's id.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.realm.Realm;

import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.model.appentity.Tariffa;
import it.melvaro.moonshotdev.database.RealmStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class SaveRelatedTransaction
implements Realm.Transaction {
    /**
     * Nullable; a null list skips both attachment passes. The same holds for prestazioni, medici
     * and tariffe.
     */
    final List allegati;
    final Prenotazione prenotazione;
    final RealmStore linkStore;
    final Doctor medico;
    final RealmStore providerStore;
    final CreditCard carta;
    final RealmStore paymentCardStore;
    final List medici;
    /**
     * Tariffe are stored as given and also supply each service's extra ids.
     */
    final List tariffe;
    final RealmStore healthStore;
    final List prestazioni;
    final RealmStore prestazioneStore;
    final RealmStore facilityStore;
    final Struttura struttura;
    final Ref.ObjectRef holder;
    final RealmStore prenotazioneStore;

    @Override
    public final void execute(Realm realm) {
        Iterable allegatiIterable = this.allegati;
        if (allegatiIterable != null) {
            ArrayList linkedAllegati = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiIterable, 10));
            for (Attachment attachment : (Iterable<Attachment>) allegatiIterable) {
                // First link uses the input booking's id; the relink after the final save uses the
                // saved booking's id.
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
            // Ids are read from the input attachments, in input order.
            target.setAllegatiIds(CollectionsKt.toList(allegatiIds));
        }
        Doctor doctor = this.medico;
        if (doctor != null) {
            this.providerStore.saveSync(doctor, realm);
            // The id is read from the input doctor rather than from saveSync's return value; the
            // card below follows the same pattern.
            this.prenotazione.setMedicoId(doctor.getId());
        }
        CreditCard creditCard = this.carta;
        if (creditCard != null) {
            this.paymentCardStore.saveSync(creditCard, realm);
            this.prenotazione.setCartaDiCreditoId(creditCard.getId());
        }
        List mediciList = this.medici;
        if (mediciList != null) {
            // The extra doctors are saved, but none of them is linked to the booking here.
            this.providerStore.saveAllSync(mediciList, realm);
        }
        List tariffeList = this.tariffe;
        if (tariffeList != null) {
            this.healthStore.saveAllSync(tariffeList, realm);
        }
        // struttura must be non-null, because its id is also read for every service below.
        this.facilityStore.saveSync(this.struttura, realm);
        // A stored prestazione needs its struttura and its prenotazione, so both are written first.
        this.prenotazioneStore.saveSync(this.prenotazione, realm);
        Iterable prestazioniIterable = this.prestazioni;
        if (prestazioniIterable != null) {
            ArrayList linkedPrestazioni = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniIterable, 10));
            for (Prestazione prestazione : (Iterable<Prestazione>) prestazioniIterable) {
                // Each service is tied to its facility through the facility id, under which the
                // facility was stored above (the cart's search gave it the backend id).
                prestazione.setStruttura(this.struttura.getId());
                prestazione.setBookingId(this.prenotazione.getId());
                linkedPrestazioni.add(prestazione);
            }
            ArrayList prestazioniWithTariffe = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(linkedPrestazioni, 10));
            for (Prestazione prestazione : (ArrayList<Prestazione>) linkedPrestazioni) {
                Iterable tariffeIterable = this.tariffe;
                ArrayList<String> tariffeIds;
                if (tariffeIterable != null) {
                    // Only the tariffe that belong to this prestazione
                    ArrayList matchingTariffe = new ArrayList<>();
                    // With tariffe T1 for prestazione "P1", T2 for "P2" and T3 for "P1", service
                    // P1 gets the extra ids [T1, T3] and P2 gets [T2]; areEqual also matches two
                    // nulls, so a tariff with no prestazione goes to a service with a null id.
                    for (Object element : tariffeIterable) {
                        if (Intrinsics.areEqual(((Tariffa) element).getPrestazione(), prestazione.getId())) {
                            matchingTariffe.add(element);
                        }
                    }
                    tariffeIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingTariffe, 10));
                    Iterator iterator = matchingTariffe.iterator();
                    while (iterator.hasNext()) {
                        tariffeIds.add(((Tariffa) iterator.next()).getId());
                    }
                } else {
                    // With no tariffe list at all, every service's extra ids become null, whereas
                    // a tariffe list with no match gives an empty list.
                    tariffeIds = null;
                }
                prestazione.setExtraIds(tariffeIds);
                prestazioniWithTariffe.add(prestazione);
            }
            this.prestazioneStore.saveAllSync(prestazioniWithTariffe, realm);
            Prenotazione target = this.prenotazione;
            Iterable prestazioniSource = this.prestazioni;
            ArrayList<String> prestazioniIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniSource, 10));
            for (Prestazione prestazione : (Iterable<Prestazione>) prestazioniSource) {
                prestazioniIds.add(prestazione.getId());
            }
            // Ids are read from the input services, so their order follows the caller's list.
            target.setPrestazioniIds(prestazioniIds);
        }
        // The booking is saved again, now carrying the service, attachment, doctor and card ids;
        // its return value goes to the holder that OnSuccessCallback reads.
        this.holder.element = this.prenotazioneStore.saveSync(this.prenotazione, realm);
        Prenotazione saved = (Prenotazione) this.holder.element;
        // A null return skips the relink, and OnSuccessCallback then passes a null booking to the
        // callback.
        if (saved != null) {
            // Link the children again, now to the id of the saved Prenotazione
            Iterable prestazioniToRelink = this.prestazioni;
            if (prestazioniToRelink != null) {
                ArrayList relinkedPrestazioni = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniToRelink, 10));
                for (Prestazione prestazione : (Iterable<Prestazione>) prestazioniToRelink) {
                    // The facility id and extra ids set above stay on these same objects, so this
                    // save changes only the booking link.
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
                target.setPrestazioniIds(prestazioniIds);
            }
            Iterable allegatiToRelink = this.allegati;
            if (allegatiToRelink != null) {
                ArrayList relinkedAllegati = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiToRelink, 10));
                for (Attachment attachment : (Iterable<Attachment>) allegatiToRelink) {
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
                target.setAllegatiIds(CollectionsKt.toList(allegatiIds));
            }
        }
    }

    SaveRelatedTransaction(List allegati, Prenotazione prenotazione, RealmStore linkStore, Doctor medico, RealmStore providerStore, CreditCard carta, RealmStore paymentCardStore, List medici, List tariffe, RealmStore healthStore, List prestazioni, RealmStore prestazioneStore, RealmStore facilityStore, Struttura struttura, Ref.ObjectRef holder, RealmStore prenotazioneStore) {
        this.allegati = allegati;
        this.prenotazione = prenotazione;
        this.linkStore = linkStore;
        this.medico = medico;
        this.providerStore = providerStore;
        this.carta = carta;
        this.paymentCardStore = paymentCardStore;
        this.medici = medici;
        this.tariffe = tariffe;
        this.healthStore = healthStore;
        this.prestazioni = prestazioni;
        this.prestazioneStore = prestazioneStore;
        this.facilityStore = facilityStore;
        this.struttura = struttura;
        this.holder = holder;
        this.prenotazioneStore = prenotazioneStore;
    }
}
