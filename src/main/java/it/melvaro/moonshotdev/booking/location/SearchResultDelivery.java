/*
 * Finishes a search around a device fix: it stops refreshing, then shows the generic error popup
 * on failure. On success it passes the results and the captured fix to the presenter, which stores
 * them and advances, or shows a no-results popup when the list is empty.
 */
package it.melvaro.moonshotdev.booking.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

final class SearchResultDelivery extends Lambda<Unit> implements Function0<Unit> {
    final SearchResultCallback callback;
    final Throwable error;
    /**
     * Raw List and HashMap, handed unchanged to handleStructuresLoaded.
     */
    final List strutturePrestazioni;
    final HashMap prezziScontatiPrestazioniStrutture;

    @Override
    public Unit invoke() {
        deliver();
        return Unit.INSTANCE;
    }

    public final void deliver() {
        SearchView view = this.callback.locationCallback.presenter.getView();
        if (view != null) {
            view.setRefreshing(false);
        }
        Throwable failure = this.error;
        if (failure != null) {
            HomeLocationPresenter.handleGenericError(this.callback.locationCallback.presenter, failure);
        } else {
            SearchResultCallback searchResultCallback = this.callback;
            HomeLocationPresenter.handleStructuresLoaded(searchResultCallback.locationCallback.presenter, this.strutturePrestazioni, this.prezziScontatiPrestazioniStrutture, searchResultCallback.location);
        }
    }

    SearchResultDelivery(SearchResultCallback callback, Throwable error, List strutturePrestazioni, HashMap prezziScontatiPrestazioniStrutture) {
        super(0);
        this.callback = callback;
        this.error = error;
        this.strutturePrestazioni = strutturePrestazioni;
        this.prezziScontatiPrestazioniStrutture = prezziScontatiPrestazioniStrutture;
    }
}
