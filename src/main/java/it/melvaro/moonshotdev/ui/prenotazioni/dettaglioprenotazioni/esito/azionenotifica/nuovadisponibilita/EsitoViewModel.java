/*
 * Loads one prenotazione and its prestazioni from repositories and derives the values the outcome
 * screen shows. loadPrenotazione must run first, because it sets the state every getter reads; it
 * then asks the manager to refresh all data and drops any error through IgnoreErrorAction.
 * Struttura, aderente and allegati are looked up again on each call instead of being cached.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita;

import androidx.lifecycle.ViewModel;

import it.melvaro.moonshotdev.repository.BookingRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.widgets.carrello.PrenotazioneCarrello;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EsitoViewModel extends ViewModel {

    /**
     * The repository fields are set from outside through EsitoViewModelInjector.
     */
    public transient PrenotazioneManager prenotazioneModel;

    public transient SearchRepository strutturaModel;

    public transient MemberRepository aderenteModel;

    /**
     * Assigned only by loadPrenotazione; getters that read it throw NullPointerException before
     * then.
     */
    @NotNull private Prenotazione prenotazione;

    /**
     * Null until loaded, or if the repository returns null; getTotale and getRisparmio treat null
     * as an empty list.
     */
    @Nullable private List<Prestazione> prestazioni;

    @NotNull public transient BookingRepository allegatoModel;

    public transient PrestazioneRepository prestazioneModel;

    @Nullable public final List<Prestazione> getPrestazioni() {
        return this.prestazioni;
    }

    @NotNull public final Struttura getStruttura() {
        String strutturaId= this.prenotazione.getStrutturaId();
        // A null id and an id the repository cannot find both lead to the exception below; with a
        // null id the message ends in "null".
        if (strutturaId != null) {
            Struttura struttura= this.strutturaModel.findById( strutturaId );
            if (struttura != null) {
                return struttura;
            }
        }

        StringBuilder stringBuilder= (new StringBuilder()).append("Unable to find struttura with id ");
        String message= stringBuilder.append( this.prenotazione.getStrutturaId() ).toString();
        throw new RuntimeException( message );
    }

    public final double getTotale() {
        // Adds up every price: for example, 30.0 and 45.5 give 75.5, and a null or empty list
        // gives 0.0.
        double total= 0.0;
        if (this.prestazioni != null) {
            Iterator i1= (Iterator)this.prestazioni.iterator();

            while(i1.hasNext()) {
                Prestazione prestazione= (Prestazione)i1.next();
                total += prestazione.getPrice();
            }
        }

        return total;
    }

    /** The saving on the list prices, by the cart's rule (unknown when a service's list price is 0). */
    @Nullable public final Double getRisparmio() {
        // A null list becomes an empty list, so computeSavings never receives null.
        return PrenotazioneCarrello.computeSavings(this.prestazioni != null ? this.prestazioni : Collections.emptyList());
    }

    @NotNull public final Aderente getAderente() {
        // Same lookup and failure rule as getStruttura, applied to the beneficiario id.
        String beneficiarioId= this.prenotazione.getBeneficiarioId();
        if (beneficiarioId != null) {
            Aderente aderente= this.aderenteModel.findById( beneficiarioId );
            if (aderente != null) {
                return aderente;
            }
        }

        StringBuilder stringBuilder= (new StringBuilder()).append("Unable to find aderente with id ");
        String message= stringBuilder.append( this.prenotazione.getBeneficiarioId() ).toString();
        throw new RuntimeException( message );
    }

    @NotNull public final AvailabilityList getDisponibilita() {
        return this.prenotazione.getDisponibilita();
    }

    @NotNull public final List<Attachment> getAllegati() {
        BookingRepository allegatoModel= this.allegatoModel;
        // Queries the repository on every call, keyed by the loaded prenotazione's own id.
        return allegatoModel.findByPrenotazione( this.prenotazione.getPrenotazioneId() );
    }

    public final void loadPrenotazione(@NotNull String prenotazioneId) {
        // Reads only the local copy; an unknown id throws, so the screen never shows without a
        // prenotazione.
        Prenotazione prenotazione= this.prenotazioneModel.getPrenotazioneLocal( prenotazioneId );
        if (prenotazione == null) {
            throw new RuntimeException("Unable to find prenotazione with id: " + prenotazioneId);
        } else {
            this.prenotazione = prenotazione;
            // Keyed by the id stored on the loaded prenotazione, not by the argument.
            List<Prestazione> prestazioni= this.prestazioneModel.getPrestazioniByPrenotazione( this.prenotazione.getPrenotazioneId() );
            this.prestazioni = prestazioni;

            // The refresh starts after the local state is set, and its errors are dropped; nothing
            // here reads the data again afterwards.
            this.prenotazioneModel.refreshAll( IgnoreErrorAction.INSTANCE );
        }
    }
}
