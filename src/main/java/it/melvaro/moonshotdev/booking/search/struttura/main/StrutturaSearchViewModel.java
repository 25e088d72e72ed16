/*
 * Contract between StrutturaSearchFragment and its view model. The screen reads a title resource
 * and registers itself as listener, and searchByType reports back through that listener. The
 * nested helper gives onCleared a default by delegating to ViewModelLifecycle's default
 * implementation.
 */
package it.melvaro.moonshotdev.booking.search.struttura.main;

import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface StrutturaSearchViewModel extends ViewModelLifecycle {
    int getAppBarTitleResId();

    void searchByType(SearchType tipologiaRicerca);

    void setListener(SearchTypeListener listener);

    public static final class ViewModelDefaults {
        public static void init(StrutturaSearchViewModel listener) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(listener);
        }
    }
}
