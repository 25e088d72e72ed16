/*
 * Contract the map results screen implements so other code can drive it. Through it the screen
 * shows a loading state, an empty state, facility lists on a list or a map, one facility's detail
 * or services, the origin, or a route, and it can hide the map. getMapWindowBounds lets callers
 * read the map window's bounds.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;

import java.util.List;

/**
 * The map results screen's contract. Only getMapWindowBounds may return null, and every argument
 * passed in is non-null.
 */
public interface ResultsView {

    @Nullable
    MapStruttureFragment.MapWindowBounds getMapWindowBounds();

    void showLoading();

    void showFacilities(@NonNull final List<Struttura> facilities);

    void showOrigin(@NonNull final Coordinates origin);

    void showFacilityDetail(@NonNull final Struttura facility);

    void showServices(@NonNull final List<Prestazione> services, @NonNull Struttura facility, @NonNull Coordinates origin);

    void showEmptyState();

    void showRouteTo(@NonNull final Struttura facility, @NonNull Coordinates origin);

    void hideMap();

    void showFacilitiesOnMap(@NonNull List<Struttura> facilities, @NonNull Coordinates origin);
}
