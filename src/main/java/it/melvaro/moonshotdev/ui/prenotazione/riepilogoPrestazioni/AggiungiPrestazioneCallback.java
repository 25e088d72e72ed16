/*
 * Deferred action that appends a prestazione to the view model's booked list and then refreshes
 * the summary. It is handed to the category check as its success continuation, so the add happens
 * only after that check passes.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AggiungiPrestazioneCallback extends Lambda<Unit> implements Function0<Unit> {
   final Pair prestazione;
   final RiepilogoPrestazioniViewModel viewModel;

   public final void eseguiAggiunta() {
      RiepilogoPrestazioniViewModel.getPrestazioniPrenotate(this.viewModel).add(this.prestazione);
      RiepilogoPrestazioniViewModel.aggiornaVistaStatic(this.viewModel);
   }

   @Override
   public Unit invoke() {
      this.eseguiAggiunta();
      return Unit.INSTANCE;
   }

   AggiungiPrestazioneCallback(Pair prestazione, RiepilogoPrestazioniViewModel viewModel) {
      super(0);
      this.prestazione = prestazione;
      this.viewModel = viewModel;
   }
}
