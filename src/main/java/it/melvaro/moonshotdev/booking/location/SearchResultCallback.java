/*
 * Receives the structure search that LocationCallback starts around a device fix. It forwards the
 * outcome, together with the captured fix, to SearchResultDelivery through
 * BackgroundExecutor.runOnMainThread. The coordinates argument from the repository is not used.
 */
package it.melvaro.moonshotdev.booking.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;

import java.util.HashMap;
import java.util.List;

final class SearchResultCallback extends Lambda<Unit> implements Function4<List<? extends BookingSummary>, HashMap<String, SearchRepository.Prices>, Coordinates, Throwable, Unit> {

    final LocationCallback locationCallback;
    /**
     * The fix the search was made around; on success it becomes the flow's selection.
     */
    final Coordinates location;

    SearchResultCallback(LocationCallback locationCallback, Coordinates location) {
        super(4);
        this.locationCallback = locationCallback;
        this.location = location;
    }

    public final void onResult(final List<? extends BookingSummary> strutturePrestazioni, final HashMap<String, SearchRepository.Prices> prices, final Coordinates coordinates, final Throwable error) {
        // A null list or map throws here even when the request failed, so such an error never
        // reaches the view.
        Intrinsics.checkNotNullParameter(strutturePrestazioni, "strutturePrestazioni");
        Intrinsics.checkNotNullParameter(prices, "prezziScontatiPrestazioniStrutture");
        BackgroundExecutor.Companion.runOnMainThread(0L, new SearchResultDelivery(this, error, strutturePrestazioni, prices));
    }

    @Override
    public Unit invoke(List<? extends BookingSummary> strutturePrestazioni, HashMap<String, SearchRepository.Prices> prices, Coordinates coordinates, Throwable error) {
        onResult(strutturePrestazioni, prices, coordinates, error);
        return Unit.INSTANCE;
    }
}
