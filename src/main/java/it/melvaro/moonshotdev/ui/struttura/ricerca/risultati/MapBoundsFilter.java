/*
 * Keeps only facilities whose position lies inside a map window's latitude and longitude bounds.
 * The presenter's filterByBounds runs it over a sequence of structures: matches performs the test,
 * and invoke returns that result boxed for the Function1 interface.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati;

import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.MapStruttureFragment.MapWindowBounds;
import it.melvaro.moonshotdev.api.Coordinates;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MapBoundsFilter extends Lambda<Boolean> implements Function1<Struttura, Boolean> {
    final MapWindowBounds mapWindowBounds;

    /**
     * Both ranges are inclusive. With latitude 45..46 and longitude 9..10, a facility at (45.5,
     * 10.0) matches, one at (46.1, 9.5) fails the latitude test, and one with no position returns
     * false at once.
     */
    public final boolean matches(Struttura struttura) {
        Intrinsics.checkParameterIsNotNull(struttura, "struttura");
        if (struttura.getPosizione() != null) {
            double minLatitude = this.mapWindowBounds.getLowLat();
            double maxLatitude = this.mapWindowBounds.getHighLat();
            Coordinates posizione = struttura.getPosizione();
            // The position is read from the getter again here. If that second read returns null
            // after the first one did not, this branch throws a NullPointerException.
            if (posizione == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            double latitude = posizione.getLatitude();
            if (latitude >= minLatitude && latitude <= maxLatitude) {
                double minLongitude = this.mapWindowBounds.getLowLng();
                double maxLongitude = this.mapWindowBounds.getHighLng();
                Coordinates currentPosizione = struttura.getPosizione();
                if (currentPosizione == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                double longitude = currentPosizione.getLongitude();
                if (longitude >= minLongitude && longitude <= maxLongitude) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Boolean invoke(Struttura struttura) {
        return matches(struttura);
    }

    MapBoundsFilter(MapWindowBounds mapWindowBounds) {
        super(1);
        this.mapWindowBounds = mapWindowBounds;
    }
}
