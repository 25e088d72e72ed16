/*
 * Runs the advance branch of LocationCallback: once the fix is stored, it stops refreshing and
 * moves the flow to the next fragment without any structure search.
 */
package it.melvaro.moonshotdev.booking.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryLocationAction extends Lambda<Unit> implements Function0<Unit> {
    final LocationCallback locationCallback;

    RetryLocationAction(LocationCallback locationCallback) {
        super(0);
        this.locationCallback = locationCallback;
    }

    @Override
    public Unit invoke() {
        proceed();
        return Unit.INSTANCE;
    }

    public final void proceed() {
        SearchView view = this.locationCallback.presenter.getView();
        if (view != null) {
            view.setRefreshing(false);
        }
        HomeLocationPresenter.goToNextStep(this.locationCallback.presenter);
    }
}
