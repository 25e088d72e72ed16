/*
 * Shows facility search results both as clustered markers on a Google Map and as a list inside a
 * sliding-up panel, acting as the view that a ResultsContract view model drives. initLayout
 * fetches the view model and hands this fragment to it. showLoading then adds a SupportMapFragment
 * whose async callback, onMapReady, builds the ClusterManager, renderer and listeners and tells
 * the view model the map is ready. Marker taps and list taps both go through selectClusterItem,
 * which swaps marker icons, and then notify the view model. The view model answers through the
 * show* methods, which swap the RecyclerView adapter between list, detail, route and services
 * content.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.databinding.SlidingPanelBinding;
import it.melvaro.moonshotdev.errors.serialization.MessageRuntimeException;
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.DisplayStruttureFragment;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ResultsContract;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class MapStruttureFragment extends ViewModelFragment implements
        ResultsView,
        OnMapReadyCallback,
        StateRestorable,
        BindingHost<SlidingPanelBinding>,
        GoogleMap.OnMapClickListener,
        ClusterManager.OnClusterItemClickListener<FacilityClusterItem>,
        GoogleMap.OnCameraIdleListener,
        FacilityClusterRenderer.FacilityRendererListener {

    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * passed straight to super without touching filters.
     */
    private static final int PERMISSION_REQUEST_ACCESS_FINE_LOCATION = 444;

    /**
     * Assigned through setBinding and read by every getBinding() call, so view methods here expect
     * it to be set before they run.
     */
    public SlidingPanelBinding binding;

    /**
     * Stays null until onMapReady finishes wiring the cluster manager, which is why every map call
     * here is guarded by a null check.
     */
    private GoogleMap googleMap;

    private FacilityClusterRenderer clusterRenderer;

    public ClusterManager<FacilityClusterItem> clusterManager;

    public SupportMapFragment mapFragment;

    /**
     * Set true only at the end of a successful onMapReady; onResume uses it to decide whether to
     * re-register the camera idle listener that onPause removed.
     */
    private boolean mapReady;

    public BitmapDescriptor defaultIcon;

    public BitmapDescriptor selectedIcon;

    /**
     * Currently highlighted marker item, or null when nothing is selected; cleared by map taps and
     * when the item is absorbed into a rendered cluster.
     */
    private FacilityClusterItem selectedItem;

    private FacilityListAdapter resultsAdapter;

    public ResultsContract viewModel;

    private HashMap _$_findViewCache;

    /**
     * Maps each marker item created in showFacilitiesOnMap back to the Struttura it came from, so
     * a marker tap can report a Struttura and a list tap can find its marker.
     */
    private final HashMap<FacilityClusterItem, Struttura> strutturaClusterItemMap = new HashMap<>();

    /**
     * Reverse lookup by linear scan over all entries, comparing values with Objects.equals;
     * returns null when no item maps to the given Struttura. If several items map to equal
     * Strutture, the first one met in hash order wins.
     */
    private FacilityClusterItem findClusterItem(Struttura struttura) {
        for (Map.Entry<FacilityClusterItem, Struttura> entry : strutturaClusterItemMap.entrySet()) {
            if (Objects.equals(entry.getValue(), struttura)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Does nothing when the item is already selected. Otherwise it resets the previous marker to
     * the default icon before highlighting the new one, so at most one marker shows the selected
     * icon.
     */
    private void selectClusterItem(FacilityClusterItem item) {
        if (!Objects.equals(selectedItem, item)) {
            if (clusterRenderer != null) {
                clusterRenderer.setMarkerIcon(selectedItem, defaultIcon);
            }
            if (clusterRenderer != null) {
                clusterRenderer.setMarkerIcon(item, selectedIcon);
            }
            selectedItem = item;
        }
    }

    /**
     * Called by the renderer when a cluster is drawn. If the selected item now sits inside a
     * cluster it has no marker of its own, so the selection is dropped and loadMore is requested.
     * After the first match selectedItem is null, so later items never match again and loadMore
     * runs at most once per call.
     */
    @Override
    public void onClusterRendered(Cluster<FacilityClusterItem> cluster, MarkerOptions markerOptions) {
        if (cluster != null) {
            Iterable<FacilityClusterItem> items = cluster.getItems();
            if (items != null) {
                for (FacilityClusterItem item : items) {
                    if (Objects.equals(item, selectedItem)) {
                        selectedItem = null;
                        getViewModel().loadMore();
                    }
                }
            }
        }
    }

    /**
     * Looks up the view model through ViewModelFactory and fails fast with MessageRuntimeException
     * if none is registered, then passes this fragment to the view model's view via showResults.
     */
    @Override
    public void initLayout(Bundle savedInstanceState) {
        ResultsContract resultsViewModel = (ResultsContract) new ViewModelFactory(getViewModelProvider()).getProvider().get(this);
        if (resultsViewModel == null) {
            throw new MessageRuntimeException("The " + MapStruttureFragment.class.getName() + " requires its MapResultsViewModel into the retained map");
        }
        setViewModel(resultsViewModel);
        it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ResultsView view = getViewModel().getView();
        if (view != null) {
            view.showResults(this);
        }
    }

    /**
     * Diffs the adapter's current list against the new one through AdapterDiffHelper and scrolls
     * back to the top only when the new list has entries. The adapter is then reattached to the
     * RecyclerView, which restores the list after a detail, route or services adapter had replaced
     * it.
     */
    @Override
    public void showFacilities(List<Struttura> strutture) {
        FacilityListAdapter adapter = this.resultsAdapter;
        if (adapter != null) {
            AdapterDiffHelper.swapItems(adapter, adapter.getFacilities(), strutture);
            if (!strutture.isEmpty()) {
                getBinding().recyclerView.scrollToPosition(0);
            }
        }
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(this.resultsAdapter);
    }

    /**
     * A tap on empty map area dismisses the current detail in the view model and clears the marker
     * highlight.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        getViewModel().dismiss();
        if (clusterRenderer != null) {
            clusterRenderer.setMarkerIcon(selectedItem, defaultIcon);
        }
        selectedItem = null;
    }

    /**
     * Each call creates a new SupportMapFragment in the content container. getMapAsync later calls
     * onMapReady on this fragment, which is where the map state is built.
     */
    @Override
    public void showLoading() {
        mapFragment = new SupportMapFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, mapFragment);
        fragmentTransaction.commit();
        mapFragment.getMapAsync(this);
    }

    /**
     * Stops camera idle callbacks while paused; onResume puts them back once the map is ready.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (googleMap != null) {
            googleMap.setOnCameraIdleListener(null);
        }
    }

    /**
     * Facilities without a position leave the camera where it is.
     */
    @Override
    public void showFacilityDetail(Struttura struttura) {
        if (struttura.getPosizione() != null) {
            // Target a point slightly south of the facility
            double latitude = struttura.getPosizione().getLatitude() - 0.0011;
            // 0.0011 degrees of latitude is roughly 120 metres, and zoom 16 shows a street-level
            // view around that point.
            double longitude = struttura.getPosizione().getLongitude();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16.0F);
            if (googleMap != null) {
                googleMap.animateCamera(cameraUpdate);
            }
        }
    }

    /**
     * Filters are cleared only when request code 444 comes back with its first permission granted;
     * an empty grantResults array, as when the request is interrupted, leaves them untouched.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_ACCESS_FINE_LOCATION
                && grantResults.length != 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getViewModel().clearFilters();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Forwards the event to the cluster manager so it can recluster for the new zoom, then
     * notifies the view model through toggleViewMode.
     */
    @Override
    public void onCameraIdle() {
        clusterManager.onCameraIdle();
        getViewModel().toggleViewMode();
    }

    /**
     * Returns at once before onMapReady has stored the map. For each facility with a position it
     * adds a marker item, records the item-to-Struttura link and grows the bounds. Facilities
     * without coordinates are skipped and appear on neither the map nor the bounds.
     */
    @Override
    public void showFacilitiesOnMap(List<Struttura> strutture, Coordinates origin) {
        if (googleMap == null) {
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boolean hasBounds = false;
        for (Struttura struttura : strutture) {
            Coordinates strutturaPosition = struttura.getPosizione();
            if (strutturaPosition != null) {
                LatLng position = new LatLng(strutturaPosition.getLatitude(), strutturaPosition.getLongitude());
                FacilityClusterItem item = new FacilityClusterItem(strutturaPosition);
                boundsBuilder.include(position);
                hasBounds = true;
                clusterManager.addItem(item);
                // Registra in mappa la relazione Struttura <-> ClusterItem necessaria per avere sia il cluster item
                // sia la Struttura nello stesso tempo
                strutturaClusterItemMap.put(item, struttura);
            }
        }

        // Display current position in map
        if (origin != null) {
            LatLng currentLatLng = new LatLng(origin.getLatitude(), origin.getLongitude());
            MarkerOptions marker = new MarkerOptions();
            marker.position(currentLatLng);
            if (googleMap != null) {
                googleMap.addMarker(marker);
            }
            // The origin is included so the camera frames both the user and the results.
            boundsBuilder.include(currentLatLng);
            hasBounds = true;
        }

        // With no positioned facilities and no origin, the builder holds no points, so the camera
        // is left unchanged.
        if (!hasBounds) {
            return;
        }
        // Fits every collected point inside the viewport with 100 pixels of padding on each side.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100);
        if (googleMap != null) {
            googleMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after onMapReady has completed. onPause passes null to the same method.
        if (mapReady) {
            if (googleMap != null) {
                googleMap.setOnCameraIdleListener(this);
            }
        }
    }

    /**
     * The id comes from DisplayStruttureFragment.Factory, so this fragment's view model is keyed
     * by the same UUID that factory holds.
     */
    @Override
    public UUID createViewModelId() {
        return DisplayStruttureFragment.Factory.getUuid();
    }

    /**
     * Without an activity the adapter is null, which empties the list. Otherwise a tap in the info
     * card sends the Struttura back to the view model through updateResult.
     */
    @Override
    public void showRouteTo(Struttura struttura, Coordinates currentLocation) {
        FacilityInfoAdapter adapter = getActivity() != null
                ? new FacilityInfoAdapter(struttura, currentLocation, selectedStruttura -> {
                    getViewModel().updateResult(selectedStruttura);
                    return Unit.INSTANCE;
                })
                : null;
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts the panel collapsed and lets the RecyclerView scroll inside it. The list adapter is
     * built from a snapshot copy of the view model's structures and its search origin.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        SlidingUpPanelLayout slidingLayout = getBinding().slidingLayout;
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        getBinding().slidingLayout.setScrollableView(getBinding().recyclerView);
        getBinding().slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Past two thirds of the slide, the label and arrow switch to their close-list
                // form; below that they show the show-list form.
                if (slideOffset >= 0.66) {
                    // title
                    getBinding().anchorLabel.setText(getString(R.string.search_struttura_close_list));
                    // icon
                    getBinding().icon.setImageResource(R.drawable.icn_arrow_green_bottom);
                } else {
                    // title
                    getBinding().anchorLabel.setText(getString(R.string.search_struttura_show_list));
                    // icon
                    getBinding().icon.setImageResource(R.drawable.icn_arrow_green_top);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
            }
        });
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // CollectionsKt.toList produces a separate list, so the adapter's content changes only
            // through showFacilities and not when the view model's collection changes.
            List<Struttura> strutture = CollectionsKt.toList(getViewModel().getStructures());
            Coordinates origin = getViewModel().getSearchParams();
            // A list tap highlights the matching marker when one exists and then reports the
            // Struttura, so a facility without a map marker still reaches the view model.
            resultsAdapter = new FacilityListAdapter(activity, strutture, origin, (struttura, position) -> {
                FacilityClusterItem item = findClusterItem(struttura);
                if (item != null) {
                    selectClusterItem(item);
                }
                getViewModel().addResult(struttura);
                return Unit.INSTANCE;
            });
            getBinding().recyclerView.setAdapter(resultsAdapter);
            if (resultsAdapter != null) {
                resultsAdapter.sortFacilities();
            }
        }
        getViewModel().hideLoading();
        // Collapse the panel through the executor, using its default delay
        BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
            showEmptyState();
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns null until the map, its projection and visible region are all available. Otherwise
     * it copies the visible corners into a MapWindowBounds whose low value is never above its high
     * value on either axis.
     */
    @Override
    public MapWindowBounds getMapWindowBounds() {
        if (googleMap != null) {
            Projection projection = googleMap.getProjection();
            if (projection != null) {
                VisibleRegion visibleRegion = projection.getVisibleRegion();
                if (visibleRegion != null) {
                    LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                    if (latLngBounds != null) {
                        MapWindowBounds bounds = new MapWindowBounds();
                        double highLat = latLngBounds.northeast.latitude;
                        // Example: with northeast latitude 45.1 and southwest 45.0, highLat is
                        // 45.1 and lowLat 45.0. A region spanning the antimeridian, with northeast
                        // longitude -179.9 and southwest 179.9, takes the swap branch on the
                        // longitude check below, giving lowLng -179.9 and highLng 179.9.
                        if (highLat < latLngBounds.southwest.latitude) {
                            bounds.setLowLat(highLat);
                            bounds.setHighLat(latLngBounds.southwest.latitude);
                        } else {
                            bounds.setHighLat(highLat);
                            bounds.setLowLat(latLngBounds.southwest.latitude);
                        }
                        double highLng = latLngBounds.northeast.longitude;
                        if (highLng < latLngBounds.southwest.longitude) {
                            bounds.setLowLng(highLng);
                            bounds.setHighLng(latLngBounds.southwest.longitude);
                        } else {
                            bounds.setHighLng(highLng);
                            bounds.setLowLng(latLngBounds.southwest.longitude);
                        }
                        return bounds;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The map stays in the layout; expanding the panel covers it with the list.
     */
    @Override
    public void hideMap() {
        SlidingUpPanelLayout slidingLayout = getBinding().slidingLayout;
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * The origin is updated first so the following sort uses the new location.
     */
    @Override
    public void showOrigin(Coordinates currentLocation) {
        if (resultsAdapter != null) {
            resultsAdapter.setOrigin(currentLocation);
        }
        if (resultsAdapter != null) {
            resultsAdapter.sortFacilities();
        }
    }

    @Override
    public SlidingPanelBinding getBinding() {
        return binding;
    }

    public ResultsContract getViewModel() {
        return viewModel;
    }

    @Override
    public SlidingPanelBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
    }

    @Override
    public FacilityClusterItem getSelectedFacility() {
        return selectedItem;
    }

    /**
     * A null item returns false and does nothing. Otherwise it selects the item, reports its
     * Struttura when known, and returns true, which tells the Maps API to skip its default marker
     * handling.
     */
    @Override
    public boolean onClusterItemClick(FacilityClusterItem item) {
        if (item != null) {
            selectClusterItem(item);
            Struttura struttura = strutturaClusterItemMap.get(item);
            if (struttura != null) {
                getViewModel().addResult(struttura);
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBinding(SlidingPanelBinding binding) {
        this.binding = binding;
    }

    @Override
    public void showEmptyState() {
        SlidingUpPanelLayout slidingLayout = getBinding().slidingLayout;
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public void setViewModel(ResultsContract viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The item callback ignores which service was tapped and always reports the enclosing
     * Struttura through updateResult; without a context the adapter is null and the list is
     * emptied.
     */
    @Override
    public void showServices(List<Prestazione> prestazioni, Struttura struttura, Coordinates currentLocation) {
        Context context = getContext();
        DetailAdapter adapter;
        if (context != null) {
            adapter = new DetailAdapter(context, struttura, prestazioni, currentLocation, (prestazione, position) -> {
                getViewModel().updateResult(struttura);
                return Unit.INSTANCE;
            });
        } else {
            adapter = null;
        }
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds both marker icons, then the cluster manager and renderer, and routes marker taps
     * through the cluster manager so they arrive at onClusterItemClick. A null map or missing
     * activity leaves every field untouched.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            FragmentActivity activity = getActivity();
            // Without an activity nothing is built and mapReady stays false, so onResume will not
            // register the listener.
            if (activity != null) {
                // Create and register Marker resources icons for default and selected map facilities
                defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_struttura_marker);
                selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.icn_position_big);

                // Register FacilityClusterRenderer map listener strategies
                clusterManager = new ClusterManager<>(activity, googleMap);
                clusterRenderer = new FacilityClusterRenderer(
                        activity,
                        googleMap,
                        clusterManager,
                        defaultIcon,
                        selectedIcon,
                        this
                );
                clusterManager.setRenderer(clusterRenderer);
                googleMap.setOnMapClickListener(this);
                googleMap.setOnCameraIdleListener(this);
                googleMap.setOnMarkerClickListener(clusterManager);
                // Enabling the my-location layer throws SecurityException when location permission
                // is missing; it is logged and the map still finishes setup.
                try {
                    googleMap.setMyLocationEnabled(true);
                } catch (SecurityException se) {
                    timber.log.Timber.e(se.getMessage());
                }
                UiSettings uiSettings = googleMap.getUiSettings();
                if (uiSettings != null) {
                    uiSettings.setMyLocationButtonEnabled(true);
                }
                UiSettings settings = googleMap.getUiSettings();
                if (settings != null) {
                    settings.setZoomControlsEnabled(true);
                }
                clusterManager.setOnClusterItemClickListener(this);
                // googleMap and mapReady are set only after the renderer and listeners are wired.
                // onMapReady follows because showFacilitiesOnMap returns early while googleMap is
                // still null.
                this.googleMap = googleMap;
                mapReady = true;
                getViewModel().onMapReady();
                if (this.googleMap != null) {
                    this.googleMap.setContentDescription(getString(R.string.search_struttura_accessibility_map));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Empties the cached view lookups, if any, when the view is destroyed.
     */
    @Override
    public void clearViewCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_struttura_map_strutture_fragment;
    }

    /**
     * Names the three contents the sliding panel can show.
     */
    public enum MapPanelState {
        // List of found facilities
        STRUTTURE_VISIBILI,
        // Info card about the selected facility
        STRUTTURA_DETAIL,
        // The facility's services list
        PRESTAZIONI
    }

    /**
     * Mutable holder for the visible map rectangle as low and high latitude and longitude; the
     * no-argument constructor starts all four at 0.0.
     */
    public static final class MapWindowBounds {
        private double highLat;
        private double lowLat;
        private double highLng;
        private double lowLng;

        public MapWindowBounds(double highLat, double lowLat, double highLng, double lowLng) {
            this.highLat = highLat;
            this.lowLat = lowLat;
            this.highLng = highLng;
            this.lowLng = lowLng;
        }

        public MapWindowBounds() {
            this(0.0, 0.0, 0.0, 0.0);
        }

        public final double getHighLat() {
            return highLat;
        }

        public final double getHighLng() {
            return highLng;
        }

        public final double getLowLat() {
            return lowLat;
        }

        public final double getLowLng() {
            return lowLng;
        }

        public final void setHighLat(double highLat) {
            this.highLat = highLat;
        }

        public final void setHighLng(double highLng) {
            this.highLng = highLng;
        }

        public final void setLowLat(double lowLat) {
            this.lowLat = lowLat;
        }

        public final void setLowLng(double lowLng) {
            this.lowLng = lowLng;
        }

        /**
         * Compares the four fields with Double.compare, so NaN equals NaN while 0.0 and -0.0
         * differ, which stays consistent with hashCode's use of doubleToLongBits.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MapWindowBounds) {
                    MapWindowBounds bounds = (MapWindowBounds) other;
                    if (Double.compare(highLat, bounds.highLat) == 0 && Double.compare(lowLat, bounds.lowLat) == 0
                            && Double.compare(highLng, bounds.highLng) == 0
                            && Double.compare(lowLng, bounds.lowLng) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds each double's 64 bits into an int by XOR-ing its high and low halves, then
         * combines the four in field order with the usual multiplier of 31.
         */
        @Override
        public int hashCode() {
            long highLatBits = Double.doubleToLongBits(highLat);
            long lowLatBits = Double.doubleToLongBits(lowLat);
            long highLngBits = Double.doubleToLongBits(highLng);
            long lowLngBits = Double.doubleToLongBits(lowLng);
            return (((int) (highLatBits ^ highLatBits >>> 32) * 31
                    + (int) (lowLatBits ^ lowLatBits >>> 32)) * 31
                    + (int) (highLngBits ^ highLngBits >>> 32)) * 31
                    + (int) (lowLngBits ^ lowLngBits >>> 32);
        }

        @Override
        public String toString() {
            return "MapWindowBounds(highLat=" + highLat + ", lowLat=" + lowLat + ", highLng=" + highLng + ", lowLng=" + lowLng + ")";
        }
    }
}
