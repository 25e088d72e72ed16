package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Objects;

/**
 * A custom cluster renderer for Facility available results layout over a map
 */
public final class FacilityClusterRenderer extends DefaultClusterRenderer<FacilityClusterItem> {

    /**
     * Kept to check whether an item's marker is in this manager's marker collection.
     */
    private final ClusterManager<FacilityClusterItem> clusterManager;
    private final BitmapDescriptor defaultIcon;
    private final BitmapDescriptor selectedIcon;
    @Nullable
    private final FacilityRendererListener listener;

    /**
     * Constructor of {@link FacilityClusterRenderer}
     *
     * @param context         the current application {@link Context}
     * @param map             the rendered {@link GoogleMap}
     * @param clusterManager  the {@link ClusterManager} for points
     * @param defaultIcon     the icon for items that are not selected
     * @param selectedIcon    the icon for the selected item
     * @param listener        an optional listener notified about rendered clusters
     *                        and asked for the selected {@link FacilityClusterItem}
     */
    public FacilityClusterRenderer(@NonNull Context context,
                                   @NonNull GoogleMap map,
                                   @NonNull ClusterManager<FacilityClusterItem> clusterManager,
                                   @NonNull BitmapDescriptor defaultIcon,
                                   @NonNull BitmapDescriptor selectedIcon,
                                   @Nullable FacilityRendererListener listener) {
        super(context, map, clusterManager);

        this.clusterManager = clusterManager;
        this.defaultIcon = defaultIcon;
        this.selectedIcon = selectedIcon;
        this.listener = listener;
    }

    /**
     * Checks whether the marker of an item is missing from the cluster manager's marker collection
     *
     * @param item    a {@link FacilityClusterItem}
     * @return {@code true} if the item's marker is not in the marker collection, false otherwise
     */
    private boolean isOutsideMarkerCollection(final FacilityClusterItem item) {
        final com.google.maps.android.MarkerManager.Collection markerCollection =
                clusterManager.getMarkerCollection();
        // Looks up the item's current marker in the manager's marker collection.
        return !markerCollection.getMarkers().contains(getMarker(item));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<FacilityClusterItem> cluster, MarkerOptions markerOptions) {
        // Defaults are applied before the listener sees the options, so the listener's changes
        // win.
        super.onBeforeClusterRendered(cluster, markerOptions);
        if (listener != null) {
            listener.onClusterRendered(cluster, markerOptions);
        }
    }

    @Override
    protected void onBeforeClusterItemRendered(FacilityClusterItem facility, MarkerOptions markerOptions) {
        // The base options are set first, so the icon chosen below replaces the default one.
        super.onBeforeClusterItemRendered(facility, markerOptions);
        if (markerOptions != null) {
            markerOptions.title(null);
        }
        if (markerOptions != null) {
            // FacilityClusterItem does not override equals, so only the very instance returned as
            // selected gets selectedIcon; with no listener every item gets defaultIcon.
            markerOptions.icon(Objects.equals(facility, listener != null ? listener.getSelectedFacility() : null) ? selectedIcon : defaultIcon);
        }
    }

    /**
     * Override facility icon, when its marker is in the marker collection
     *
     * @param item    a {@link FacilityClusterItem}
     * @param icon    a custom icon
     */
    public final void setMarkerIcon(@Nullable FacilityClusterItem item, @NonNull BitmapDescriptor icon) {
        // A null item, or one whose marker is not in the marker collection, is ignored silently.
        if (item != null && !isOutsideMarkerCollection(item)) {
            getMarker(item).setIcon(icon);
        }
    }

    /**
     * A listener which keeps track of rendering events
     */
    public interface FacilityRendererListener {

        @Nullable
        FacilityClusterItem getSelectedFacility();

        void onClusterRendered(Cluster<FacilityClusterItem> cluster, @Nullable MarkerOptions markerOptions);

    }
}
