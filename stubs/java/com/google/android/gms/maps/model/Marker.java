/*
 * Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker the map
 * keeps until it is removed, with its position, icon and title.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private final List<Marker> shownOn;

    public Marker(MarkerOptions options, List<Marker> shownOn) {
        this.shownOn = shownOn;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
