/*
 * Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils, drawn on
 * the Play services map): keeps the items added to it and, when the camera stops, has its
 * renderer put them on the map again; a marker click reaches the item-click listener. Items are
 * not grouped into clusters: each gets its own marker.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    private final MarkerManager.Collection markers;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> itemClickListener;

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public ClusterManager(Context context, GoogleMap map) {
        this.markers = new MarkerManager(map).new Collection();
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onCameraIdle() {
        if (renderer != null) {
            renderer.render(items, markers);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer != null ? renderer.getClusterItem(marker) : null;
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }
}
