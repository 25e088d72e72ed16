/*
 * Backs the summary screen where prestazioni are searched, added with an optional doctor, removed
 * and finally saved as a booking in creation. The booked list, the set of prestazione ids that
 * have a chosen doctor and the current doctor all live in the shared BookingState. Each change
 * ends in aggiornaVista, which reorders the list, redraws the rows and writes list and ids back to
 * the booking. Search results are cached in prestazioniTariffe and read back by suggestion
 * position, and adding to a non-empty list first passes an asynchronous category check whose
 * result is handled on the main thread.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni;

import androidx.lifecycle.ViewModel;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.model.appentity.Tariffa;
import it.melvaro.moonshotdev.ui.prenotazione.BookingState;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.MedicoViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.PrestazioneViewHolder;
import it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class RiepilogoPrestazioniViewModel extends ViewModel {
    /**
     * Holds the booked items, the booking with its set of ids that have a chosen doctor, the
     * current doctor, the structure, the slots and the note. It must be set before any method that
     * reads it, or an UninitializedPropertyAccessException is thrown.
     */
    public BookingState flowManager;

    /**
     * Read only by cercaSuggerimenti.
     */
    public transient PrestazioneSearchService suggerimentoModel;

    /**
     * Used for the category check, for dropping invalid bookings and for saving, through
     * controllaPrestazione, annullaPrenotazione and confermaPrenotazione.
     */
    public transient PrenotazioneManager prenotazioneModel;

    /**
     * Consulted only by isAderenteEsente, for the current member.
     */
    public transient MemberRepository aderenteModel;

    /**
     * May be null when no screen is attached; each UI call below checks it for null, so work that
     * finishes after detaching updates nothing on screen.
     */
    private transient PrenotazioneRiepilogoPrestazioniFragment fragment;
    /**
     * Last search result, replaced by SuggerimentiCallback and indexed by position in
     * onPrestazioneSelezionata; it starts empty, so a selection before any search finds nothing.
     */
    private List<? extends Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>>> prestazioniTariffe = CollectionsKt.emptyList();

    /**
     * With no current member the result is true; otherwise it mirrors the member's
     * isIspAccountHolder flag.
     */
    public final boolean isAderenteEsente() {
        MemberRepository aderenteModel = this.aderenteModel;
        if (aderenteModel == null) {
            // An unset field throws UninitializedPropertyAccessException through Intrinsics, and
            // the throw null after it is never reached; the same guard precedes every field read
            // in this class.
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        Aderente aderente = aderenteModel.getCurrentMember();
        return aderente != null ? aderente.isIspAccountHolder() : true;
    }

    /**
     * Sends the category of the first booked item and that of the new prestazione to
     * changeCategoria; onSuccess runs only when the answer is true, and the loading state switched
     * on here is switched off in ChangeCategoriaAction.
     */
    private final void controllaPrestazione(Pair<Prestazione,
            ? extends List<Pair<Doctor, Tariffa>>> prestazione, Function0<Unit> onSuccess) {
        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setLoading(true);
        }

        // Precondition: the booked list is not empty, which both callers check with size() > 0; on
        // an empty list get(0) throws.
        Prestazione primaPrestazione = (Prestazione) ((Pair) this.getPrestazioni().get(0)).getFirst();
        String oldCategory = primaPrestazione.getCategory();
        // A booked item without a category is sent as an empty string.
        if (oldCategory == null) {
            oldCategory = "";
        }

        timber.log.Timber.d("prestazione da controllare: " + (Prestazione) prestazione.getFirst());

        PrenotazioneManager prenotazioneModel = this.prenotazioneModel;
        if (prenotazioneModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
            throw null;
        }
        String newCategory = prestazione.getFirst().getCategory();
        // The new prestazione's category is not replaced when null: a null here throws
        // NullPointerException instead.
        if (newCategory == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The callback keeps onSuccess and moves the result to the main thread before any UI is
        // touched.
        prenotazioneModel.changeCategoria(oldCategory, newCategory, new ChangeCategoriaCallback(onSuccess));
    }

    /**
     * Only PRIMARY_ACTION closes the choose-doctor dialog; every other action type is ignored.
     */
    public final void gestisciAzione(BaseActivity.ActionType action) {
        Intrinsics.checkNotNullParameter(action, "action");
        switch (action) {
            case PRIMARY_ACTION:
                PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.dismissScegliMedicoDialog();
                }
                break;

            default:
        }
    }

    /**
     * Same handling as gestisciAzione: PRIMARY_ACTION closes the dialog and everything else is
     * ignored.
     */
    public final void gestisciAzioneSecondaria(BaseActivity.ActionType action) {
        Intrinsics.checkNotNullParameter(action, "action");
        switch (action) {
            case PRIMARY_ACTION:
                PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.dismissScegliMedicoDialog();
                }
                break;

            default:
        }
    }

    public final PrenotazioneRiepilogoPrestazioniFragment getFragment() {
        return this.fragment;
    }

    public final void setFragment(PrenotazioneRiepilogoPrestazioniFragment fragment) {
        this.fragment = fragment;
    }

    public final void setFlowManager(BookingState flowManager) {
        Intrinsics.checkNotNullParameter(flowManager, "<set-?>");
        this.flowManager = flowManager;
    }

    /**
     * Builds one row per booked prestazione that has a tariffa for its doctor (see
     * creaCoppieTariffe) and opens the removal dialog with those rows.
     */
    public final void mostraTariffe() {
        List<Triple<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>, Doctor, Tariffa>> coppie = this.creaCoppieTariffe(this.getPrestazioni());
        ArrayList<PrestazioneViewHolder.PrestazioneLayout> layouts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coppie, 10));
        for (Triple coppia : coppie) {
            Prestazione prestazione = (Prestazione) ((Pair) coppia.getFirst()).getFirst();
            Tariffa tariffa = (Tariffa) coppia.getThird();
            // A costo of exactly 0.0 is passed as null, so the row carries only the importo; the
            // last argument is always false.
            layouts.add(new PrestazioneViewHolder.PrestazioneLayout(prestazione.getId(), prestazione.getNome(),
                    tariffa.getImporto(), tariffa.getCosto() == 0.0 ? null : Double.valueOf(tariffa.getCosto()), false));
        }

        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showEliminaPrestazioniDialog(layouts);
        }
    }

    /**
     * Starts an asynchronous search for text within the booking structure's idStruttura and
     * idSede; SuggerimentiAction turns the progress indicator off again on both success and error.
     */
    public final void cercaSuggerimenti(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.setSearchProgressEnabled(true);
        }

        PrestazioneSearchService suggerimentoModel = this.suggerimentoModel;
        if (suggerimentoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggerimentoModel");
            throw null;
        }
        suggerimentoModel.searchPrestazioniInSede(text, this.getContestoPrenotazione().getIdStruttura(),
                this.getContestoPrenotazione().getIdSede(), new SuggerimentiCallback());
    }

    /**
     * Structure chosen earlier in the flow, whose ids scope the search.
     */
    private final Struttura getContestoPrenotazione() {
        BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        return flowManager.getStructure();
    }

    /**
     * Drops invalid bookings from the manager and leaves the screen; the local booked list is left
     * as it is.
     */
    public final void annullaPrenotazione() {
        PrenotazioneManager prenotazioneModel = this.prenotazioneModel;
        if (prenotazioneModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
            throw null;
        }
        prenotazioneModel.removeInvalidPrenotazioni();
        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.navigateBack();
        }
    }

    // Tariffa with the lowest importo among the doctors of the prestazione
    private final Tariffa findTariffa(Pair<Prestazione,
            ? extends List<Pair<Doctor, Tariffa>>> prestazione) {
        // sortedWith returns a new sorted list and is stable, so the source keeps its order and,
        // among equal importi, the earlier entry wins; an empty tariff list gives null.
        Pair cheapest = (Pair) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(prestazione.getSecond(), new PrestazioneTariffaComparator<>()));
        return cheapest != null ? (Tariffa) cheapest.getSecond() : null;
    }

    /**
     * True when the prestazione's id is in the booking's set of ids with a chosen doctor.
     */
    private final boolean isSelezionata(Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>> prestazione) {
        return this.selezionatiCorrenti().contains(prestazione.getFirst().getId());
    }

    /**
     * Checks every prestazione with a chosen doctor for an entry matching medico's id. With none
     * selected there is nothing to conflict with and the result is true; for example, with P1
     * offering D1 and D2 and P2 offering only D1, D1 passes and D2 fails.
     */
    private final boolean tuttiMediciCompatibili(Doctor medico) {
        List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> selezionate = this.getPrestazioniSelezionate();
        if (selezionate.isEmpty()) {
            return true;
        }
        for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazione : selezionate) {
            if (this.getTariffaForMedico(prestazione, medico.getId()) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resolves the selected ids to booked pairs in the set's iteration order; ids with no booked
     * item are skipped, and if several items share an id the first in the list is taken.
     */
    private final List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> getPrestazioniSelezionate() {
        ArrayList<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> selezionate = new ArrayList<>();
        for (String id : this.selezionatiCorrenti()) {
            Pair<Prestazione, List<Pair<Doctor, Tariffa>>> trovata = null;
            for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazione : this.getPrestazioni()) {
                if (Intrinsics.areEqual(prestazione.getFirst().getId(), id)) {
                    trovata = prestazione;
                    break;
                }
            }
            if (trovata != null) {
                selezionate.add(trovata);
            }
        }
        return selezionate;
    }

    // A different doctor is allowed only if no other prestazione already has a chosen doctor
    // and every selected prestazione has a tariffa for the new one
    private final boolean isSelezionabile(String prestazioneId, Doctor medico) {
        // A no-preference doctor, or the one already current, never conflicts; only a different
        // real doctor goes through both checks below.
        if (!medico.isNoPreference() && !Intrinsics.areEqual(this.getMedicoCorrente().getId(), medico.getId())) {
            boolean soloQuesta = true;
            // soloQuesta stays true when the selected set is empty or holds only prestazioneId;
            // with selected set {A}, picking a new doctor for A keeps it true, while picking one
            // for B makes it false.
            for (String id : this.selezionatiCorrenti()) {
                if (!Intrinsics.areEqual(id, prestazioneId)) {
                    soloQuesta = false;
                    break;
                }
            }

            if (!this.tuttiMediciCompatibili(medico) || !soloQuesta) {
                return false;
            }
        }

        return true;
    }

    /**
     * The one doctor used for every selected prestazione; it returns to Doctor.empty() once
     * rimuoviPrestazioni leaves no selection.
     */
    public final Doctor getMedicoCorrente() {
        BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        return flowManager.getRecipient();
    }

    /**
     * Matches on name ignoring case, not on id, so two items with different ids but the same name
     * count as the same prestazione.
     */
    private final boolean isGiaPrenotata(Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>> prestazione) {
        List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> prenotate = this.getPrestazioni();
        if (prenotate.isEmpty()) {
            return false;
        }
        for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prenotata : prenotate) {
            if (StringsKt.equals(prenotata.getFirst().getNome(), prestazione.getFirst().getNome(), true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a tap on a suggestion; position indexes prestazioniTariffe, and an out-of-range
     * position does nothing beyond clearing the suggestions.
     */
    public final void onPrestazioneSelezionata(int position, PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            // Suggestions are cleared first, whatever happens below.
            fragment.updateSearchSuggestions(CollectionsKt.emptyList());
        }
        Pair prestazione = (Pair) CollectionsKt.getOrNull(this.prestazioniTariffe, position);
        if (prestazione != null) {
            if (this.isGiaPrenotata(prestazione)) {
                PrenotazioneRiepilogoPrestazioniFragment fragment1 = this.fragment;
                if (fragment1 != null) {
                    fragment1.showSamePrestazioneError();
                }
            } else if (this.isSenzaMedico(prestazione)) {
                Doctor medico;
                // The dialog receives the current doctor, or, when the current one is no
                // preference, the doctor of the first tariff entry.
                if (this.getMedicoCorrente().isNoPreference()) {
                    Pair primo = (Pair) CollectionsKt.firstOrNull((List) prestazione.getSecond());
                    medico = primo != null ? (Doctor) primo.getFirst() : null;
                } else {
                    medico = this.getMedicoCorrente();
                }
                PrenotazioneRiepilogoPrestazioniFragment fragment1 = this.fragment;
                if (fragment1 != null) {
                    fragment1.showScegliMedicoDialog(prestazione, medico);
                }
            } else if (this.getPrestazioni().size() > 0) {
                this.controllaPrestazione(prestazione, new AggiungiPrestazioneCallback(prestazione, this));
            } else {
                this.getPrestazioni().add(prestazione);
                this.aggiornaVista();
            }
        }
    }

    public final void setMedicoCorrente(Doctor value) {
        Intrinsics.checkNotNullParameter(value, "value");
        BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        flowManager.setRecipient(value);
    }

    /**
     * Ids of booked prestazioni that have a chosen doctor; callers add and remove ids directly on
     * the returned set, with no separate write-back.
     */
    private final Set<String> selezionatiCorrenti() {
        BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        return flowManager.getBooking().getPrestazioniIdsConMedico();
    }

    /**
     * Applies a doctor chosen in the dialog: an already booked prestazione (same name) only
     * changes doctor, while a new one is checked and then added directly or, if others are booked,
     * after the category check.
     */
    public final void onMedicoSelezionato(Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>>
                                                  prestazioneConTariffario, Doctor medico) {
        Intrinsics.checkNotNullParameter(prestazioneConTariffario, "prestazioneConTariffario");
        Intrinsics.checkNotNullParameter(medico, "medico");
        String prestazioneId = prestazioneConTariffario.getFirst().getId();
        PrenotazioneRiepilogoPrestazioniFragment fragment;
        if (this.isGiaPrenotata(prestazioneConTariffario)) {
            // Changing doctor on a booked item uses the same isSelezionabile rule as adding one,
            // but with its own error message.
            if (!this.isSelezionabile(prestazioneId, medico)) {
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.showUnableChangeMedicoError();
                }

                return;
            }

            // The doctor becomes current for the whole booking; a no-preference choice drops the
            // id from the selected set and a real doctor adds it.
            this.setMedicoCorrente(medico);
            if (medico.isNoPreference()) {
                this.selezionatiCorrenti().remove(prestazioneId);
            } else {
                this.selezionatiCorrenti().add(prestazioneId);
            }

            fragment = this.fragment;
            if (fragment != null) {
                fragment.dismissScegliMedicoDialog();
            }

            this.aggiornaVista();
        } else if (!this.isSelezionabile(prestazioneId, medico)) {
            fragment = this.fragment;
            if (fragment != null) {
                fragment.showUnableSelectMedicoError();
            }

        } else if (this.getPrestazioni().size() > 0) {
            // The action repeats the direct branch below once the category check succeeds.
            this.controllaPrestazione(prestazioneConTariffario, new AggiungiConMedicoAction(prestazioneConTariffario, medico, prestazioneId));
        } else {
            // A no-preference pick adds the item without marking it as selected.
            this.getPrestazioni().add((Pair) prestazioneConTariffario);
            if (!medico.isNoPreference()) {
                this.selezionatiCorrenti().add(prestazioneId);
            }

            // Only a no-preference current doctor is replaced, so a no-preference pick never
            // overwrites a real doctor already in use.
            if (this.getMedicoCorrente().isNoPreference()) {
                this.setMedicoCorrente(medico);
            }

            fragment = this.fragment;
            if (fragment != null) {
                fragment.dismissScegliMedicoDialog();
            }

            this.aggiornaVista();
        }
    }

    /**
     * True as soon as one entry's doctor differs from Doctor.empty() by equals. For example,
     * [(empty, T0), (D1, T1)] gives true, while [(empty, T0)] or an empty list gives false.
     */
    private final boolean isSenzaMedico(Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>> prestazione) {
        List<Pair<Doctor, Tariffa>> medici = prestazione.getSecond();
        if (medici.isEmpty()) {
            return false;
        }
        for (Pair<Doctor, Tariffa> medicoTariffa : medici) {
            if (!Intrinsics.areEqual(medicoTariffa.getFirst(), Doctor.Companion.empty())) {
                return true;
            }
        }
        return false;
    }

    // Moves the first prestazione with a chosen doctor to the top of the list
    private final void spostaInTesta() {
        Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazioneSelezionata = null;
        for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazione : this.getPrestazioni()) {
            // The first match in list order wins, so when several items are selected only that one
            // moves.
            if (this.selezionatiCorrenti().contains(prestazione.getFirst().getId())) {
                prestazioneSelezionata = prestazione;
                break;
            }
        }

        // remove followed by add(0) keeps the others in their relative order; with no selected
        // item the list is left unchanged.
        if (prestazioneSelezionata != null) {
            int index = this.getPrestazioni().indexOf(prestazioneSelezionata);
            this.getPrestazioni().remove(index);
            this.getPrestazioni().add(0, prestazioneSelezionata);
        }
    }

    /**
     * Only asks the screen for an exit confirmation; no state changes.
     */
    public final void notificaAggiornamento() {
        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showExitConfirmation();
        }
    }

    /**
     * Builds one row per pair from creaCoppieTariffe, with a costo of 0.0 passed as null; the
     * boolean is true only for the first built row, and only when its prestazione has a real
     * doctor entry.
     */
    public final List<MedicoViewHolder.MedicoLayout> getRigheRiepilogo() {
        List<Triple<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>, Doctor, Tariffa>> coppie = this.creaCoppieTariffe(this.getPrestazioni());
        ArrayList<MedicoViewHolder.MedicoLayout> righe = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coppie, 10));
        int index = 0;
        for (Triple coppia : coppie) {
            Pair prestazione = (Pair) coppia.getFirst();
            Prestazione dati = (Prestazione) prestazione.getFirst();
            Doctor medico = (Doctor) coppia.getSecond();
            Tariffa tariffa = (Tariffa) coppia.getThird();
            righe.add(new MedicoViewHolder.MedicoLayout(dati.getNome(), tariffa.getImporto(),
                    tariffa.getCosto() != 0.0 ? Double.valueOf(tariffa.getCosto()) : null,
                    index == 0 && this.isSenzaMedico(prestazione), medico.getFullName()));
            // index counts built rows, so items that creaCoppieTariffe leaves out do not shift
            // which row counts as first.
            index++;
        }

        return righe;
    }

    public final boolean haPrestazioni() {
        return !this.getPrestazioni().isEmpty();
    }

    /**
     * Order matters: reordering comes first, so row 0 and the saved list both start with the
     * selected prestazione; saving then writes list, ids and targets, and the toolbar is shown
     * only while something is booked.
     */
    private final void aggiornaVista() {
        this.spostaInTesta();
        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.updateRiepilogoItems(this.getRigheRiepilogo());
        }

        this.salvaPrestazioni();
        fragment = this.fragment;
        if (fragment != null) {
            fragment.setToolbarVisible(this.haPrestazioni());
        }
    }

    /**
     * Moves on to availability only with at least one item, after writing the items and their ids,
     * in list order, to the booking; an empty list shows a popup and stays on the screen.
     */
    public final void aggiornaDopoModifica() {
        PrenotazioneRiepilogoPrestazioniFragment fragment;
        if (this.haPrestazioni()) {
            BookingState flowManager = this.flowManager;
            if (flowManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("flowManager");
                throw null;
            }
            flowManager.setItems(this.getPrestazioni());

            BookingState flowManager1 = this.flowManager;
            if (flowManager1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("flowManager");
                throw null;
            }
            Prenotazione prenotazione = flowManager1.getBooking();
            List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> prestazioni = this.getPrestazioni();
            ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioni, 10));
            for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazione : prestazioni) {
                ids.add(prestazione.getFirst().getId());
            }
            prenotazione.setPrestazioniIds(ids);

            fragment = this.fragment;
            if (fragment != null) {
                fragment.navigateToBookingAvailability();
            }
        } else {
            fragment = this.fragment;
            if (fragment != null) {
                fragment.showNoPrestazioniSelectedPopup();
            }
        }
    }

    /**
     * A note left in BookingState is used once as the initial search text: it is shown, focused,
     * cleared from the state so later calls skip it, and then searched. The save at the end runs
     * even when there is no note.
     */
    public final void ripristinaRicerca() {
        BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        String campoIniziale = flowManager.getNote();

        if (campoIniziale != null) {
            PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.setSearchText(campoIniziale);
            }

            PrenotazioneRiepilogoPrestazioniFragment fragment1 = this.fragment;
            if (fragment1 != null) {
                fragment1.focusSearchField();
            }

            BookingState flowManager1 = this.flowManager;
            if (flowManager1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("flowManager");
                throw null;
            }
            flowManager1.setNote(null);
            this.cercaSuggerimenti(campoIniziale);
        }

        this.salvaPrestazioni();
    }

    /**
     * Writes the booked list and their ids, in the same order, into BookingState and the booking,
     * then refreshes the targets shown by the screen.
     */
    private final void salvaPrestazioni() {
        BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        flowManager.setItems(this.getPrestazioni());

        BookingState flowManager1 = this.flowManager;
        if (flowManager1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        Prenotazione prenotazione = flowManager1.getBooking();
        List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> prestazioni = this.getPrestazioni();
        ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioni, 10));
        for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazione : prestazioni) {
            ids.add(prestazione.getFirst().getId());
        }
        prenotazione.setPrestazioniIds(ids);

        // Each prestazione is passed on with the importo and costo of its tariffa
        List<Triple<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>, Doctor, Tariffa>> coppie = this.creaCoppieTariffe(this.getPrestazioni());
        ArrayList<Prestazione> tariffaItemMapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coppie, 10));
        for (Triple coppia : coppie) {
            Prestazione prestazione = (Prestazione) ((Pair) coppia.getFirst()).getFirst();
            Tariffa tariffa = (Tariffa) coppia.getThird();
            // copy keeps every field of the prestazione except importo and costo, which come from
            // the tariffa of the doctor in use; items without such a tariffa are missing from
            // coppie and are not passed on.
            tariffaItemMapped.add(prestazione.copy(prestazione.getId(), prestazione.getIdBackend(), prestazione.getCode(), prestazione.getNome(), tariffa.getImporto(),
                    tariffa.getCosto(), prestazione.getStruttura(), prestazione.getCategory(), prestazione.getBookingId(), prestazione.getExtraIds(), prestazione.getEnabled()));
        }

        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showPrestazioniTargets(tariffaItemMapped);
        }
    }

    /**
     * Fills the booking (save date now, state IN_CREAZIONE, beneficiary from the selected member,
     * no payment method) and saves it together with the structure, slots, current doctor and lists
     * built from the booked items.
     */
    public final void confermaPrenotazione() {
        PrenotazioneManager prenotazioneModel = this.prenotazioneModel;
        if (prenotazioneModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
            throw null;
        }
        // Invalid bookings are removed from the manager before the new one is built.
        prenotazioneModel.removeInvalidPrenotazioni();

        List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> prenotate = this.getPrestazioni();
        ArrayList<Prestazione> prestazioni = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prenotate, 10));
        for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazione : prenotate) {
            // Only the Prestazione part of each pair, in list order.
            prestazioni.add(prestazione.getFirst());
        }

        List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> prenotate1 = this.getPrestazioni();
        Collection<List<Pair<Doctor, Tariffa>>> tariffari = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prenotate1, 10));
        for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazione : prenotate1) {
            tariffari.add(prestazione.getSecond());
        }

        // flatten joins every doctor–tariffa entry of every booked prestazione, not only the one
        // in use, and tariffe and medici are built from it in the same order, so index i of both
        // comes from the same entry. For example, two items with 2 and 1 entries give 3 of each
        // next to 2 prestazioni.
        Iterable medicoTariffe = CollectionsKt.flatten(tariffari);
        ArrayList<Tariffa> tariffe = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medicoTariffe, 10));
        for (Pair medicoTariffa : (Iterable<Pair>) medicoTariffe) {
            tariffe.add((Tariffa) medicoTariffa.getSecond());
        }

        ArrayList<Doctor> medici = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(medicoTariffe, 10));
        for (Pair medicoTariffa : (Iterable<Pair>) medicoTariffe) {
            medici.add((Doctor) medicoTariffa.getFirst());
        }

        BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        Prenotazione prenotazione = flowManager.getBooking();
        prenotazione.setDataSalvataggio(new Date());
        prenotazione.setStato(Prenotazione.StatoPrenotazione.IN_CREAZIONE);

        BookingState flowManager1 = this.flowManager;
        if (flowManager1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        Aderente selection = flowManager1.getSelection();
        // Null when no member is selected.
        prenotazione.setBeneficiarioId(selection != null ? selection.getId() : null);
        prenotazione.setMetodoDiPagamento(null);

        PrenotazioneManager prenotazioneModel1 = this.prenotazioneModel;
        if (prenotazioneModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
            throw null;
        }
        BookingState flowManager2 = this.flowManager;
        if (flowManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        Struttura struttura = flowManager2.getStructure();
        BookingState flowManager3 = this.flowManager;
        if (flowManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        List<Attachment> slots = flowManager3.getSlots();
        BookingState flowManager4 = this.flowManager;
        if (flowManager4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        // No card is saved with the booking. The callback closes the screen on success and shows
        // the generic popup on failure.
        prenotazioneModel1.save(prenotazione, struttura, slots,
                flowManager4.getRecipient(), prestazioni, medici, null, tariffe, new SaveBookingCallback());
    }

    // Pairs each prestazione with the doctor in use (the current one only if selected) and that doctor's tariffa
    private final List<Triple<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>,
            Doctor, Tariffa>> creaCoppieTariffe(List<? extends Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>>> prestazioni) {
        ArrayList<Triple<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>, Doctor, Tariffa>> coppie = new ArrayList<>();
        for (Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>> prestazione : prestazioni) {
            // An unselected prestazione looks up its Doctor.empty() entry, while a selected one
            // uses the current doctor.
            Doctor medico = Doctor.Companion.empty();
            if (this.isSelezionata(prestazione)) {
                medico = this.getMedicoCorrente();
            }

            // The entry is matched by doctor id; with no match or a null tariffa the prestazione
            // is left out, which every list built from this result inherits. For example, with
            // entries [(empty, T0), (D1, T1)], a selected item with current D1 gives (P, D1, T1)
            // and an unselected one gives (P, empty, T0).
            Pair<Doctor, Tariffa> trovata = null;
            for (Pair<Doctor, Tariffa> medicoTariffa : prestazione.getSecond()) {
                if (Intrinsics.areEqual(medicoTariffa.getFirst().getId(), medico.getId())) {
                    trovata = medicoTariffa;
                    break;
                }
            }

            Triple coppia = null;
            if (trovata != null) {
                Tariffa tariffa = trovata.getSecond();
                if (tariffa != null) {
                    coppia = new Triple(prestazione, medico, tariffa);
                }
            }
            if (coppia != null) {
                coppie.add(coppia);
            }
        }

        return coppie;
    }

    /**
     * first() throws NoSuchElementException on an empty list, so this needs at least one booked
     * item.
     */
    public final void mostraPrestazioni() {
        PrenotazioneRiepilogoPrestazioniFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.showScegliMedicoDialog(CollectionsKt.first(this.getPrestazioni()), this.getMedicoCorrente());
        }
    }

    /**
     * Booked items kept in BookingState; callers add to and remove from the returned list in
     * place, and salvaPrestazioni passes it back through setItems.
     */
    private final List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> getPrestazioni() {
        BookingState flowManager = this.flowManager;
        if (flowManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flowManager");
            throw null;
        }
        return flowManager.getItems();
    }

    /**
     * Returns the tariffa of the first entry whose doctor id equals medicoId, or null when none
     * matches.
     */
    private final Tariffa getTariffaForMedico(Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>> prestazione, String medicoId) {
        for (Pair<Doctor, Tariffa> medicoTariffa : prestazione.getSecond()) {
            if (Intrinsics.areEqual(medicoTariffa.getFirst().getId(), medicoId)) {
                return medicoTariffa.getSecond();
            }
        }
        return null;
    }

    /**
     * This and the other static methods only forward to private members, so that the callbacks can
     * reach them.
     */
    public static final void setPrestazioniTariffe(RiepilogoPrestazioniViewModel viewModel, List prestazioniTariffe) {
        viewModel.prestazioniTariffe = prestazioniTariffe;
    }

    public static final boolean getSenzaMedico(RiepilogoPrestazioniViewModel viewModel, Pair prestazione) {
        return viewModel.isSenzaMedico(prestazione);
    }

    public final void rimuoviPrestazioni(List<String> prestazioniIds) {
        Intrinsics.checkNotNullParameter(prestazioniIds, "prestazioniIds");
        // Matches are collected first and removed afterwards with removeAll, so the list is not
        // changed while it is being iterated.
        ArrayList<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> daRimuovere = new ArrayList<>();
        for (Pair<Prestazione, List<Pair<Doctor, Tariffa>>> prestazione : this.getPrestazioni()) {
            if (prestazioniIds.contains(prestazione.getFirst().getId())) {
                daRimuovere.add(prestazione);
            }
        }

        this.getPrestazioni().removeAll(daRimuovere);
        this.selezionatiCorrenti().removeAll(prestazioniIds);
        // With no selection left, the current doctor goes back to Doctor.empty(), so a later add
        // may choose any doctor again.
        if (this.selezionatiCorrenti().isEmpty()) {
            this.setMedicoCorrente(Doctor.Companion.empty());
        }

        this.aggiornaVista();
    }

    public static final void aggiornaVistaStatic(RiepilogoPrestazioniViewModel viewModel) {
        viewModel.aggiornaVista();
    }

    public static final Tariffa getTariffa(RiepilogoPrestazioniViewModel viewModel, Pair prestazione) {
        return viewModel.findTariffa(prestazione);
    }

    public static final List getPrestazioniTariffe(RiepilogoPrestazioniViewModel viewModel) {
        return viewModel.prestazioniTariffe;
    }

    public static final Set getSelezionati(RiepilogoPrestazioniViewModel viewModel) {
        return viewModel.selezionatiCorrenti();
    }

    public static final List getPrestazioniPrenotate(RiepilogoPrestazioniViewModel viewModel) {
        return viewModel.getPrestazioni();
    }

    /**
     * Receives search results, stores them at once on the thread the search calls back on, and
     * posts the UI work to the main thread with the error passed along.
     */
    final class SuggerimentiCallback extends Lambda<Unit> implements Function2<List<? extends Pair<? extends Prestazione, ? extends List<? extends Pair<? extends Doctor, ? extends Tariffa>>>>, Throwable, Unit> {
        public final void handleResult(List<? extends Pair<Prestazione,
                ? extends List<Pair<Doctor, Tariffa>>>> prestazioniConTariffario,
                                       Throwable error) {
            Intrinsics.checkNotNullParameter(prestazioniConTariffario, "prestazioniConTariffario");
            // Results are stored even when error is set, and onPrestazioneSelezionata later reads
            // this list by position.
            RiepilogoPrestazioniViewModel.setPrestazioniTariffe(RiepilogoPrestazioniViewModel.this, prestazioniConTariffario);

            BackgroundExecutor.Companion.runOnMainThread(0L, new SuggerimentiAction(error));
        }

        @Override
        public Unit invoke(List<? extends Pair<? extends Prestazione, ? extends List<? extends Pair<? extends Doctor, ? extends Tariffa>>>> prestazioni,
                           Throwable error) {
            this.handleResult((List) prestazioni, error);
            return Unit.INSTANCE;
        }

        SuggerimentiCallback() {
            super(2);
        }

        final class SuggerimentiAction extends Lambda<Unit> implements Function0<Unit> {
            private final Throwable error;

            public final void handleResult() {
                // On success, each cached result becomes a suggestion priced with its cheapest
                // tariffa; results with an empty tariff list get no tariffa and are skipped.
                if (this.error == null) {
                    List prestazioniTariffe = RiepilogoPrestazioniViewModel.getPrestazioniTariffe(RiepilogoPrestazioniViewModel.this);
                    ArrayList<PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem> elencoItems = new ArrayList<>();
                    for (Pair prestazioneEntry : (Iterable<Pair>) prestazioniTariffe) {
                        Prestazione prestazione = (Prestazione) prestazioneEntry.getFirst();
                        Tariffa tariffa = RiepilogoPrestazioniViewModel.getTariffa(RiepilogoPrestazioniViewModel.this, prestazioneEntry);
                        Double costo = null;
                        PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem item = null;
                        if (tariffa != null) {
                            boolean senzaMedico = RiepilogoPrestazioniViewModel.getSenzaMedico(RiepilogoPrestazioniViewModel.this, prestazioneEntry);
                            String id = prestazione.getId();
                            String nome = prestazione.getNome();
                            // A costo of 0.0 is sent as null, as in the other lists.
                            if (tariffa.getCosto() != 0.0) {
                                costo = tariffa.getCosto();
                            }
                            double importo = tariffa.getImporto();
                            item = new PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem(id, nome, costo, importo, senzaMedico);
                        }

                        if (item != null) {
                            elencoItems.add(item);
                        }
                    }

                    PrenotazioneRiepilogoPrestazioniFragment fragment = RiepilogoPrestazioniViewModel.this.getFragment();
                    if (fragment != null) {
                        fragment.updateSearchSuggestions(elencoItems);
                    }

                    PrenotazioneRiepilogoPrestazioniFragment fragment1 = RiepilogoPrestazioniViewModel.this.getFragment();
                    if (fragment1 != null) {
                        fragment1.setSearchProgressEnabled(false);
                    }
                } else {
                    // On error the existing suggestions stay as they are and only the progress
                    // indicator is stopped.
                    PrenotazioneRiepilogoPrestazioniFragment fragment = RiepilogoPrestazioniViewModel.this.getFragment();
                    if (fragment != null) {
                        fragment.setSearchProgressEnabled(false);
                    }
                }
            }

            @Override
            public Unit invoke() {
                this.handleResult();
                return Unit.INSTANCE;
            }

            SuggerimentiAction(Throwable error) {
                super(0);
                this.error = error;
            }
        }
    }

    /**
     * A successful result closes the screen; an error shows the generic popup.
     */
    final class SaveBookingCallback extends Lambda<Unit> implements Function2<Prenotazione, Throwable, Unit> {
        /**
         * The fragment is used directly here, with no runOnMainThread step as in the other
         * callbacks.
         */
        public final void handleResult(Prenotazione prenotazione, Throwable error) {
            PrenotazioneRiepilogoPrestazioniFragment fragment = RiepilogoPrestazioniViewModel.this.getFragment();
            if (error != null) {
                if (fragment != null) {
                    fragment.showPopup(PopupConfig.Companion.genericErrorPopup());
                }
                return;
            }
            if (fragment != null) {
                fragment.navigateBack();
            }
        }

        @Override
        public Unit invoke(Prenotazione prenotazione, Throwable error) {
            this.handleResult(prenotazione, error);
            return Unit.INSTANCE;
        }

        SaveBookingCallback() {
            super(2);
        }
    }

    /**
     * Deferred form of the direct add in onMedicoSelezionato, run after a successful category
     * check: it adds the item, marks it selected for a real doctor, sets the current doctor only
     * if none is set, closes the dialog and refreshes.
     */
    final class AggiungiConMedicoAction extends Lambda<Unit> implements Function0<Unit> {
        private final Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>> prestazioneConTariffario;
        private final Doctor medico;
        private final String prestazioneId;

        public final void handleAdd() {
            RiepilogoPrestazioniViewModel.getPrestazioniPrenotate(
                    RiepilogoPrestazioniViewModel.this).add(this.prestazioneConTariffario);
            if (!this.medico.isNoPreference()) {
                RiepilogoPrestazioniViewModel.getSelezionati(
                        RiepilogoPrestazioniViewModel.this).add(this.prestazioneId);
            }

            if (RiepilogoPrestazioniViewModel.this.getMedicoCorrente().isNoPreference()) {
                RiepilogoPrestazioniViewModel.this.setMedicoCorrente(this.medico);
            }

            PrenotazioneRiepilogoPrestazioniFragment fragment = RiepilogoPrestazioniViewModel.this.getFragment();
            if (fragment != null) {
                fragment.dismissScegliMedicoDialog();
            }

            RiepilogoPrestazioniViewModel.aggiornaVistaStatic(RiepilogoPrestazioniViewModel.this);
        }

        @Override
        public Unit invoke() {
            this.handleAdd();
            return Unit.INSTANCE;
        }

        AggiungiConMedicoAction(Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>> prestazioneConTariffario, Doctor medico, String prestazioneId) {
            super(0);
            this.prestazioneConTariffario = prestazioneConTariffario;
            this.medico = medico;
            this.prestazioneId = prestazioneId;
        }
    }

    /**
     * Receives the result of the category check and posts it to the main thread, where
     * ChangeCategoriaAction clears the loading state and picks the outcome.
     */
    final class ChangeCategoriaCallback extends Lambda<Unit> implements Function2<Boolean, Throwable, Unit> {
        private final Function0<Unit> onSuccess;

        public final void handleResult(Boolean success, Throwable error) {
            ChangeCategoriaAction action = new ChangeCategoriaAction(success, error);

            BackgroundExecutor.Companion.runOnMainThread(0L, action);
        }

        @Override
        public Unit invoke(Boolean success, Throwable error) {
            this.handleResult(success, error);
            return Unit.INSTANCE;
        }

        ChangeCategoriaCallback(Function0<Unit> onSuccess) {
            super(2);
            this.onSuccess = onSuccess;
        }

        final class ChangeCategoriaAction extends Lambda<Unit> implements Function0<Unit> {
            private final Boolean success;
            private final Throwable error;

            public final void handleResult() {
                PrenotazioneRiepilogoPrestazioniFragment fragment = RiepilogoPrestazioniViewModel.this.getFragment();
                if (fragment != null) {
                    fragment.setLoading(false);
                }

                // Outcomes: true runs onSuccess and false shows the unable-to-insert error; null
                // with an ExpectedTypeNetworkException also shows that error, while null with any
                // other error or none shows the generic popup.
                Boolean success = this.success;
                if (success != null && success) {
                    ChangeCategoriaCallback.this.onSuccess.invoke();
                } else {
                    Boolean success1 = this.success;
                    // Here success is false or null, and only null enters, since true was handled
                    // above.
                    if (success1 == null || success1) {
                        Throwable error = this.error;
                        if (error == null || !(error instanceof ExpectedTypeNetworkException)) {
                            PrenotazioneRiepilogoPrestazioniFragment fragment1 = RiepilogoPrestazioniViewModel.this.getFragment();
                            if (fragment1 != null) {
                                fragment1.showPopup(PopupConfig.Companion.genericErrorPopup());
                            }
                            return;
                        }
                    }
                    PrenotazioneRiepilogoPrestazioniFragment fragment1 = RiepilogoPrestazioniViewModel.this.getFragment();
                    if (fragment1 != null) {
                        fragment1.showUnableInsertPrestazioneError();
                    }
                }
            }

            @Override
            public Unit invoke() {
                this.handleResult();
                return Unit.INSTANCE;
            }

            ChangeCategoriaAction(Boolean success, Throwable error) {
                super(0);
                this.success = success;
                this.error = error;
            }
        }
    }
}
