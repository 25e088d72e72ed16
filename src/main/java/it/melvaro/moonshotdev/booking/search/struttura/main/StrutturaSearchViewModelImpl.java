/*
 * Keeps one listener reference and turns a SearchType into a call on it: PER_NOME calls
 * showNomeSearch and PER_PRESTAZIONE calls showPrestazioneSearch. With no listener, or for any
 * other type, searchByType does nothing, so calls made after the screen clears the listener are
 * dropped.
 */
package it.melvaro.moonshotdev.booking.search.struttura.main;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotprod.R;

public final class StrutturaSearchViewModelImpl implements StrutturaSearchViewModel {
    /**
     * Excluded from Java serialization. It holds whatever setListener last received, including
     * null.
     */
    private transient SearchTypeListener listener;

    @Override
    public void onPrepare() {
    }

    @Override
    public void onCleared() {
        // Runs the shared ViewModelLifecycle default instead of any cleanup of its own; the
        // listener is not cleared here.
        StrutturaSearchViewModel.ViewModelDefaults.init(this);
    }

    public SearchTypeListener getListener() {
        return this.listener;
    }

    @Override
    public void searchByType(SearchType tipologiaRicerca) {
        // A null type throws here, before the switch is reached.
        Intrinsics.checkNotNullParameter(tipologiaRicerca, "tipologiaRicerca");
        switch (tipologiaRicerca) {
            case PER_NOME: {
                SearchTypeListener listener = getListener();
                if (listener != null) {
                    listener.showNomeSearch();
                    return;
                }
                return;
            }
            case PER_PRESTAZIONE: {
                SearchTypeListener listener = getListener();
                if (listener != null) {
                    listener.showPrestazioneSearch();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void setListener(SearchTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getAppBarTitleResId() {
        return R.string.search_struttura_app_bar_title;
    }

    public StrutturaSearchViewModelImpl() {
        // Default search type; not stored.
        SearchType defaultType = SearchType.PER_PRESTAZIONE;
    }
}
