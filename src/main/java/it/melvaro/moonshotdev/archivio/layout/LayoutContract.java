/*
 * Declares the lifecycle contract for the layout layer, with a static helper that forwards
 * onCleared to the shared default clearing routine.
 */
package it.melvaro.moonshotdev.archivio.layout;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface LayoutContract extends ViewModelLifecycle {

    // Static bridge to the inherited default implementation.
    final class DefaultImpls {
        public static void onCleared(LayoutContract contract) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(contract);
        }
    }
}
