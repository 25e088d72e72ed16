/*
 * Continues refreshList after a device position request. It stores the fix in the flow manager,
 * then uses the search type to run a structure search around it (case 1) or advance the flow (case
 * 2). A location error is instead handed to ReportErrorAction, posted through
 * BackgroundExecutor.runOnMainThread.
 */
package it.melvaro.moonshotdev.booking.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

final class LocationCallback extends Lambda<Unit> implements Function2<Coordinates, Throwable, Unit> {

    final HomeLocationPresenter presenter;

    LocationCallback(HomeLocationPresenter presenter) {
        super(2);
        this.presenter = presenter;
    }

    public final void onLocationResult(final Coordinates coordinates, final Throwable error) {
        if (error == null) {
            // The fix is stored before any other check, so it stays selected even when internet is
            // off and no search runs.
            this.presenter.getFlowManager().setSelection(coordinates);
            switch (SortSwitchMaps.$SwitchMap$it$melvaro$moonshotdev$model$SearchType$$[this.presenter.getSortMode().ordinal()]) {
                case 1:
                    String string = this.presenter.getFlowManager().getSearchText();
                    if (string == null) {
                        throw new RuntimeException("HomePrenotazioneLocalitaVm requires prestazione into its FlowManager");
                    }
                    if (!this.presenter.getSensorManager().isInternetEnabled()) {
                        SearchView view = this.presenter.getView();
                        if (view == null) {
                            return;
                        }
                        String str = "EnableInternetPopupIdentifier";
                        view.showActionPanel(PopupConfig.Companion.internetDisabledPopup(), str);
                        return;
                    }
                    HomeLocationPresenter homeLocationPresenter = this.presenter;
                    // A result with no error but null coordinates throws instead of searching.
                    if (coordinates == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The fix is also captured in SearchResultCallback, so the success path stores
                    // exactly the position that was searched around.
                    HomeLocationPresenter.requestStructures(homeLocationPresenter, string, coordinates, new SearchResultCallback(this, coordinates));
                    return;
                case 2:
                    BackgroundExecutor.Companion.runOnMainThread(0L, new RetryLocationAction(this));
                    return;
                default:
                    return;
            }
        } else {
            BackgroundExecutor.Companion.runOnMainThread(0L, new ReportErrorAction(this, error));
        }
    }

    @Override
    public Unit invoke(Coordinates coordinates, Throwable error) {
        onLocationResult(coordinates, error);
        return Unit.INSTANCE;
    }
}
