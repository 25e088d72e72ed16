/*
 * Extends ViewModelLifecycle with a LifecycleDefaults helper whose startLifecycle calls
 * DefaultImpls.defaultOnCleared. DocumentScreenImpl.onCleared routes through this helper.
 */
package it.melvaro.moonshotdev.document.ui;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface DocumentLifecycle extends ViewModelLifecycle {
    public static final class LifecycleDefaults
    {
        public static void startLifecycle(final DocumentLifecycle documentLifecycle) {
            DefaultImpls.defaultOnCleared(documentLifecycle);
        }
    }
}
