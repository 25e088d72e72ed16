/*
 * State of the result screen: the texts and icon EsitoActivity displays, plus the listener its
 * action goes to; Holder sends onCleared to the ViewModelLifecycle default.
 */
package it.melvaro.moonshotdev.components.ui.esito;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface EsitoViewModel extends ViewModelLifecycle  {
   String getDescription();

   String getTitle();

   void setListener(EsitoListener listener);

   void onActionClick();

   String getAppBarTitle();

   int getIconRes();

   final class Holder {
      public static void onCleared(EsitoViewModel viewModel) {
         ViewModelLifecycle.DefaultImpls.defaultOnCleared(viewModel);
      }
   }
}
