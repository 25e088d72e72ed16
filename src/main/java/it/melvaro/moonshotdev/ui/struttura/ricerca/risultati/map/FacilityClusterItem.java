/*
 * Wraps a Coordinates value as a map clustering item, so the clustering library can place and
 * group facilities by position. getPosition builds a new LatLng on each call, and title and
 * snippet are always empty strings.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

import it.melvaro.moonshotdev.api.Coordinates;

public final class FacilityClusterItem implements ClusterItem {

    private Coordinates coordinates;

    public FacilityClusterItem(@NonNull final Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    @NonNull
    public LatLng getPosition() {
        return new LatLng(coordinates.getLatitude(), coordinates.getLongitude());
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSnippet() {
        return "";
    }
}
