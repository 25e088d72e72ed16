/*
 * Stand-in for com.google.maps.android.MarkerManager (android-maps-utils, drawn on the Play
 * services map): the markers one owner put on the map.
 */
package com.google.maps.android;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MarkerManager {
    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public class Collection {
        private final List<Marker> markers = new ArrayList<>();

        /**
         * Returns the live list, which callers can change, while the library returns an
         * unmodifiable view.
         */
        public java.util.Collection<Marker> getMarkers() {
            return markers;
        }

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public void clear() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }
}
