/*
 * Blocking Realm transaction that stores a batch of fetched bookings with their sub-models. It
 * first saves every booking as received. Then, for each booking, it saves the beneficiary,
 * attachments, doctor, facility and card, copies each saved child's id onto the booking, replaces
 * the booking's stored services with the fetched ones, and saves the booking again. When that save
 * returns a booking, the booking is added to the shared result list, and its services and
 * attachments are saved again under the saved booking's id, with their ids copied onto both the
 * source and the saved booking. The holder ends up with the last booking saved.
 */
package it.melvaro.moonshotdev.prenotazione;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import io.realm.Realm;

import it.melvaro.moonshotdev.repository.PrenotazioneManager;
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

final class SaveChildrenTransaction
implements Realm.Transaction {
    /**
     * Raw list of PrenotazioneManager.PrenotazioneCompleta; each entry bundles a booking with its
     * sub-models.
     */
    final List prenotazioni;
    final RealmStore prenotazioneStore;
    final RealmStore contactStore;
    final RealmStore linkStore;
    final RealmStore providerStore;
    final RealmStore prestazioneStore;
    final RealmStore facilityStore;
    final RealmStore paymentCardStore;
    final Ref.ObjectRef holder;
    /**
     * Output list owned by the caller, filled in input order with one entry per booking whose
     * final save returned non-null.
     */
    final ArrayList result;

    @Override
    public final void execute(Realm realm) {
        Iterable completeIterable = this.prenotazioni;
        ArrayList prenotazioniList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(completeIterable, 10));
        for (PrenotazioneManager.PrenotazioneCompleta completa : (Iterable<PrenotazioneManager.PrenotazioneCompleta>) completeIterable) {
            prenotazioniList.add(completa.getPrenotazione());
        }
        // All bookings are written first, so every booking already has a stored record when its
        // children are linked to its id in the loop below.
        this.prenotazioneStore.saveAllSync(prenotazioniList, realm);
        for (PrenotazioneManager.PrenotazioneCompleta completa : (List<PrenotazioneManager.PrenotazioneCompleta>) this.prenotazioni) {
            Aderente aderente = completa.getAderente();
            if (aderente != null) {
                // The beneficiary id is taken from what saveSync returned rather than from the
                // input object; the doctor, facility and card below follow the same pattern.
                Aderente savedAderente = (Aderente) this.contactStore.saveSync(aderente, realm);
                completa.getPrenotazione().setBeneficiarioId(savedAderente.getId());
            }
            Iterable allegati = completa.getAllegati();
            // When the attachment list is null, the booking's attachment ids stay as they came; an
            // empty list gives an empty id list.
            if (allegati != null) {
                ArrayList linkedAllegati = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegati, 10));
                for (Attachment attachment : (Iterable<Attachment>) allegati) {
                    attachment.setBookingId(completa.getPrenotazione().getId());
                    linkedAllegati.add(attachment);
                }
                Iterable savedAllegati = this.linkStore.saveAllSync(linkedAllegati, realm);
                Prenotazione prenotazione = completa.getPrenotazione();
                Collection allegatiIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedAllegati, 10));
                for (Attachment attachment : (Iterable<Attachment>) savedAllegati) {
                    allegatiIds.add(attachment.getId());
                }
                // toMutableList hands the booking its own mutable copy of the ids.
                prenotazione.setAllegatiIds(CollectionsKt.toMutableList(allegatiIds));
            }
            Doctor medico = completa.getMedico();
            if (medico != null) {
                Doctor savedMedico = (Doctor) this.providerStore.saveSync(medico, realm);
                completa.getPrenotazione().setMedicoId(savedMedico.getId());
            }
            // The struttura is saved unconditionally, before the prestazioni that refer to it, so it
            // must not be null.
            Struttura savedStruttura = (Struttura) this.facilityStore.saveSync(completa.getStruttura(), realm);
            completa.getPrenotazione().setStrutturaId(savedStruttura.getId());
            // Services arrive wrapped as PrestazioneConMedico, and only the Prestazione part is
            // taken and stored here.
            Iterable prestazioniConMedico = completa.getPrestazioni();
            ArrayList prestazioniList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniConMedico, 10));
            for (PrenotazioneManager.PrestazioneConMedico item : (Iterable<PrenotazioneManager.PrestazioneConMedico>) prestazioniConMedico) {
                prestazioniList.add(item.getPrestazione());
            }
            ArrayList linkedPrestazioni = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniList, 10));
            for (Prestazione prestazione : (ArrayList<Prestazione>) prestazioniList) {
                prestazione.setBookingId(completa.getPrenotazione().getId());
                linkedPrestazioni.add(prestazione);
            }
            // Each fetch brings the booking's services whole, under new ids: the ones stored by an
            // earlier fetch are dropped, or every service would show once per fetch.
            realm.where(it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm.class)
                    .equalTo("prenotazione.id", completa.getPrenotazione().getId()).findAll().deleteAllFromRealm();
            // The id list is built from what saveAllSync returned, so the booking lists exactly
            // the services written in this pass.
            Iterable savedPrestazioni = this.prestazioneStore.saveAllSync(linkedPrestazioni, realm);
            Prenotazione prenotazione = completa.getPrenotazione();
            ArrayList<String> prestazioniIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedPrestazioni, 10));
            for (Prestazione prestazione : (Iterable<Prestazione>) savedPrestazioni) {
                prestazioniIds.add(prestazione.getId());
            }
            // The list is replaced rather than appended to: three fetched services leave exactly
            // three ids, whatever was listed before.
            prenotazione.setPrestazioniIds(prestazioniIds);
            CreditCard carta = completa.getConfigurazione();
            if (carta != null) {
                CreditCard savedCarta = (CreditCard) this.paymentCardStore.saveSync(carta, realm);
                completa.getPrenotazione().setCartaDiCreditoId(savedCarta.getId());
            }
            // Second save of the booking, now carrying every child id; its return value goes into
            // the holder and is the candidate for the result list.
            this.holder.element = this.prenotazioneStore.saveSync(completa.getPrenotazione(), realm);
            Prenotazione saved = (Prenotazione) this.holder.element;
            // A null return skips the relink pass and leaves the booking out of the result list.
            if (saved != null) {
                this.result.add(saved);
                // Link the children again, now to the id of the saved Prenotazione
                Iterable savedPrestazioniConMedico = completa.getPrestazioni();
                ArrayList prestazioniToRelink = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedPrestazioniConMedico, 10));
                for (PrenotazioneManager.PrestazioneConMedico item : (Iterable<PrenotazioneManager.PrestazioneConMedico>) savedPrestazioniConMedico) {
                    prestazioniToRelink.add(item.getPrestazione());
                }
                ArrayList relinkedPrestazioni = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioniToRelink, 10));
                for (Prestazione prestazione : (ArrayList<Prestazione>) prestazioniToRelink) {
                    // Services are saved again under the saved booking's id, which covers a saved
                    // id that differs from the input booking's id.
                    prestazione.setBookingId(saved.getId());
                    relinkedPrestazioni.add(prestazione);
                }
                Iterable savedRelinkedPrestazioni = this.prestazioneStore.saveAllSync(relinkedPrestazioni, realm);
                Prenotazione source = completa.getPrenotazione();
                ArrayList<String> sourcePrestazioniIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedRelinkedPrestazioni, 10));
                for (Prestazione prestazione : (Iterable<Prestazione>) savedRelinkedPrestazioni) {
                    sourcePrestazioniIds.add(prestazione.getId());
                }
                source.setPrestazioniIds(sourcePrestazioniIds);
                ArrayList<String> savedPrestazioniIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedRelinkedPrestazioni, 10));
                for (Prestazione prestazione : (Iterable<Prestazione>) savedRelinkedPrestazioni) {
                    savedPrestazioniIds.add(prestazione.getId());
                }
                // The same ids go onto the source in completa and onto the saved copy in the
                // result list, so either one lists the same services.
                saved.setPrestazioniIds(savedPrestazioniIds);
                Iterable allegatiToRelink = completa.getAllegati();
                if (allegatiToRelink != null) {
                    ArrayList relinkedAllegati = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allegatiToRelink, 10));
                    for (Attachment attachment : (Iterable<Attachment>) allegatiToRelink) {
                        attachment.setBookingId(saved.getId());
                        relinkedAllegati.add(attachment);
                    }
                    Iterable savedRelinkedAllegati = this.linkStore.saveAllSync(relinkedAllegati, realm);
                    Prenotazione allegatiSource = completa.getPrenotazione();
                    Collection sourceAllegatiIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedRelinkedAllegati, 10));
                    for (Attachment attachment : (Iterable<Attachment>) savedRelinkedAllegati) {
                        sourceAllegatiIds.add(attachment.getId());
                    }
                    allegatiSource.setAllegatiIds(CollectionsKt.toMutableList(sourceAllegatiIds));
                    Collection savedAllegatiIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedRelinkedAllegati, 10));
                    for (Attachment attachment : (Iterable<Attachment>) savedRelinkedAllegati) {
                        savedAllegatiIds.add(attachment.getId());
                    }
                    // As with the services, the attachment ids end up identical on the source
                    // booking and on the saved copy.
                    saved.setAllegatiIds(CollectionsKt.toMutableList(savedAllegatiIds));
                }
            }
        }
    }

    SaveChildrenTransaction(List prenotazioni, RealmStore prenotazioneStore, RealmStore contactStore, RealmStore linkStore, RealmStore providerStore, RealmStore prestazioneStore, RealmStore facilityStore, RealmStore paymentCardStore, Ref.ObjectRef holder, ArrayList result) {
        this.prenotazioni = prenotazioni;
        this.prenotazioneStore = prenotazioneStore;
        this.contactStore = contactStore;
        this.linkStore = linkStore;
        this.providerStore = providerStore;
        this.prestazioneStore = prestazioneStore;
        this.facilityStore = facilityStore;
        this.paymentCardStore = paymentCardStore;
        this.holder = holder;
        this.result = result;
    }
}
