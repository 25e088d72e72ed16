/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location,
 * a location device behind the Play services app). The device's position is a setting: the system
 * properties "location.latitude" and "location.longitude". When both are set, a request is
 * answered with that position on the given looper; when not, no fix ever comes, as on a device
 * without one.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public class FusedLocationProviderClient {
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String latitude = System.getProperty("location.latitude");
        String longitude = System.getProperty("location.longitude");
        if (latitude == null || longitude == null) {
            return;
        }
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setTime(System.currentTimeMillis());
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> callback.onLocationResult(new LocationResult(location)));
    }

    public void removeLocationUpdates(LocationCallback callback) {
        // Each request above is answered once, so no request stays registered to be removed.
    }
}
