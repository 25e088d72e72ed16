package it.melvaro.moonshotdev.viewmodel;

import java.io.Serializable;

/**
 *  Lifecycle callbacks of a view model kept by the [ViewModelProvider]. */
public interface ViewModelLifecycle extends Serializable {
   /** Called when the [ViewModelProvider] clears its view models. */
   public default void onCleared() {
      DefaultImpls.defaultOnCleared(this);
   }

   /**
    * Called before the view model is used.
    */
   public default void onPrepare() {
      DefaultImpls.defaultOnPrepare(this);
   }

    // default implementations
    final class DefaultImpls {
        /**
         * Empty defaults, so implementers may leave either callback without behaviour.
         */
        public static void  defaultOnCleared(ViewModelLifecycle viewModel) {
        }
        public static void defaultOnPrepare(ViewModelLifecycle viewModel) {
        }
    }
}
