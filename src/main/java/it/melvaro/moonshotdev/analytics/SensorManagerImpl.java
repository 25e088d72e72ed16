/*
 * Answers three device questions for SensorManager2 callers: whether a network is connected,
 * whether location is switched on, and whether the hardware supports location at all.
 */
package it.melvaro.moonshotdev.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import it.melvaro.moonshotdev.core.SensorManager2;

/**
 * Reads the connection and the location settings from the system services on every call.
 */
public final class SensorManagerImpl implements SensorManager2 {
    private final Context context;

    public SensorManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isInternetEnabled() {
        // A missing connectivity service counts as offline instead of throwing.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    @Override
    public boolean isEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough: GPS off with network location on still gives true, and a
        // missing location service gives false.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @Override
    public boolean isAvailable() {
        // Checks hardware support only, so this can be true while isEnabled is false because the
        // user switched location off.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
    }
}
