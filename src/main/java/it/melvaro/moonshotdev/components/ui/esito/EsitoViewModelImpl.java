/*
 * Keeps the texts and EsitoType fixed at construction and forwards the action click to the
 * listener set at that moment, if any.
 */
package it.melvaro.moonshotdev.components.ui.esito;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public final class EsitoViewModelImpl implements EsitoViewModel {
   private final String title;
   private final String description;
   private final String appBarTitle;
   private final EsitoType type;
   /**
    * Being transient, the listener is not carried over if this object is serialized and stays null
    * until setListener is called again.
    */
   private transient EsitoListener listener;

   @Override
   public String getTitle() {
      return this.title;
   }

   @Override
   public String getDescription() {
      return this.description;
   }

   public EsitoListener getListener() {
      return this.listener;
   }

   @Override
   public void setListener(EsitoListener listener) {
      this.listener = listener;
   }

   /**
    * A click with no listener set is silently ignored.
    */
   @Override
   public void onActionClick() {
      EsitoListener listener = this.getListener();
      if (listener != null) {
         listener.onContinue();
      }

   }

   @Override
   public String getAppBarTitle() {
      return this.appBarTitle;
   }

   /**
    * The icon comes from the EsitoType, so a null type passed to the constructor fails here.
    */
   @Override
   public int getIconRes() {
      return this.type.getIconRes();
   }

   /**
    * The parameter order matches the argument order of EsitoActivity.Companion.createIntent: app
    * bar title, title, description, type.
    */
   public EsitoViewModelImpl(String titoloAppBar, String titolo, String descrizione, EsitoType tipo) {
      this.appBarTitle = titoloAppBar;
      this.title = titolo;
      this.description = descrizione;
      this.type = tipo;
   }

   @Override
   public void onCleared() {
      EsitoViewModel.Holder.onCleared(this);
   }

   @Override
   public void onPrepare() {
      ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
   }
}
