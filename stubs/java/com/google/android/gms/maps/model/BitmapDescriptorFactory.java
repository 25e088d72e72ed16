/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    /**
     * Nothing is checked in this stub, unlike play-services-maps, which throws when called before
     * the maps library is initialized.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
