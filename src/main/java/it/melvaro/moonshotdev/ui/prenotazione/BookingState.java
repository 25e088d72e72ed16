/*
 * Holds the data gathered across the booking wizard and is Serializable. The Prenotazione,
 * Struttura and source service are fixed at construction. Selection, slots, recipient, items, note
 * and card change as the steps run. Payment is recorded on the Prenotazione itself by
 * useCreditCard or useConto, and getPaymentMethod reads it back from there.
 */
package it.melvaro.moonshotdev.ui.prenotazione;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.model.appentity.Tariffa;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BookingState implements Serializable {
    private final Aderente.Service source;
    private final Struttura structure;
    private final Prenotazione booking;

    private String note;

    private Aderente selection;

    private List<Attachment> slots;

    private CreditCard creditCard;

    private Doctor recipient;

    /**
     * Each entry pairs a Prestazione with its candidate doctor and Tariffa pairs; it starts empty
     * and setItems rejects null.
     */
    private List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> items;

    /**
     * The note may be null. The recipient starts as Doctor.Companion.empty() rather than null, and
     * items starts as an empty list.
     */
    public BookingState(Prenotazione prenotazione, Struttura struttura, String note, Aderente.Service sorgente) {
        Intrinsics.checkNotNullParameter(prenotazione, "prenotazione");
        Intrinsics.checkNotNullParameter(struttura, "struttura");
        Intrinsics.checkNotNullParameter(sorgente, "sorgente");
        this.booking = prenotazione;
        this.structure = struttura;
        this.note = note;
        this.source = sorgente;
        this.recipient = Doctor.Companion.empty();
        this.items = new ArrayList<>();
    }

    public final void setRecipient(Doctor dottore) {
        Intrinsics.checkNotNullParameter(dottore, "<set-?>");
        this.recipient = dottore;
    }

    public final Aderente.Service getSource() {
        return this.source;
    }

    /**
     * Builds a new list on each call holding the first element of every item, in item order; an
     * empty items list gives an empty result.
     */
    public final List<Prestazione> getTargets() {
        Iterable items = this.items;
        Collection targets = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Pair pair = (Pair) next;
            targets.add(pair.getFirst());
        }
        return (List)targets;
    }

    public final Struttura getStructure() {
        return this.structure;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setSlots(List<Attachment> list) {
        this.slots = list;
    }

    public final Aderente getSelection() {
        return this.selection;
    }

    public final void setSelection(Aderente aderente) {
        this.selection = aderente;
    }

    public final CreditCard getCreditCard() {
        return this.creditCard;
    }

    /**
     * Stores the card id and CARTA_DI_CREDITO on the Prenotazione and keeps the card here, so
     * getPaymentMethod and getCreditCard agree afterwards.
     */
    public final void useCreditCard(CreditCard cartaDiCredito) {
        Intrinsics.checkNotNullParameter(cartaDiCredito, "cartaDiCredito");
        ((Prenotazione) this.booking).setCartaDiCreditoId(cartaDiCredito.getId());
        ((Prenotazione) this.booking).setMetodoDiPagamento(Prenotazione.MetodoPagamento.CARTA_DI_CREDITO);
        this.creditCard = cartaDiCredito;
    }

    /**
     * Unlike useCreditCard, only replaces the card held here and leaves the Prenotazione's payment
     * fields as they are.
     */
    public final void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    /**
     * Switches the Prenotazione to CONTO and clears its card id; the card held in this state is
     * left as it was.
     */
    public final void useConto() {
        ((Prenotazione) this.booking).setMetodoDiPagamento(Prenotazione.MetodoPagamento.CONTO);
        ((Prenotazione) this.booking).setCartaDiCreditoId(null);
    }

    /**
     * False both when no slots were ever set and when the list set is empty.
     */
    public final boolean hasSlots() {
        Collection slots = (Collection)this.slots;
        return !(slots == null || slots.isEmpty());
    }

    public final Doctor getRecipient() {
        return this.recipient;
    }

    public final String getNote() {
        return this.note;
    }

    public final Prenotazione getBooking() {
        return this.booking;
    }

    public final void setItems(List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    public final List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>> getItems() {
        return this.items;
    }

    /**
     * Read from the Prenotazione, so it reflects the last useCreditCard or useConto call, or
     * whatever the Prenotazione held before either.
     */
    public final Prenotazione.MetodoPagamento getPaymentMethod() {
        return this.booking.getMetodoDiPagamento();
    }

    public final List<Attachment> getSlots() {
        return this.slots;
    }

    /**
     * Names the wizard steps; BookingWizardView.showStep receives one of these.
     */
    public enum BookingStep {
        RIEPILOGO_PRESTAZIONE,
        DISPONIBILITA,
        SCELTA_DESTINATARIO,
        PAGAMENTO_ISP,
        PAGAMENTO_NON_ISP;

        private BookingStep() {
        }
    }
}
