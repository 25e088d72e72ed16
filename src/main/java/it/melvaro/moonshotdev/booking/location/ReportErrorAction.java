/*
 * Runs the error branch of LocationCallback. It stops the view's refreshing indicator and passes
 * the failure to the presenter, which shows a popup only for GPS timeout, denied permission or
 * disabled GPS.
 */
package it.melvaro.moonshotdev.booking.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReportErrorAction extends Lambda<Unit> implements Function0<Unit> {
    final LocationCallback locationCallback;
    final Throwable error;

    ReportErrorAction(LocationCallback locationCallback, Throwable error) {
        super(0);
        this.locationCallback = locationCallback;
        this.error = error;
    }

    @Override
    public Unit invoke() {
        report();
        return Unit.INSTANCE;
    }

    public final void report() {
        SearchView view = this.locationCallback.presenter.getView();
        if (view != null) {
            view.setRefreshing(false);
        }
        HomeLocationPresenter.handleLocationError(this.locationCallback.presenter, this.error);
    }
}
