/*
 * Implements PanelLifecycle with no state, sending onCleared through PanelDefaults.startLifecycle
 * and onPrepare to DefaultImpls.defaultOnPrepare.
 */
package it.melvaro.moonshotdev.document.ui.panel;

public final class PanelImpl implements PanelLifecycle {

    @Override
    public void onCleared() {
        PanelLifecycle.PanelDefaults.startLifecycle(this);
    }

    @Override
    public void onPrepare() {
        DefaultImpls.defaultOnPrepare(this);
    }
}
