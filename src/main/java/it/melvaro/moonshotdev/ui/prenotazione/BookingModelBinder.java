/*
 * Stores repositories into the public fields of a BookingStepPresenter, with one static method per
 * field, so that the presenter's refreshSlots can read them. Any field left unbound makes
 * refreshSlots raise UninitializedPropertyAccessException when it reaches that field.
 */
package it.melvaro.moonshotdev.ui.prenotazione;

import it.melvaro.moonshotdev.repository.BookingRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneLinkRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.repository.StrutturaRepository;

public final class BookingModelBinder {
   public static final void bindAderente(BookingStepPresenter presenter, MemberRepository model) {
      presenter.aderenteModel = model;
   }

   public static final void bindAllegato(BookingStepPresenter presenter, BookingRepository model) {
      presenter.allegatoModel = model;
   }

   public static final void bindCartaDiCredito(BookingStepPresenter presenter, CreditCardRepository model) {
      presenter.cartaDiCreditoModel = model;
   }

   /**
    * The StrutturaRepository passed here becomes medicoModel, which the presenter uses to look up
    * Doctor records by a single id or by a list of ids.
    */
   public static final void bindMedico(BookingStepPresenter presenter, StrutturaRepository model) {
      presenter.medicoModel = model;
   }

   public static final void bindPrenotazione(BookingStepPresenter presenter, PrenotazioneManager model) {
      presenter.prenotazioneModel = model;
   }

   public static final void bindPrestazione(BookingStepPresenter presenter, PrestazioneRepository model) {
      presenter.prestazioneModel = model;
   }

   /**
    * The SearchRepository passed here becomes strutturaModel, which the presenter uses only to
    * reload the Struttura of an existing booking.
    */
   public static final void bindStruttura(BookingStepPresenter presenter, SearchRepository model) {
      presenter.strutturaModel = model;
   }

   public static final void bindTariffa(BookingStepPresenter presenter, PrestazioneLinkRepository model) {
      presenter.tariffaModel = model;
   }
}
