/*
 * Drives the location step of a booking search. It finds a position, either from the device or
 * from typed place text, asks the search repository for matching structures, and then either moves
 * the flow forward or shows a popup. Shared state lives in the CustomizationFlowManager: a pending
 * flag meaning "use the device position", the selected text, an optional (id, label) suggestion
 * pair, the selected coordinates, the search type and the service search text. refreshList is the
 * main entry point and picks between a device fix via LocationCallback, a search around stored
 * coordinates, and a search by typed locality. Results arrive through the callback classes, which
 * call the static bridge methods into onStructuresLoaded, showGenericError or showLocationError,
 * and a non-empty result ends in proceedToNext.
 */
package it.melvaro.moonshotdev.booking.location;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.errors.hierarchy.GpsDisabledException;
import it.melvaro.moonshotdev.errors.hierarchy.GpsTimeoutException;
import it.melvaro.moonshotdev.errors.hierarchy.LocationPermissionDeniedException;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Suggerimento;
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HomeLocationPresenter implements SearchPresenter {
    /**
     * Shared booking-flow state, read and written by nearly every method here and by the callback
     * classes through getFlowManager.
     */
    private CustomizationFlowManager flowManager;
    /**
     * Label compared in saveSelection with the text before an edit; when an edit starts from
     * exactly this string, only the inserted difference is kept as the selected locality.
     */
    private final String currentLocation;

    /**
     * These collaborators are injected after construction; each read fails with Intrinsics.throwUninitializedPropertyAccessException when
     * one was never set.
     */
    public transient LocationManager locationManager;
    public transient SensorManager2 sensorManager;
    public transient SearchRepository structureModel;
    public transient PrestazioneSearchService suggestionModel;
    public transient AnalyticsLogger analyticsManager;
    public transient MemberRepository memberModel;
    /**
     * Set only through attachView; each use goes through getView and checks for null, so results
     * that arrive while no view is attached are dropped without effect.
     */
    private transient SearchView view;

    public HomeLocationPresenter(CustomizationFlowManager flowManager, String currentLocationString) {
        Intrinsics.checkNotNullParameter(flowManager, "flowManager");
        Intrinsics.checkNotNullParameter(currentLocationString, "currentLocationString");
        this.flowManager = flowManager;
        this.currentLocation = currentLocationString;
    }

    /**
     * Runs a structure search for the service text around the given coordinates. The two null
     * slots are the suggestion id and the typed locality, which refreshList fills on its text
     * path, so here the position alone scopes the search.
     */
    private final void searchStructures(String pattern, Coordinates location, Function4<? super List<BookingSummary>, ? super HashMap<String, SearchRepository.Prices>, ? super Coordinates, ? super Throwable, Unit> callback) {
        SearchRepository structureModel = this.structureModel;
        if (structureModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strutturaModel");
            throw null;
        }
        structureModel.requestPrestazioni(pattern, null, null, location, callback);
    }

    /**
     * Advances only when the attached view is a Fragment and the flow manager returns a next
     * fragment for it; otherwise the call has no effect. The analytics event is logged before the
     * next fragment is shown.
     */
    private final void proceedToNext() {
        SearchView view = getView();
        if (view != null) {
            Fragment fragment = !(view instanceof Fragment) ? null : (Fragment) view;
            if (fragment != null) {
                Fragment nextView = this.flowManager.nextStep(fragment);
                if (nextView != null) {
                    // Only SearchType.PER_NOME gets the first event name; every other search type
                    // logs the second one.
                    String eventLabel = (getSortMode() == SearchType.PER_NOME) ? "AND_Ric_Stru_Pos" : "AND_Ric_Pres_Pos";
                    AnalyticsLogger analyticsManager = this.analyticsManager;
                    if (analyticsManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                        throw null;
                    }
                    String selectedCode = this.flowManager.getSelectedCode();
                    // A missing selected code is logged as an empty string, so the event map never
                    // holds a null value.
                    if (selectedCode == null) {
                        selectedCode = "";
                    }
                    analyticsManager.logEvent(eventLabel, MapsKt.mapOf(new Pair[]{TuplesKt.to("Posizione", selectedCode)}));
                    SearchView view2 = getView();
                    if (view2 != null) {
                        view2.showFragment(nextView);
                    }
                }
            }
        }
    }

    /**
     * The throwable is not inspected: every failure that reaches here shows the same generic popup
     * with an empty identifier.
     */
    private final void showGenericError(Throwable e) {
        SearchView view = getView();
        if (view == null) {
            return;
        }
        view.showActionPanel(PopupConfig.Companion.genericErrorPopup(), "");
    }

    /**
     * An empty result keeps the user on this step with a no-results popup. Otherwise the prices
     * and the coordinates the search used are stored in the flow manager before advancing, so the
     * next step can read them.
     */
    private final void onStructuresLoaded(List<BookingSummary> results, HashMap<String, SearchRepository.Prices> prices, Coordinates location) {
        if (results.isEmpty()) {
            SearchView view = getView();
            if (view == null) {
                return;
            }
            view.showActionPanel(PopupConfig.Companion.noResultsPopup(), "");
            return;
        }
        this.flowManager.setAnswers(prices);
        this.flowManager.setSelection(location);
        proceedToNext();
    }

    /**
     * Maps three location failures to their own popup, each paired with a distinct identifier
     * string. Any other throwable falls through every check, and nothing is shown.
     */
    private final void showLocationError(Throwable e) {
        if (e instanceof GpsTimeoutException) {
            SearchView view = getView();
            if (view == null) {
                return;
            }
            String str = "GpsSensorTimeoutPopupIdentifier";
            view.showActionPanel(PopupConfig.Companion.gpsTimeoutPopup(), str);
            return;
        }
        if (e instanceof LocationPermissionDeniedException) {
            SearchView view2 = getView();
            if (view2 == null) {
                return;
            }
            String str2 = "LocationPermissionDeniedPopupIdentifier";
            view2.showActionPanel(PopupConfig.Companion.locationPermissionPopup(), str2);
            return;
        }
        if (e instanceof GpsDisabledException) {
            SearchView view3 = getView();
            if (view3 == null) {
                return;
            }
            String str3 = "EnableGpsPopupIdentifier";
            view3.showActionPanel(PopupConfig.Companion.gpsDisabledPopup(), str3);
        }
    }

    /**
     * Package-level entry points that let the separate callback classes reach this presenter's
     * private handlers; each one only forwards its arguments.
     */
    public static final void requestStructures(HomeLocationPresenter presenter, String pattern, Coordinates location, Function4 callback) {
        presenter.searchStructures(pattern, location, callback);
    }

    public static final void handleGenericError(HomeLocationPresenter presenter, Throwable e) {
        presenter.showGenericError(e);
    }

    public static final void handleStructuresLoaded(HomeLocationPresenter presenter, List results, HashMap prices, Coordinates location) {
        presenter.onStructuresLoaded(results, prices, location);
    }

    public static final void goToNextStep(HomeLocationPresenter presenter) {
        presenter.proceedToNext();
    }

    public static final void handleLocationError(HomeLocationPresenter presenter, Throwable e) {
        presenter.showLocationError(e);
    }

    @Override
    public void onCleared() {
        SearchPresenter.Helpers.bindPresenter(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    /**
     * Chooses how to search from the flow manager state. With pending set and no selection, it
     * requests a device fix, or shows an already recorded location error instead. With pending set
     * and a selection, it searches around that selection. With pending clear, it searches by the
     * typed locality, or only resets filters when that text is blank. In each search branch, the
     * type mapped to case 1 runs a structure search that needs internet and a service text, and
     * case 2 advances directly.
     */
    @Override
    public void refreshList() {
        SearchView view = getView();
        if (view != null) {
            // Any earlier progress indicator is hidden before the new attempt starts.
            view.hideProgress();
        }
        if (this.flowManager.isPending()) {
            boolean noSelection = !this.flowManager.hasSelection();
            if (noSelection) {
                LocationManager locationManager = this.locationManager;
                if (locationManager != null) {
                    // A location error already held by the manager is reported at once, and no new
                    // fix is requested.
                    Throwable throwable = locationManager.getLocationError();
                    if (throwable == null) {
                        SearchView view2 = getView();
                        if (view2 != null) {
                            view2.setRefreshing(true);
                        }
                        LocationManager locationManager2 = this.locationManager;
                        if (locationManager2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                            throw null;
                        }
                        // LocationCallback receives the fix, stores it as the selection and
                        // repeats this same search-type choice for it.
                        LocationCallback locationCallback = new LocationCallback(this);
                        locationManager2.requestLocation(5000L, false, locationCallback);
                        return;
                    }
                    showLocationError(throwable);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                throw null;
            }
            // Coordinates are already selected here, so the search runs around them without
            // requesting a new fix.
            switch (SortSwitchMaps.$SwitchMap$it$melvaro$moonshotdev$model$SearchType$[getSortMode().ordinal()]) {
                case 1:
                    String string = this.flowManager.getSearchText();
                    if (string != null) {
                        SensorManager2 sensorManager = this.sensorManager;
                        if (sensorManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
                            throw null;
                        }
                        // Without internet, a popup with the internet identifier is shown and no
                        // request is made.
                        if (!sensorManager.isInternetEnabled()) {
                            SearchView view3 = getView();
                            if (view3 != null) {
                                view3.showActionPanel(PopupConfig.Companion.internetDisabledPopup(), "EnableInternetPopupIdentifier");
                                break;
                            }
                        } else {
                            SearchView view4 = getView();
                            if (view4 != null) {
                                view4.setRefreshing(true);
                            }
                            Coordinates location = this.flowManager.getSelection();
                            // A null selection at this point throws a NullPointerException instead
                            // of searching without a position.
                            if (location == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            StructuresResultCallback callback = new StructuresResultCallback();
                            searchStructures(string, location, callback);
                            break;
                        }
                    } else {
                        // A flow with no service search text cannot be searched and throws.
                        throw new RuntimeException("HomePrenotazioneLocalitaVm requires prestazione into its FlowManager");
                    }
                    break;
                case 2:
                    proceedToNext();
                    break;
            }
            return;
        }
        String selectText = this.flowManager.getSelectedCode();
        // Null or whitespace-only text leaves no locality to search for, so only the view's
        // filters are reset.
        if (selectText == null || StringsKt.isBlank(selectText)) {
            SearchView view5 = getView();
            if (view5 != null) {
                view5.resetFilters();
            }
            return;
        }
        this.flowManager.setSelectedCode(selectText);
        switch (SortSwitchMaps.$SwitchMap$it$melvaro$moonshotdev$model$SearchType[getSortMode().ordinal()]) {
            case 1:
                String string2 = this.flowManager.getSearchText();
                if (string2 != null) {
                    SensorManager2 sensorManager2 = this.sensorManager;
                    if (sensorManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
                        throw null;
                    }
                    if (!sensorManager2.isInternetEnabled()) {
                        SearchView view6 = getView();
                        if (view6 != null) {
                            view6.showActionPanel(PopupConfig.Companion.internetDisabledPopup(), "EnableInternetPopupIdentifier");
                            break;
                        }
                    } else {
                        SearchView view7 = getView();
                        if (view7 != null) {
                            view7.setRefreshing(true);
                        }
                        Pair<String, String> filterPair = this.flowManager.getFilterPair();
                        String filterId;
                        if (filterPair != null) {
                            // the stored suggestion only applies while its label still matches the typed text
                            filterId = StringsKt.equals(filterPair.getSecond(), selectText, true) ? filterPair.getFirst() : null;
                        } else {
                            filterId = null;
                        }
                        SearchRepository structureModel = this.structureModel;
                        if (structureModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("strutturaModel");
                            throw null;
                        }
                        LocalityStructuresCallback callback = new LocalityStructuresCallback();
                        // Exactly one of suggestion id and typed text is sent, and no coordinates.
                        // With a stored pair ("12", "Roma") and typed "roma", the call gets id
                        // "12" and text null; with typed "Rom", it gets id null and text "Rom".
                        structureModel.requestPrestazioni(string2, filterId, filterId != null ? null : selectText, null, callback);
                        break;
                    }
                } else {
                    throw new RuntimeException("HomePrenotazioneLocalitaVm requires prestazione into its FlowManager");
                }
                break;
            case 2:
                proceedToNext();
                break;
            default:
                break;
        }
    }

    @Override
    public void clearFilters() {
        SearchView view = getView();
        if (view != null) {
            view.showResults(this.locationManager);
        }
    }

    public SearchView getView() {
        return this.view;
    }

    @Override
    public void loadNextPage() {
        SearchView view = getView();
        if (view != null) {
            view.clearResults();
        }
    }

    @Override
    public String getSearchText() {
        // Never returns null: a missing selected code becomes an empty string.
        String selectedCode = this.flowManager.getSelectedCode();
        String str = selectedCode == null ? "" : selectedCode;
        return str;
    }

    @Override
    public void setSearchText(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        SearchView view = getView();
        if (view != null) {
            view.setVisible(true);
        }
        PrestazioneSearchService prestazioneSearchService = this.suggestionModel;
        if (prestazioneSearchService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("suggerimentoModel");
            throw null;
        }
        SuggestionsCallback callback = new SuggestionsCallback(pattern);
        prestazioneSearchService.searchLocalita(pattern, callback);
    }

    @Override
    public void onBackPressed() {
        SearchView view = getView();
        if (view != null) {
            view.showEmptyState();
        }
    }

    @Override
    public void saveSelection(String text, String textBefore, String difference) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(textBefore, "textBefore");
        Intrinsics.checkNotNullParameter(difference, "difference");
        this.flowManager.setSelectedCode(StringsKt.trim(text).toString());
        this.flowManager.setPending(false);
        if (Intrinsics.areEqual(this.currentLocation, textBefore)) {
            SearchView view = getView();
            if (view != null) {
                view.setTitle(difference);
            }
            this.flowManager.setSelectedCode(difference);
        }
        // The hand-edited text no longer matches a picked suggestion, so the pair is dropped and
        // refreshList sends the typed text rather than an id.
        this.flowManager.setFilterPair(null);
        SearchView view2 = getView();
        if (view2 != null) {
            // With pending just cleared, search is enabled only once the selected text reaches
            // three characters.
            view2.setSearchEnabled(isEmpty());
        }
    }

    @Override
    public void openFilters() {
        SearchView view = getView();
        if (view != null) {
            view.showNoResults();
        }
    }

    @Override
    public void resetSearch() {
        SearchView view = getView();
        if (view != null) {
            view.showProgress();
        }
    }

    /**
     * Used by LocationCallback and the result callbacks to store and read the selected
     * coordinates.
     */
    public final CustomizationFlowManager getFlowManager() {
        return this.flowManager;
    }

    @Override
    public void onViewReady() {
        SensorManager2 sensorManager = this.sensorManager;
        if (sensorManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
            throw null;
        }
        if (sensorManager.isEnabled()) {
            CustomizationFlowManager customizationFlowManager = this.flowManager;
            LocationManager locationManager = this.locationManager;
            if (locationManager != null) {
                customizationFlowManager.setSelection(locationManager.getLastLocation());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                throw null;
            }
        }
    }

    @Override
    public void attachView(SearchView view) {
        this.view = view;
    }

    @Override
    public void onSuggestionSelected(Pair<String, String> localitaSuggestion) {
        Intrinsics.checkNotNullParameter(localitaSuggestion, "localitaSuggestion");
        this.flowManager.setFilterPair(localitaSuggestion);
        this.flowManager.setSelectedCode(localitaSuggestion.getSecond());
        this.flowManager.setPending(false);
    }

    /**
     * Checked accessor for LocationCallback; it throws the uninitialized-property exception rather
     * than returning null.
     */
    public final SensorManager2 getSensorManager() {
        SensorManager2 sensorManager = this.sensorManager;
        if (sensorManager != null) {
            return sensorManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
        throw null;
    }

    @Override
    public void retryLoad() {
        SearchView view = getView();
        if (view != null) {
            view.setTitle("");
        }
        this.flowManager.setSelectedCode(null);
        this.flowManager.setPending(false);
    }

    @Override
    public boolean isLoading() {
        MemberRepository memberRepository = this.memberModel;
        if (memberRepository != null) {
            return memberRepository.isBusy();
        }
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        throw null;
    }

    @Override
    public void showHelp() {
        // Clears pending and the title but keeps the selected text.
        this.flowManager.setPending(false);
        SearchView view2 = getView();
        if (view2 != null) {
            view2.setTitle("");
        }
    }

    @Override
    public boolean isEmpty() {
        String selectedText = this.flowManager.getSelectedCode();
        return (selectedText != null && selectedText.length() >= 3) || this.flowManager.isPending();
    }

    @Override
    public String getSortLabel() {
        MemberRepository memberRepository = this.memberModel;
        if (memberRepository != null) {
            return memberRepository.getBackendId();
        }
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        throw null;
    }

    @Override
    public SearchType getSortMode() {
        SearchType tipologiaRicerca = this.flowManager.getTipologiaRicerca();
        if (tipologiaRicerca != null) {
            return tipologiaRicerca;
        }
        throw new RuntimeException("Unable to show HomePrenotazioneLocalita view without a Tipo Ricerca from the FlotManager!");
    }

    @Override
    public void onDestroyView() {
        this.flowManager.setSelectedCode(null);
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            if (!locationManager.isPermissionGranted()) {
                SearchView view = getView();
                if (view != null) {
                    view.showResults(this.locationManager);
                }
                this.flowManager.setPending(false);
            } else {
                this.flowManager.setPending(true);
                CustomizationFlowManager customizationFlowManager = this.flowManager;
                LocationManager locationManager2 = this.locationManager;
                if (locationManager2 != null) {
                    customizationFlowManager.setSelection(locationManager2.getLastLocation());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationManager");
                    throw null;
                }
            }
            SearchView view2 = getView();
            if (view2 != null) {
                view2.setSearchEnabled(isEmpty());
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
    }

    /**
     * Answers one locality lookup. It turns each suggestion into an (id, description) pair and
     * hands the list to the view together with the pattern it answers.
     */
    private final class SuggestionsCallback extends Lambda<Unit> implements Function2<List<? extends Suggerimento>, Throwable, Unit> {
        private final String pattern;

        SuggestionsCallback(String pattern) {
            super(2);
            this.pattern = pattern;
        }

        public final void onSuggestions(final List<? extends Suggerimento> suggestions, final Throwable error) {
            Intrinsics.checkNotNullParameter(suggestions, "suggestions");
            // Posting to the main looper moves the view calls onto Android's main thread, whatever
            // thread the service calls back on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    // On error no suggestions are shown, but the visibility reset below still
                    // runs.
                    if (error == null) {
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(suggestions, 10));
                        for (Suggerimento suggestion : suggestions) {
                            list.add(new Pair<>(suggestion.getId(), suggestion.getDescrizione()));
                        }
                        SearchView view = HomeLocationPresenter.this.getView();
                        if (view != null) {
                            view.showSuggestions(pattern, list);
                        }
                    }
                    SearchView view = HomeLocationPresenter.this.getView();
                    if (view != null) {
                        view.setVisible(false);
                    }
                }
            });
        }

        @Override
        public Unit invoke(List<? extends Suggerimento> suggestions, Throwable error) {
            onSuggestions(suggestions, error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Completes the typed-locality search in refreshList. Refreshing stops first, then the handler
     * posted through BackgroundExecutor.runOnMainThread reports the failure or passes the results
     * on.
     */
    private final class LocalityStructuresCallback extends Lambda<Unit> implements Function4<List<? extends BookingSummary>, HashMap<String, SearchRepository.Prices>, Coordinates, Throwable, Unit> {

        LocalityStructuresCallback() {
            super(4);
        }

        public final void onResult(final List<? extends BookingSummary> strutturePrestazioni, final HashMap<String, SearchRepository.Prices> prices, final Coordinates coordinates, final Throwable error) {
            Intrinsics.checkNotNullParameter(strutturePrestazioni, "strutturePrestazioni");
            // A failing request must still supply a non-null list and map, or these checks throw
            // before the error reaches the view.
            Intrinsics.checkNotNullParameter(prices, "prezziScontatiPrestazioniStrutture");
            BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    deliver();
                    return Unit.INSTANCE;
                }

                public final void deliver() {
                    SearchView view = HomeLocationPresenter.this.getView();
                    if (view != null) {
                        view.setRefreshing(false);
                    }
                    Throwable failure = error;
                    if (failure != null) {
                        HomeLocationPresenter.handleGenericError(HomeLocationPresenter.this, failure);
                    } else {
                        // The request carried no coordinates, so the coordinates returned with the
                        // results become the flow's selection.
                        HomeLocationPresenter.handleStructuresLoaded(HomeLocationPresenter.this, strutturePrestazioni, prices, coordinates);
                    }
                }
            });
        }

        @Override
        public Unit invoke(List<? extends BookingSummary> strutturePrestazioni, HashMap<String, SearchRepository.Prices> prices, Coordinates coordinates, Throwable error) {
            onResult(strutturePrestazioni, prices, coordinates, error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Completes the search around an already stored selection, posting its handling through
     * BackgroundExecutor.runOnMainThread.
     */
    private final class StructuresResultCallback extends Lambda<Unit> implements Function4<List<? extends BookingSummary>, HashMap<String, SearchRepository.Prices>, Coordinates, Throwable, Unit> {

        StructuresResultCallback() {
            super(4);
        }

        public final void onResult(final List<? extends BookingSummary> strutturePrestazioni, final HashMap<String, SearchRepository.Prices> prices, final Coordinates coordinates, final Throwable error) {
            Intrinsics.checkNotNullParameter(strutturePrestazioni, "strutturePrestazioni");
            Intrinsics.checkNotNullParameter(prices, "prezziScontatiPrestazioniStrutture");
            BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    deliver();
                    return Unit.INSTANCE;
                }

                public final void deliver() {
                    SearchView view = HomeLocationPresenter.this.getView();
                    if (view != null) {
                        view.setRefreshing(false);
                    }
                    Throwable failure = error;
                    if (failure != null) {
                        HomeLocationPresenter.handleGenericError(HomeLocationPresenter.this, failure);
                    } else {
                        HomeLocationPresenter presenter = HomeLocationPresenter.this;
                        // The coordinates passed back by the repository are ignored; the selection
                        // that was searched around is re-read from the flow manager and stored
                        // again.
                        HomeLocationPresenter.handleStructuresLoaded(presenter, strutturePrestazioni, prices, presenter.getFlowManager().getSelection());
                    }
                }
            });
        }

        @Override
        public Unit invoke(List<? extends BookingSummary> strutturePrestazioni, HashMap<String, SearchRepository.Prices> prices, Coordinates coordinates, Throwable error) {
            onResult(strutturePrestazioni, prices, coordinates, error);
            return Unit.INSTANCE;
        }
    }
}
