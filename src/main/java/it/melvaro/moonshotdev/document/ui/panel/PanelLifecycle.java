/*
 * Extends ViewModelLifecycle with a PanelDefaults helper whose startLifecycle calls
 * DefaultImpls.defaultOnCleared. PanelImpl.onCleared uses this helper.
 */
package it.melvaro.moonshotdev.document.ui.panel;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface PanelLifecycle extends ViewModelLifecycle {
    public static final class PanelDefaults
    {
        public static void startLifecycle(final PanelLifecycle panelLifecycle) {
            DefaultImpls.defaultOnCleared(panelLifecycle);
        }
    }
}
