/*
 * Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): how
 * often and how precisely updates are wanted.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    private long interval;
    private long fastestInterval;
    private int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
