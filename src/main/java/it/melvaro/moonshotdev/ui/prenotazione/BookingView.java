package it.melvaro.moonshotdev.ui.prenotazione;

import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;

import java.util.List;

/**
 * Declares what the booking screen can display. This covers the availability step, the chosen
 * card, the structure, the Aderente selection, slots, targets, a summary and a confirmation.
 */
public interface BookingView {
    void showAvailabilityStep(AvailabilityList availabilityStep);
    void showPaymentCard(CreditCard card);
    void showConfirmation();
    void showStructure(Struttura structure);
    void showSelection(Aderente aderente);
    void showSlots(List<Attachment> attachments);
    void showSummary();
    void showTargets(List<Prestazione> list);
}
