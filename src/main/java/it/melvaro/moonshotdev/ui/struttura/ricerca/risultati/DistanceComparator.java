/*
 * Orders booking summaries by the distance from one fixed location to each facility's position.
 * The location is set once in the constructor and shared by every comparison.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati;

import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;
import it.melvaro.moonshotdev.api.Coordinates;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator<T> {
    final Coordinates location;

    @Override
    public final int compare(T first, T second) {
        Coordinates firstPosition = ((BookingSummary) first).getFacility().getPosizione();
        // A facility without a position gets a null distance. Kotlin compareValues ranks null
        // below any number, so that facility sorts before one that is 2 km away.
        Double firstDistance = firstPosition != null ? Double.valueOf(firstPosition.distanceKm(this.location)) : null;
        Coordinates secondPosition = ((BookingSummary) second).getFacility().getPosizione();
        return ComparisonsKt.compareValues(firstDistance,
                secondPosition != null ? Double.valueOf(secondPosition.distanceKm(this.location)) : null);
    }

    public DistanceComparator(Coordinates location) {
        this.location = location;
    }
}
