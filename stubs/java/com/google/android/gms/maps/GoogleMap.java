/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps, a renderer that needs
 * the Play services app): it draws nothing, but keeps the markers and the camera it is given, and
 * tells the camera-idle listener after each camera move, as the map does once it has moved.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLngBounds cameraBounds = new LatLngBounds(new LatLng(-85, -180), new LatLng(85, 180));
    private OnCameraIdleListener cameraIdleListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private CharSequence contentDescription;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            cameraBounds = update.bounds;
        } else {
            // The span a zoom level shows: the whole world at zoom 0, half as much per level.
            double span = 360 / Math.pow(2, update.zoom);
            cameraBounds = new LatLngBounds(new LatLng(update.target.latitude - span / 4, update.target.longitude - span / 2),
                    new LatLng(update.target.latitude + span / 4, update.target.longitude + span / 2));
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(new VisibleRegion(cameraBounds));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setContentDescription(CharSequence description) {
        contentDescription = description;
    }
}
