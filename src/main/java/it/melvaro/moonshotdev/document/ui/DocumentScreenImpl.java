/*
 * Implements DocumentLifecycle with no state: onCleared goes through
 * LifecycleDefaults.startLifecycle, and onPrepare goes to DefaultImpls.defaultOnPrepare.
 */
package it.melvaro.moonshotdev.document.ui;

public final class DocumentScreenImpl implements DocumentLifecycle {

    @Override
    public void onCleared() {
        DocumentLifecycle.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void onPrepare() {
        DefaultImpls.defaultOnPrepare(this);
    }
}
