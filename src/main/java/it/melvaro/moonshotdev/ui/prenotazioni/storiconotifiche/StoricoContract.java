/*
 * Declares the presenter operations for the notice history screen on top of ViewModelLifecycle:
 * attaching a view, loading, opening one notice and refreshing.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface StoricoContract extends ViewModelLifecycle {
   // Touches the companion so that it is initialised together with the interface.
   boolean companionLoaded = loadCompanion();

   static boolean loadCompanion() {
      Companion companion = Companion.INSTANCE;
      return true;
   }

   void attachView(StoricoView view);

   void loadAvvisi();

   void openAvviso(String avvisoId);

   void refresh();

   public static final class PresenterBridge {
      /**
       * Runs ViewModelLifecycle's default onCleared for the given contract, so implementations can
       * delegate to it.
       */
      public static void attach(StoricoContract contract) {
         ViewModelLifecycle.DefaultImpls.defaultOnCleared(contract);
      }
   }

   final class Companion {
      static final Companion INSTANCE = new Companion();

      private Companion() {}
   }
}
