/*
 * Implements EsitoViewModel with no state. Both lifecycle callbacks only forward to the
 * ViewModelLifecycle default implementations.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.esito;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public final class EsitoViewModelImpl implements EsitoViewModel {
   @Override
   public void onCleared() {
      ViewModelLifecycle.DefaultImpls.defaultOnCleared(this);
   }

   @Override
   public void onPrepare() {
      ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
   }
}
