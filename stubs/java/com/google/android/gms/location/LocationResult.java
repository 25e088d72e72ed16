/*
 * Stand-in for com.google.android.gms.location.LocationResult (play-services-location).
 */
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {
    private final Location lastLocation;

    /**
     * Holds a single location, where the library's result carries a list and returns its newest.
     */
    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
