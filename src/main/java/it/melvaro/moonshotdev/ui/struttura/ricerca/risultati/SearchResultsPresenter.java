/*
 * Drives the facility search results screen, which switches between a list and a map and sorts by
 * name, price or distance. notifyChanged fetches structures from the search repository, pairs each
 * one with its services on a background thread and delivers the summaries on the main thread. The
 * loaded and empty flags decide who renders: the fetch callback if reload already ran, or reload
 * if the summaries arrived first. The search location is optional and is filled in lazily through
 * the location manager when distance sorting or the GPS flow needs it. The public repository and
 * manager fields must be set before the methods that read them, which otherwise throw an
 * uninitialized-property exception.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.common.DiagnosticType;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.common.ServiceType;
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.list.LayoutsView;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.MapStruttureFragment.MapPanelState;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.MapStruttureFragment.MapWindowBounds;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotprod.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SearchResultsPresenter implements ResultsContract {
    /**
     * Set by attachView. Each use goes through getView with a null check, so calls made while no
     * view is attached change presenter state but show nothing.
     */
    private transient ResultsView view;
    /**
     * Set false when a fetch starts and true once its summaries have been stored. reload renders
     * only while this is true.
     */
    private boolean empty;
    public transient MemberRepository memberRepository;
    public transient SearchRepository searchRepository;
    public transient PrestazioneRepository prestazioneRepository;
    public transient LocationManager locationManager;
    public transient PermissionManager permissionManager;
    public transient SensorManager2 sensorManager;
    public transient AnalyticsLogger analyticsLogger;
    /**
     * Set by reload and cleared by notifyChanged. If it is true when summaries arrive, the fetch
     * callback renders them itself, because reload will not run again for them.
     */
    private boolean loaded;
    private final String title;
    private final String query;
    private final boolean mapMode;
    /**
     * Search origin, possibly null until a location request succeeds. Whether it is present
     * decides the default sort, whether rows get a distance and whether distance sorting can apply
     * at once.
     */
    private Coordinates location;
    private final SearchType searchType;
    /**
     * Prices keyed by facility id. When this map is null, every price lookup returns null, which
     * affects both the rows and the price sorts.
     */
    private final HashMap<String, SearchRepository.Prices> prices;
    private ResultsViewMode viewMode;
    private SortOrder sortOrder;
    /**
     * Holds a string resource id chosen by refresh, not an index into the results.
     */
    private int selectedPosition;
    /**
     * Replaced as a whole, never edited in place. It is empty between notifyChanged and the fetch
     * callback, and setSummaries rejects null, so readers can iterate it without a null check.
     */
    private transient List<BookingSummary> summaries;
    /**
     * Which map panel is showing. toggleViewMode refilters the map only while this is
     * STRUTTURE_VISIBILI.
     */
    private MapPanelState panelState;

    // Kotlin default-argument constructor: bit 0x80 of the mask selects the default (null) prices
    public SearchResultsPresenter(String termineCercato,
                                  String query,
                                  boolean mapMode,
                                  Coordinates location,
                                  SearchType tipologiaRicerca,
                                  ServiceType serviceType,
                                  DiagnosticType diagnosticType,
                                  HashMap prices,
                                  int defaultsMask,
                                  DefaultConstructorMarker marker) {
        this(termineCercato, query, mapMode, location, tipologiaRicerca, serviceType, diagnosticType,
                (defaultsMask & 0x80) != 0 ? null : prices);
    }

    public SearchResultsPresenter(String termineCercato,
                                  String query,
                                  boolean mapMode,
                                  Coordinates location,
                                  SearchType tipologiaRicerca,
                                  ServiceType serviceType,
                                  DiagnosticType diagnosticType,
                                  HashMap<String, SearchRepository.Prices> prices
    ) {
        // Only the search term and the search type are checked for null; query, location and
        // prices may all be null.
        Intrinsics.checkParameterIsNotNull(termineCercato, "termineCercato");
        Intrinsics.checkParameterIsNotNull(tipologiaRicerca, "tipologiaRicerca");
        this.title = termineCercato;
        this.query = query;
        this.mapMode = mapMode;
        this.location = location;
        this.searchType = tipologiaRicerca;
        this.prices = prices;
        this.viewMode = ResultsViewMode.LIST;
        // Distance sorting needs an origin, so it is the default only when a location was given at
        // construction. Without one, sorting starts by name.
        this.sortOrder = hasLocation() ? SortOrder.DISTANCE : SortOrder.NAME;
        this.selectedPosition = R.string.search_struttura_accessibility_go_to_map;
        // Starts with no results, so list and map stay empty until the fetch started by
        // notifyChanged completes.
        this.summaries = CollectionsKt.emptyList();
        this.panelState = MapPanelState.STRUTTURE_VISIBILI;
    }

    /**
     * All three conditions must hold: the sensor exists, the location permission is granted and
     * the sensor is switched on.
     */
    private final boolean canRequestLocation() {
        return isSensorAvailable() && hasLocationPermission() && isSensorEnabled();
    }

    /**
     * Re-renders only in list mode. In map mode neither the rows nor the view's sort indicator are
     * updated, although setSortBy has already stored the new order.
     */
    private final void applySortOrder(SortOrder orderType) {
        if (getViewMode() == ResultsViewMode.LIST) {
            // sortedWith returns a new list, so the stored summaries keep the order in which they
            // were fetched.
            List<StrutturaItemLayout> items = toItems(sortedSummaries(orderType));
            ResultsView resultsView = getView();
            if (resultsView != null) {
                LayoutsView listView = resultsView.getFilterState();
                if (listView != null) {
                    listView.showLayouts(items);
                }
            }
            ResultsView currentView = getView();
            if (currentView != null) {
                currentView.setSortOrder(orderType);
            }
        }
    }

    private final boolean hasLocation() {
        return getSearchParams() != null;
    }

    public boolean hasLocationPermission() {
        return getSortOptions().hasPermissions(PermissionType.LOCATION);
    }

    public boolean isPerPrestazione() {
        return getSearchType() == SearchType.PER_PRESTAZIONE;
    }

    private final boolean isQueryBlankOrMapMode() {
        String currentQuery = getQuery();
        // True when the query has non-whitespace text or the screen was opened in map mode. A
        // query of "  " outside map mode gives false, as does a null query.
        return (currentQuery != null && !StringsKt.isBlank(currentQuery)) || isMapMode();
    }

    /**
     * Maps each summary to a list row, with prices looked up by facility id and distance measured
     * from the search location. A null input gives an empty list.
     */
    private final List<StrutturaItemLayout> toItems(List<BookingSummary> summaries) {
        List<StrutturaItemLayout> result;
        if (summaries != null) {
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(summaries, 10));
            Iterator<BookingSummary> iterator = summaries.iterator();
            while (iterator.hasNext()) {
                Struttura struttura = iterator.next().getFacility();
                String id = struttura.getId();
                String nome = struttura.getNome();
                Double discountedPrice = discountedPriceOf(struttura.getId());
                Double fullPrice = fullPriceOf(struttura.getId());
                String indirizzo = struttura.getIndirizzoCompleto();
                Coordinates searchLocation = getSearchParams();
                // Distance stays null when either the search location or the facility position is
                // missing, so no row gets a made-up distance.
                Double distance = null;
                if (searchLocation != null) {
                    Coordinates posizione = struttura.getPosizione();
                    if (posizione != null) {
                        distance = posizione.distanceKm(searchLocation);
                    }
                }
                List<String> prestazioni = struttura.getPrestazioniFormatted();
                result.add(new StrutturaItemLayout(id, nome, discountedPrice, fullPrice, indirizzo,
                        prestazioni, distance, false, 128, null));
            }
        } else {
            result = CollectionsKt.emptyList();
        }
        return result;
    }

    /**
     * Returns a new sorted copy for the name and price orders. For distance it sorts only when a
     * search location exists; otherwise it returns the stored list in fetch order.
     */
    private final List<BookingSummary> sortedSummaries(SortOrder orderType) {
        List<BookingSummary> sorted;
        switch (orderType) {
            case NAME:
                sorted = CollectionsKt.sortedWith(summaries, new NameComparator<>());
                break;
            case PRICE_ASC:
                // Compares discounted prices only; the full price plays no part. compareValues
                // ranks null first, so facilities with no price entry lead the ascending list.
                sorted = CollectionsKt.sortedWith(summaries, new Comparator<BookingSummary>() {
                    @Override
                    public final int compare(BookingSummary first, BookingSummary second) {
                        Double firstPrice = discountedPriceOf(first.getFacility().getId());
                        return ComparisonsKt.compareValues(firstPrice, discountedPriceOf(second.getFacility().getId()));
                    }
                });
                break;
            case PRICE_DESC:
                // Descending order reverses the ascending result instead of inverting the
                // comparator. Prices 30, none and 10 sort ascending as none, 10, 30 and descending
                // as 30, 10, none, so facilities without a price end up last.
                sorted = CollectionsKt.reversed(CollectionsKt.sortedWith(summaries, new Comparator<BookingSummary>() {
                    @Override
                    public final int compare(BookingSummary first, BookingSummary second) {
                        Double firstPrice = discountedPriceOf(first.getFacility().getId());
                        return ComparisonsKt.compareValues(firstPrice, discountedPriceOf(second.getFacility().getId()));
                    }
                }));
                break;
            case DISTANCE: {
                Coordinates coords = getSearchParams();
                if (coords != null) {
                    sorted = CollectionsKt.sortedWith(summaries, new DistanceComparator<>(coords));
                    if (sorted != null) {
                        break;
                    }
                }
                sorted = summaries;
                break;
            }
            default:
                // Any SortOrder value not listed above ends here and throws.
                throw new NoWhenBranchMatchedException();
        }
        return sorted;
    }

    /**
     * showResultCount receives the icon from getPageCount, which reads the stored viewMode rather
     * than the mode pushed to the view. Callers must therefore update viewMode before switching.
     */
    private final void switchToList() {
        ResultsView resultsView = getView();
        if (resultsView != null) {
            resultsView.setRefreshing(isLoading());
        }
        resultsView = getView();
        if (resultsView != null) {
            resultsView.setViewMode(ResultsViewMode.LIST);
        }
        resultsView = getView();
        if (resultsView != null) {
            resultsView.showResultCount(getPageCount());
        }
    }

    /**
     * Same sequence as switchToList with the map mode. The icon again comes from the stored
     * viewMode, which must already be MAP for the list icon to appear.
     */
    private final void switchToMap() {
        ResultsView resultsView = getView();
        if (resultsView != null) {
            resultsView.setRefreshing(isLoading());
        }
        resultsView = getView();
        if (resultsView != null) {
            resultsView.setViewMode(ResultsViewMode.MAP);
        }
        resultsView = getView();
        if (resultsView != null) {
            resultsView.showResultCount(getPageCount());
        }
    }

    /**
     * Dispatches on the argument, while the icon inside reads the stored mode. The callers pass
     * getViewMode(), which keeps the two in agreement.
     */
    private final void switchViewMode(ResultsViewMode viewMode) {
        switch (viewMode) {
            case LIST:
                switchToList();
                break;
            case MAP:
                switchToMap();
                break;
            default:
                break;
        }
    }

    /**
     * Hands the location permission action to the view. Results are cleared only when handleAction
     * returns true.
     */
    private final void handleLocationPermission() {
        ResultsView resultsView = getView();
        if (resultsView != null && resultsView.handleAction(PermissionType.LOCATION)) {
            ResultsView currentView = getView();
            if (currentView != null) {
                currentView.clearResults();
            }
        }
    }

    /**
     * Returns null when there is no prices map or no entry for the id. The price sorts and the row
     * builder both depend on that null.
     */
    private final Double discountedPriceOf(String strutturaId) {
        HashMap<String, SearchRepository.Prices> prices = this.prices;
        if (prices != null) {
            SearchRepository.Prices strutturaPrices = prices.get(strutturaId);
            if (strutturaPrices != null) {
                return strutturaPrices.getDiscountedPrice();
            }
        }
        return null;
    }

    private final Double fullPriceOf(String strutturaId) {
        HashMap<String, SearchRepository.Prices> prices = this.prices;
        if (prices != null) {
            SearchRepository.Prices strutturaPrices = prices.get(strutturaId);
            if (strutturaPrices != null) {
                return strutturaPrices.getFullPrice();
            }
        }
        return null;
    }

    /**
     * Asks the search repository for raw structures. In its callback a builder resolves each
     * structure's service ids into Prestazione objects, and the finished list is then posted to
     * the main thread for the given callback.
     */
    private final void fetchSummaries(final Function1<? super List<BookingSummary>, Unit> callback) {
        SearchRepository searchRepository = this.searchRepository;
        if (searchRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strutturaModel");
            throw null;
        }
        final class StruttureCallback extends Lambda<Unit> implements Function1<List<? extends Struttura>, Unit> {
            public final void onStrutture(final List<? extends Struttura> strutture) {
                Intrinsics.checkParameterIsNotNull(strutture, "strutture");
                // Summaries are built in the background and handed back on the main thread
                final class SummariesBuilder extends Lambda<Unit> implements Function0<Unit> {
                    public final void build() {
                        // The whole list is built before it is handed over, so the callback never
                        // sees partial results.
                        final List<BookingSummary> result =
                                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strutture, 10));
                        for (Struttura struttura : strutture) {
                            // One repository lookup per structure, each passing all of that
                            // structure's service ids. getPrestazioneRepository throws if that
                            // repository is not set, and this happens inside the builder.
                            List<Prestazione> services = SearchResultsPresenter.this.getPrestazioneRepository()
                                    .getPrestazioniByIds(struttura.getPrestazioni());
                            result.add(new BookingSummary(struttura, services));
                        }
                        final class SummariesDelivery extends Lambda<Unit> implements Function0<Unit> {
                            public final void deliver() {
                                callback.invoke(result);
                            }

                            @Override
                            public Unit invoke() {
                                deliver();
                                return Unit.INSTANCE;
                            }

                            SummariesDelivery() {
                                super(0);
                            }
                        }
                        // Delivery goes through the main thread, so the callback can update the
                        // view.
                        BackgroundExecutor.Companion.runOnMainThread(0L, new SummariesDelivery());
                    }

                    @Override
                    public Unit invoke() {
                        build();
                        return Unit.INSTANCE;
                    }

                    SummariesBuilder() {
                        super(0);
                    }
                }
                // onStrutture returns as soon as the builder has been handed to
                // BackgroundExecutor; the summaries arrive later through the delivery step.
                BackgroundExecutor.Companion.createHandler(0L, new SummariesBuilder());
            }

            @Override
            public Unit invoke(List<? extends Struttura> strutture) {
                onStrutture(strutture);
                return Unit.INSTANCE;
            }

            StruttureCallback() {
                super(1);
            }
        }
        searchRepository.fetchSearchResults(new StruttureCallback());
    }

    @Override
    public void onDestroyed() {
        ResultsContract.DefaultImpls.onDestroyed(this);
    }

    @Override
    public ResultsView getView() {
        return this.view;
    }

    @Override
    public void attachView(ResultsView view) {
        // Replaces any previous view. Passing null detaches the view, after which calls that
        // update the view do nothing.
        this.view = view;
    }

    /**
     * Chooses which sort orders the view offers. Service searches get all four orders. A query
     * with text, or map mode, gets distance and name. Everything else gets name only.
     */
    @Override
    public void showError() {
        if (isPerPrestazione()) {
            ResultsView resultsView = getView();
            if (resultsView != null) {
                resultsView.showSortOptions(CollectionsKt.listOf(new SortOrder[]{SortOrder.DISTANCE, SortOrder.NAME,
                        SortOrder.PRICE_ASC, SortOrder.PRICE_DESC}));
            }
        } else if (isQueryBlankOrMapMode()) {
            ResultsView resultsView = getView();
            if (resultsView != null) {
                resultsView.showSortOptions(CollectionsKt.listOf(new SortOrder[]{SortOrder.DISTANCE, SortOrder.NAME}));
            }
        } else {
            ResultsView resultsView = getView();
            if (resultsView != null) {
                resultsView.showSortOptions(CollectionsKt.listOf(new SortOrder[]{SortOrder.NAME}));
            }
        }
    }

    /**
     * Returns the panel to the facility list state, then asks the map results view to show its
     * loading state.
     */
    @Override
    public void hideLoading() {
        setPanelState(MapPanelState.STRUTTURE_VISIBILI);
        ResultsView resultsView = getView();
        if (resultsView != null) {
            it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
            if (results != null) {
                results.showLoading();
            }
        }
    }

    /**
     * Draws every structure around the search location first, then narrows what is visible to the
     * current map window.
     */
    @Override
    public void onMapReady() {
        ResultsView resultsView = getView();
        if (resultsView != null) {
            it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
            if (results != null) {
                results.showFacilitiesOnMap(getStructures(), getSearchParams());
            }
        }
        refreshMapFacilities();
    }

    /**
     * Toggles between list and map. Leaving the list needs an available location sensor, otherwise
     * the empty state is shown and the mode stays LIST. Leaving the map always works. In both
     * branches setViewMode runs before switchViewMode because the toggle icon is read from the
     * stored mode.
     */
    @Override
    public void refresh() {
        switch (getViewMode()) {
            case LIST: {
                if (isSensorAvailable()) {
                    setSelectedPosition(R.string.search_struttura_accessibility_go_to_map);
                    ResultsView resultsView = getView();
                    if (resultsView != null) {
                        resultsView.setSelectedTab(R.string.search_struttura_accessibility_change_view_to_list);
                    }
                    setViewMode(ResultsViewMode.MAP);
                    switchViewMode(getViewMode());
                    AnalyticsLogger analyticsLogger = this.analyticsLogger;
                    if (analyticsLogger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        throw null;
                    }
                    // The analytics event is logged only for a successful move from list to map,
                    // after the switch. This line throws if the analytics logger was never set.
                    analyticsLogger.logEvent("AND_Ric_220", null);
                    break;
                }
                ResultsView resultsView = getView();
                if (resultsView != null) {
                    resultsView.showEmptyState();
                }
                break;
            }
            case MAP: {
                setSelectedPosition(R.string.search_struttura_accessibility_go_to_list);
                setViewMode(ResultsViewMode.LIST);
                ResultsView resultsView = getView();
                if (resultsView != null) {
                    resultsView.setSelectedTab(R.string.search_struttura_accessibility_change_view_to_map);
                }
                switchViewMode(getViewMode());
                break;
            }
            default:
                break;
        }
    }

    /**
     * Renders only when the summaries have already arrived (empty is true). Otherwise it just
     * marks loaded, so the fetch callback renders when it lands. Whichever of reload and the fetch
     * callback comes second does the rendering.
     */
    @Override
    public void reload() {
        if (isEmpty()) {
            ResultsView resultsView = getView();
            if (resultsView != null) {
                resultsView.setViewsEnabled(false, true);
            }
            resultsView = getView();
            if (resultsView != null) {
                resultsView.showStructureSummary(summaries.size(), getTitle(), getQuery(), isMapMode());
            }
            // switchViewMode pushes the refresh state, mode and icon before the content is shown
            // for that mode.
            switchViewMode(getViewMode());
            if (getViewMode() == ResultsViewMode.LIST) {
                resultsView = getView();
                if (resultsView != null) {
                    LayoutsView listView = resultsView.getFilterState();
                    if (listView != null) {
                        listView.showLayouts(getResultItems());
                    }
                }
            } else {
                resultsView = getView();
                if (resultsView != null) {
                    it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
                    if (results != null) {
                        results.showFacilitiesOnMap(getStructures(), getSearchParams());
                    }
                }
                refreshMapFacilities();
            }
        }
        // Set even when nothing was rendered, because that is what lets a pending fetch callback
        // render on its own.
        this.loaded = true;
    }

    /**
     * Scans the current results for the first structure with this id and passes it to
     * updateResult. An unknown id does nothing, and so does calling this before the summaries
     * arrive.
     */
    @Override
    public void setQuery(String strutturaId) {
        Intrinsics.checkParameterIsNotNull(strutturaId, "strutturaId");
        Iterator<Struttura> iterator = getStructures().iterator();
        Struttura found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(found.getId(), strutturaId));
        if (found != null) {
            updateResult(found);
        }
    }

    @Override
    public void addResult(Struttura struttura) {
        Intrinsics.checkParameterIsNotNull(struttura, "struttura");
        ResultsView resultsView = getView();
        if (resultsView != null) {
            it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
            if (results != null) {
                switch (getSearchType()) {
                    case PER_NOME:
                        setPanelState(MapPanelState.STRUTTURA_DETAIL);
                        results.showRouteTo(struttura, getSearchParams());
                        break;
                    case PER_PRESTAZIONE:
                        setPanelState(MapPanelState.PRESTAZIONI);
                        results.showServices(prestazioniOf(struttura), struttura, getSearchParams());
                        break;
                    default:
                        break;
                }
                results.hideMap();
                results.showFacilityDetail(struttura);
            }
        }
    }

    /**
     * Starts a new fetch. Clearing the summaries and both flags means a reload that arrives in the
     * meantime renders nothing stale.
     */
    @Override
    public void notifyChanged() {
        setEmpty(false);
        this.loaded = false;
        this.summaries = CollectionsKt.emptyList();
        final class SummariesCallback extends Lambda<Unit> implements Function1<List<? extends BookingSummary>, Unit> {
            public final void onSummaries(List<BookingSummary> strutturePrestazioni) {
                Intrinsics.checkParameterIsNotNull(strutturePrestazioni, "strutturePrestazioni");
                SearchResultsPresenter.this.setSummaries(strutturePrestazioni);
                // Renders here only if reload has already run; otherwise reload will do it, once
                // the empty flag below is set.
                if (SearchResultsPresenter.this.loaded) {
                    ResultsView resultsView = SearchResultsPresenter.this.getView();
                    if (resultsView != null) {
                        resultsView.setViewsEnabled(false, true);
                    }
                    resultsView = SearchResultsPresenter.this.getView();
                    if (resultsView != null) {
                        resultsView.showStructureSummary(SearchResultsPresenter.this.getSummaries().size(),
                                SearchResultsPresenter.this.getTitle(), SearchResultsPresenter.this.getQuery(),
                                SearchResultsPresenter.this.isMapMode());
                    }
                    resultsView = SearchResultsPresenter.this.getView();
                    if (resultsView != null) {
                        // This path sets the view mode directly rather than through
                        // switchViewMode, so the refresh state and toggle icon are not pushed
                        // here.
                        resultsView.setViewMode(SearchResultsPresenter.this.getViewMode());
                    }
                    if (SearchResultsPresenter.this.getViewMode() == ResultsViewMode.LIST) {
                        resultsView = SearchResultsPresenter.this.getView();
                        if (resultsView != null) {
                            LayoutsView listView = resultsView.getFilterState();
                            if (listView != null) {
                                listView.showLayouts(SearchResultsPresenter.this.getResultItems());
                            }
                        }
                    } else {
                        resultsView = SearchResultsPresenter.this.getView();
                        if (resultsView != null) {
                            it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
                            if (results != null) {
                                results.showFacilitiesOnMap(SearchResultsPresenter.this.getStructures(),
                                        SearchResultsPresenter.this.getSearchParams());
                            }
                        }
                        SearchResultsPresenter.this.refreshMapFacilities();
                    }
                }
                // Set even when the fetch returned no structures; true here means the fetch has
                // completed, whatever the number of results.
                SearchResultsPresenter.this.setEmpty(true);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Unit invoke(List<? extends BookingSummary> strutturePrestazioni) {
                onSummaries((List<BookingSummary>) strutturePrestazioni);
                return Unit.INSTANCE;
            }

            SummariesCallback() {
                super(1);
            }
        }
        fetchSummaries(new SummariesCallback());
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getQuery() {
        return this.query;
    }

    @Override
    public boolean isMapMode() {
        return this.mapMode;
    }

    public SearchType getSearchType() {
        return this.searchType;
    }

    public void setViewMode(ResultsViewMode viewMode) {
        Intrinsics.checkParameterIsNotNull(viewMode, "<set-?>");
        this.viewMode = viewMode;
    }

    public void setSortOrder(SortOrder sortOrder) {
        Intrinsics.checkParameterIsNotNull(sortOrder, "<set-?>");
        this.sortOrder = sortOrder;
    }

    /**
     * Builds rows from the stored summaries on every call, using the current sort order; nothing
     * is cached.
     */
    @Override
    public List<StrutturaItemLayout> getResultItems() {
        return toItems(sortedSummaries(getSortBy()));
    }

    public MapPanelState getPanelState() {
        return this.panelState;
    }

    public void setPanelState(MapPanelState panelState) {
        Intrinsics.checkParameterIsNotNull(panelState, "<set-?>");
        this.panelState = panelState;
    }

    public boolean isSensorAvailable() {
        SensorManager2 sensorManager = this.sensorManager;
        if (sensorManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
            throw null;
        }
        return sensorManager.isAvailable();
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /**
     * With no search location, walks the GPS flow: no sensor shows the empty state, no permission
     * goes to the permission flow, GPS off asks to enable it, and otherwise a location is
     * requested. The list is then re-rendered straight away with the current data, before any
     * requested location arrives.
     */
    @Override
    public void resetSearch() {
        if (!hasLocation()) {
            if (isSensorAvailable()) {
                if (getSortOptions().hasPermissions(PermissionType.LOCATION)) {
                    SensorManager2 sensorManager = this.sensorManager;
                    if (sensorManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
                        throw null;
                    }
                    if (sensorManager.isEnabled()) {
                        requestLocation();
                    } else {
                        ResultsView resultsView = getView();
                        if (resultsView != null) {
                            resultsView.showEnableGpsDialog();
                        }
                    }
                } else {
                    handleLocationPermission();
                }
            } else {
                ResultsView resultsView = getView();
                if (resultsView != null) {
                    resultsView.showEmptyState();
                }
            }
        }
        ResultsView resultsView = getView();
        if (resultsView != null) {
            LayoutsView listView = resultsView.getFilterState();
            if (listView != null) {
                listView.showLayouts(getResultItems());
            }
        }
    }

    /**
     * distinct drops structures that are equal by equals, so a structure listed twice is shown on
     * the map once. The bounds test then keeps only those inside the window.
     */
    public List<Struttura> filterByBounds(MapWindowBounds mapWindowBounds) {
        Intrinsics.checkParameterIsNotNull(mapWindowBounds, "mapWindowBounds");
        return SequencesKt.toList(SequencesKt.filter(
                kotlin.sequences.SequencesKt.distinct(CollectionsKt.asSequence(getStructures())), new MapBoundsFilter(mapWindowBounds)));
    }

    @Override
    public Coordinates getSearchParams() {
        return this.location;
    }

    public void setLocation(Coordinates location) {
        this.location = location;
    }

    @Override
    public void updateResult(Struttura struttura) {
        Intrinsics.checkParameterIsNotNull(struttura, "struttura");
        // The search term goes with the message only for service searches; other search types pass
        // null.
        String text = getSearchType() == SearchType.PER_PRESTAZIONE ? getTitle() : null;
        ResultsView resultsView = getView();
        if (resultsView != null) {
            resultsView.showMessage(struttura, text);
        }
    }

    /**
     * Asks the map results view for its empty state, then shows again only the structures inside
     * the current window.
     */
    @Override
    public void loadMore() {
        ResultsView resultsView = getView();
        if (resultsView != null) {
            it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
            if (results != null) {
                results.showEmptyState();
            }
        }
        refreshMapFacilities();
    }

    /**
     * Same as loadMore, but the panel is first returned to the facility list state.
     */
    @Override
    public void dismiss() {
        setPanelState(MapPanelState.STRUTTURE_VISIBILI);
        ResultsView resultsView = getView();
        if (resultsView != null) {
            it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
            if (results != null) {
                results.showEmptyState();
            }
        }
        refreshMapFacilities();
    }

    @Override
    public boolean hasMore() {
        return ResultsContract.DefaultImpls.canGoBack(this);
    }

    /**
     * Shows only the structures inside the current map window, and does nothing until the map
     * reports bounds. Several map callbacks end here so the visible set follows the window.
     */
    private final void refreshMapFacilities() {
        ResultsView resultsView = getView();
        if (resultsView != null) {
            it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
            if (results != null) {
                MapWindowBounds bounds = results.getMapWindowBounds();
                if (bounds != null) {
                    results.showFacilities(filterByBounds(bounds));
                }
            }
        }
    }

    public ResultsViewMode getViewMode() {
        return this.viewMode;
    }

    /**
     * Returns the drawable for the toggle button, which shows the other mode: a map icon while in
     * list mode and a list icon while in map mode.
     */
    @Override
    public int getPageCount() {
        int icon;
        switch (getViewMode()) {
            case LIST:
                icon = R.drawable.icn_map_grey;
                break;
            case MAP:
                icon = R.drawable.icn_list_grey;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return icon;
    }

    /**
     * Always false in map mode. In list mode it is true when the member repository is not busy, or
     * when it is busy and the search is by name. In list mode the member repository must be set,
     * or this throws.
     */
    @Override
    public boolean isLoading() {
        ResultsViewMode currentMode = getViewMode();
        ResultsViewMode listMode = ResultsViewMode.LIST;
        if (currentMode == listMode) {
            MemberRepository memberRepository = this.memberRepository;
            if (memberRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                throw null;
            }
            if (!memberRepository.isBusy()) {
                return true;
            }
        }
        return getViewMode() == listMode && getSearchType() == SearchType.PER_NOME;
    }

    @Override
    public boolean isEmpty() {
        return this.empty;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public PermissionManager getSortOptions() {
        PermissionManager permissionManager = this.permissionManager;
        if (permissionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            throw null;
        }
        return permissionManager;
    }

    /**
     * Requests a location when GPS is on, otherwise asks the user to enable it. It checks neither
     * sensor availability nor permission itself, so callers decide that first.
     */
    @Override
    public void clearFilters() {
        SensorManager2 sensorManager = this.sensorManager;
        if (sensorManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
            throw null;
        }
        if (!sensorManager.isEnabled()) {
            ResultsView resultsView = getView();
            if (resultsView != null) {
                resultsView.showEnableGpsDialog();
            }
        } else {
            requestLocation();
        }
    }

    /**
     * Orders other than distance are stored and applied at once. Distance applies at once with a
     * known location. Otherwise, if a location can be requested, the order is stored and applied
     * only when a location arrives, and never if the request fails. In all remaining cases a page
     * explains the missing permission or the disabled GPS, with permission checked first.
     */
    @Override
    public void setSortBy(final SortOrder orderType) {
        Intrinsics.checkParameterIsNotNull(orderType, "orderType");
        switch (orderType) {
            case DISTANCE: {
                if (hasLocation()) {
                    setSortOrder(orderType);
                    applySortOrder(orderType);
                    break;
                }
                if (canRequestLocation()) {
                    final class DistanceLocationCallback extends Lambda<Unit> implements Function1<Coordinates, Unit> {
                        public final void onLocation(Coordinates location) {
                            Intrinsics.checkParameterIsNotNull(location, "location");
                            // The location is stored before the order is applied, because
                            // applySortOrder needs it to sort and to compute row distances.
                            SearchResultsPresenter.this.setLocation(location);
                            SearchResultsPresenter.this.setSortOrder(orderType);
                            SearchResultsPresenter.this.applySortOrder(orderType);
                        }

                        @Override
                        public Unit invoke(Coordinates location) {
                            onLocation(location);
                            return Unit.INSTANCE;
                        }

                        DistanceLocationCallback() {
                            super(1);
                        }
                    }
                    withCurrentLocation(new DistanceLocationCallback());
                    break;
                }
                if (!hasLocationPermission()) {
                    ResultsView resultsView = getView();
                    if (resultsView != null) {
                        resultsView.showPage(R.string.search_struttura_permessi_negati);
                    }
                    break;
                }
                // With permission granted and GPS on but no sensor available, no page is shown and
                // the sort order stays as it was.
                if (!isSensorEnabled()) {
                    ResultsView resultsView = getView();
                    if (resultsView != null) {
                        resultsView.showPage(R.string.search_struttura_attiva_gps_descrizione);
                    }
                }
                break;
            }
            default:
                setSortOrder(orderType);
                applySortOrder(orderType);
                break;
        }
    }

    @Override
    public SortOrder getSortBy() {
        return this.sortOrder;
    }

    /**
     * With a stored location, completion runs synchronously. Otherwise a location is requested
     * when possible, and completion runs only when that request returns a location. The location
     * is not stored here; completions that need it stored must do so themselves.
     */
    public void withCurrentLocation(Function1<? super Coordinates, Unit> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        if (getSearchParams() != null) {
            Coordinates currentLocation = getSearchParams();
            if (currentLocation != null) {
                completion.invoke(currentLocation);
            }
        } else if (canRequestLocation()) {
            LocationManager locationManager = this.locationManager;
            if (locationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                throw null;
            }
            locationManager.requestLocation(5000L, true, new LocationCallback(completion));
        }
    }

    /**
     * Refilters the map only while the panel shows the facility list, so nothing is refreshed
     * while a detail or services panel is open.
     */
    @Override
    public void toggleViewMode() {
        if (getPanelState() == MapPanelState.STRUTTURE_VISIBILI) {
            refreshMapFacilities();
        }
    }

    public boolean isSensorEnabled() {
        SensorManager2 sensorManager = this.sensorManager;
        if (sensorManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
            throw null;
        }
        return sensorManager.isEnabled();
    }

    /**
     * Asks the location manager for a position and, on success, stores it and switches to distance
     * sorting.
     */
    private final void requestLocation() {
        LocationManager locationManager = this.locationManager;
        if (locationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
        final class LocationUpdateCallback extends Lambda<Unit> implements Function2<Coordinates, Throwable, Unit> {
            public final void onResult(Coordinates location, Throwable error) {
                // Acts only when the screen was opened in map mode (the construction flag),
                // whatever the current view mode. A failed request, reported as a null location,
                // changes nothing.
                if (location != null && SearchResultsPresenter.this.isMapMode()) {
                    SearchResultsPresenter.this.setLocation(location);
                    SortOrder order = SortOrder.DISTANCE;
                    SearchResultsPresenter.this.setSortOrder(order);
                    // After forcing distance sort, the current view mode decides what is shown:
                    // the list is re-sorted, or the map marks the new origin.
                    switch (SearchResultsPresenter.this.getViewMode()) {
                        case LIST:
                            SearchResultsPresenter.this.applySortOrder(order);
                            break;
                        case MAP: {
                            ResultsView resultsView = SearchResultsPresenter.this.getView();
                            if (resultsView != null) {
                                it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView results = resultsView.getResults();
                                if (results != null) {
                                    results.showOrigin(location);
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            @Override
            public Unit invoke(Coordinates location, Throwable error) {
                onResult(location, error);
                return Unit.INSTANCE;
            }

            LocationUpdateCallback() {
                super(2);
            }
        }
        locationManager.requestLocation(5000L, true, new LocationUpdateCallback());
    }

    /**
     * Returns the services of the first summary whose facility equals the given structure. If no
     * summary matches, for example before the fetch completes, the list is empty.
     */
    public List<Prestazione> prestazioniOf(Struttura struttura) {
        Intrinsics.checkParameterIsNotNull(struttura, "struttura");
        Iterator<BookingSummary> iterator = summaries.iterator();
        BookingSummary found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(found.getFacility(), struttura));
        List<Prestazione> services;
        if (found != null) {
            services = found.getServices();
            if (services != null) {
                return services;
            }
        }
        services = CollectionsKt.emptyList();
        return services;
    }

    /**
     * Builds a new list of facilities in stored order on each call, so callers may change it
     * without touching the summaries.
     */
    @Override
    public List<Struttura> getStructures() {
        List<BookingSummary> currentSummaries = this.summaries;
        ArrayList<Struttura> structures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentSummaries, 10));
        for (BookingSummary summary : currentSummaries) {
            structures.add(summary.getFacility());
        }
        return structures;
    }

    /**
     * Reached from the background summary builder as well as from the main thread, and throws
     * there too if the repository was never set.
     */
    public final PrestazioneRepository getPrestazioneRepository() {
        PrestazioneRepository prestazioneRepository = this.prestazioneRepository;
        if (prestazioneRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prestazioneModel");
            throw null;
        }
        return prestazioneRepository;
    }

    public final List<BookingSummary> getSummaries() {
        return this.summaries;
    }

    public final void setSummaries(List<BookingSummary> summaries) {
        Intrinsics.checkParameterIsNotNull(summaries, "<set-?>");
        this.summaries = summaries;
    }

    /**
     * The detail request code, with permission granted, runs the GPS check in clearFilters. The
     * list request code requests a location only when GPS is on and permission is granted. Any
     * other code does nothing.
     */
    @Override
    public void selectItem(int requestCode) {
        ResultsContract.RequestCodes.RequestCodesHolder codes = ResultsContract.RequestCodes.holder;
        if (requestCode == codes.getDetailRequestCode()) {
            if (hasLocationPermission()) {
                clearFilters();
            }
        } else if (requestCode == codes.getListRequestCode() && isSensorEnabled() && hasLocationPermission()) {
            requestLocation();
        }
    }
}
