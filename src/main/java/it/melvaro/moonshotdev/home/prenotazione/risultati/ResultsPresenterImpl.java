/*
 * Presents the booking results screen. It loads facilities from the search repository and pairs
 * each one with its prestazioni on a background handler. Back on the main thread it sorts them by
 * distance from the flow manager's selected position, or by name, and shows the first three as
 * item layouts. The CustomizationFlowManager holds the shared search state (selection, prices,
 * search type and texts); it is read on every call and written only when a fresh location arrives.
 * The full sorted list is kept so that click positions map back to facilities.
 */
package it.melvaro.moonshotdev.home.prenotazione.risultati;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.common.DiagnosticType;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.common.ServiceType;
import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;
import it.melvaro.moonshotdev.ui.home.prenotazione.CustomizationFlowManager;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class ResultsPresenterImpl implements ResultsPresenter {
    /**
     * This is the source of all search state; it is set in the constructor and never reassigned
     * here.
     */
    private CustomizationFlowManager flowManager;
    /**
     * These injected fields stay null until they are wired from outside. Their getters turn a null
     * into an UninitializedPropertyAccessException instead of returning it.
     */
    public transient LocationManager locationManager;
    public transient SearchRepository structureModel;
    public transient PrestazioneRepository prestazioneModel;
    /**
     * Holds the full sorted list, not just the three shown, so click positions and the continue
     * count cover all results. It starts empty and is replaced by a new sorted list on every load
     * and on every location fix.
     */
    private transient List<BookingSummary> results;
    /**
     * The view is optional: every call through it is null-checked, so work done while no view is
     * attached is simply not shown.
     */
    private transient ResultsListener view;

    /**
     * Orders results by distance in kilometres from a fixed origin, nearest first. A facility with
     * no position gets a null distance, and compareValues puts null before any number, so those
     * facilities come first; two of them compare as equal.
     */
    public static final class DistanceComparator implements Comparator<BookingSummary> {
        final Coordinates origin;

        public DistanceComparator(Coordinates coordinates) {
            this.origin = coordinates;
        }

        @Override
        public final int compare(BookingSummary strutturaPrestazoini1, BookingSummary strutturaPrestazoini2) {
            Coordinates posizione = strutturaPrestazoini1.getFacility().getPosizione();
            Double firstDistance = posizione != null ? Double.valueOf(posizione.distanceKm(this.origin)) : null;
            Coordinates posizione2 = strutturaPrestazoini2.getFacility().getPosizione();
            return ComparisonsKt.compareValues(firstDistance, posizione2 != null ? Double.valueOf(posizione2.distanceKm(this.origin)) : null);
        }
    }

    /**
     * Starting with an empty list lets onResultClicked run safely before the first load has
     * finished.
     */
    public ResultsPresenterImpl(CustomizationFlowManager flowManager) {
        this.flowManager = flowManager;
        this.results = CollectionsKt.emptyList();
    }

    /**
     * Throws when locationManager was never wired. The throw null after it is never reached,
     * because the helper always throws.
     */
    public final LocationManager getLocationManager() {
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            return locationManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locationManager");
        throw null;
    }

    /**
     * Only forwards to the view; the presenter reloads nothing itself here.
     */
    @Override
    public void retry() {
        ResultsListener view = getView();
        if (view != null) {
            view.retry();
        }
    }

    /**
     * The query comes from the flow manager's selected code, not from its search text.
     */
    @Override
    public String getSearchQuery() {
        return this.flowManager.getSelectedCode();
    }

    public ResultsListener getView() {
        return this.view;
    }

    public final PrestazioneRepository getPrestazioneModel() {
        PrestazioneRepository prestazioneRepository = this.prestazioneModel;
        if (prestazioneRepository != null) {
            return prestazioneRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prestazioneModel");
        throw null;
    }

    public final CustomizationFlowManager getFlowManager() {
        return this.flowManager;
    }

    /**
     * Replaces any earlier view; passing null makes every later view call be skipped.
     */
    @Override
    public void attachView(ResultsListener resultsListener) {
        this.view = resultsListener;
    }

    /**
     * Does nothing when no view is attached. Otherwise it gathers the flow state and asks the view
     * to open the full search. getHomeTitle runs first and throws if the flow lacks a search type
     * or the text, label or service type that this type requires.
     */
    @Override
    public void showAllResults() {
        ResultsListener view = getView();
        if (view != null) {
            boolean isPending = this.flowManager.isPending();
            String selectedCode = this.flowManager.getSelectedCode();
            Coordinates selection = this.flowManager.getSelection();
            HashMap<String, SearchRepository.Prices> answers = this.flowManager.getAnswers();
            String homeTitle = getHomeTitle();
            SearchType tipologiaRicerca = this.flowManager.getTipologiaRicerca();
            if (tipologiaRicerca != null) {
                view.openStruttureSearch(homeTitle, selectedCode, isPending, selection, answers, tipologiaRicerca, this.flowManager.getTipoServizio(), this.flowManager.getFilter());
                return;
            }
            throw new RuntimeException("Unable to show all results because tipologia ricerca is null in flow manager");
        }
    }

    /**
     * Shows the loading state, then fetches and sorts asynchronously; loadStructures delivers the
     * callback through runOnMainThread. If the flow manager has no selection yet, a location
     * request follows the first render and may sort the list again.
     */
    @Override
    public void loadResults() {
        ResultsListener view = getView();
        if (view != null) {
            view.setLoading(true);
        }
        loadStructures(new Function1<List<BookingSummary>, Unit>() {
            @Override
            public Unit invoke(List<BookingSummary> strutturePrestazioni) {
                // Sorts by the current selection: by distance when one is set, otherwise by name.
                ResultsPresenterImpl.this.results = ResultsPresenterImpl.this.sortResults(strutturePrestazioni, ResultsPresenterImpl.this.getFlowManager().getSelection());
                ResultsListener view2 = ResultsPresenterImpl.this.getView();
                if (view2 != null) {
                    // The continue button gets the full count, not just the items shown. For
                    // example, 7 facilities give a count of 7 but only 3 items.
                    view2.updateContinueButton(results.size());
                }
                // Only the first three sorted results become items. Their distance values stay
                // null until a selection exists.
                List<StrutturaItemLayout> buildResults = ResultsPresenterImpl.this.buildResults(ResultsPresenterImpl.this.results, ResultsPresenterImpl.this.getFlowManager().getSelection(), 3);
                ResultsListener view3 = ResultsPresenterImpl.this.getView();
                if (view3 != null) {
                    view3.showResults(buildResults);
                }
                ResultsListener view4 = ResultsPresenterImpl.this.getView();
                if (view4 != null) {
                    // Loading ends after this first render; the later location re-sort does not
                    // touch the loading state.
                    view4.setLoading(false);
                }
                // The list stays in its name order here until a position arrives; it is then
                // re-sorted by distance.
                if (ResultsPresenterImpl.this.getFlowManager().getSelection() == null) {
                    // Without a selected position, ask for the current one and re-sort the shown results by distance
                    ResultsPresenterImpl.this.getLocationManager().requestLocation(5000L, true, new Function2<Coordinates, Throwable, Unit>() {
                        @Override
                        public Unit invoke(final Coordinates coordinates, Throwable error) {
                            // Posts to the main thread, as the load callback does, so results and
                            // the view are changed there.
                            BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // With no coordinates the error is ignored and the list stays
                                    // on screen in name order.
                                    if (coordinates != null) {
                                        // Storing the position in the flow manager lets later
                                        // sorts and showAllResults see it. A later loadResults
                                        // then sorts by distance at once and skips the location
                                        // request.
                                        ResultsPresenterImpl.this.getFlowManager().setSelection(coordinates);
                                        // Sorts the results already loaded instead of fetching
                                        // again. The count does not change, so the continue button
                                        // is not updated.
                                        ResultsPresenterImpl.this.results = ResultsPresenterImpl.this.sortResults(ResultsPresenterImpl.this.results, coordinates);
                                        List<StrutturaItemLayout> buildResults = ResultsPresenterImpl.this.buildResults(ResultsPresenterImpl.this.results, ResultsPresenterImpl.this.getFlowManager().getSelection(), 3);
                                        ResultsListener view2 = ResultsPresenterImpl.this.getView();
                                        if (view2 != null) {
                                            view2.showResults(buildResults);
                                        }
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Validity here is only the flow manager's pending flag.
     */
    @Override
    public boolean isPrenotazioneValid() {
        return this.flowManager.isPending();
    }

    /**
     * The title depends on the search type. For a search by prestazione it is the search text. For
     * a search by name it is the diagnostic filter's label when the service is DIAGNOSTICA, and
     * the service type's own label otherwise. Each missing piece throws a RuntimeException, and
     * any other search type throws NoWhenBranchMatchedException.
     */
    @Override
    public String getHomeTitle() {
        SearchType tipologiaRicerca = this.flowManager.getTipologiaRicerca();
        if (tipologiaRicerca != null) {
            switch (tipologiaRicerca) {
                case PER_PRESTAZIONE:
                    String searchText = this.flowManager.getSearchText();
                    if (searchText != null) {
                        return searchText;
                    }
                    throw new RuntimeException("Unable to show HomePrenotazioneRisultati view without a prestazione into the FlowManager!");
                case PER_NOME:
                    ServiceType tipoServizio = this.flowManager.getTipoServizio();
                    if (tipoServizio != null) {
                        switch (tipoServizio) {
                            case DIAGNOSTICA:
                                DiagnosticType filter = this.flowManager.getFilter();
                                if (filter != null) {
                                    String label = filter.getLabel();
                                    if (label != null) {
                                        return label;
                                    }
                                }
                                throw new RuntimeException("Unable to show HomePrenotazioneRisultati view without a Diagnostica into the FlowManager if TipoServizio is Diagnostica!");
                            default:
                                ServiceType tipoServizio2 = this.flowManager.getTipoServizio();
                                return tipoServizio2.getLabel();
                        }
                    } else {
                        throw new RuntimeException("Unable to show HomePrenotazioneRisultati view without a Tipo Servizio into the FlowManager if TipoRicerca is Struttura!");
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            throw new RuntimeException("Unable to show HomePrenotazioneRisultati view without a Tipo Ricerca into the FlowManager!");
        }
    }

    /**
     * The position indexes the full sorted results. The shown items are the first three of that
     * list in the same order, so the index matches. An out-of-range or negative position, or a
     * summary without a facility, is ignored.
     */
    @Override
    public void onResultClicked(int position) {
        Struttura facility;
        BookingSummary summary = CollectionsKt.getOrNull(this.results, position);
        if (summary != null && (facility = summary.getFacility()) != null) {
            ResultsListener view = getView();
            if (view != null) {
                view.openStrutturaDetail(facility, this.flowManager.getSearchText());
            }
        }
    }

    /**
     * Nothing happens on stop; a pending load or location request is not cancelled here.
     */
    @Override
    public void onStop() {
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    /**
     * Maps at most count summaries to item layouts. take copes with shorter lists: 2 results with
     * a count of 3 give 2 items, and an empty list gives none. The capacity hint of 10 is used
     * only when the size is unknown.
     */
    private final List<StrutturaItemLayout> buildResults(List<BookingSummary> list, Coordinates coordinates, int count) {
        Iterable<BookingSummary> firstResults = CollectionsKt.take(list, count);
        ArrayList<StrutturaItemLayout> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firstResults, 10));
        for (BookingSummary strutturaPrestazoini : firstResults) {
            arrayList.add(toResultItem(strutturaPrestazoini, coordinates));
        }
        return arrayList;
    }

    /**
     * Both lifecycle hooks defer to the ViewModelLifecycle defaults; no presenter state is cleared
     * here.
     */
    @Override
    public void onCleared() {
        ResultsPresenter.Delegate.onCleared(this);
    }

    /**
     * Looks up the full price for a facility id in the flow manager's answers map. Returns null
     * when there is no map or no entry for that id.
     */
    private final Double getPrice(String id) {
        SearchRepository.Prices prices;
        HashMap<String, SearchRepository.Prices> answers = this.flowManager.getAnswers();
        if (answers == null || (prices = answers.get(id)) == null) {
            return null;
        }
        return prices.getFullPrice();
    }

    /**
     * Same lookup as getPrice, but returns the discounted price, which is passed as the item's min
     * price.
     */
    private final Double getMinPrice(String id) {
        SearchRepository.Prices prices;
        HashMap<String, SearchRepository.Prices> answers = this.flowManager.getAnswers();
        if (answers == null || (prices = answers.get(id)) == null) {
            return null;
        }
        return prices.getDiscountedPrice();
    }

    /**
     * Builds one item. Distance is set only when both the reference coordinates and the facility
     * position exist; otherwise it stays null.
     */
    private final StrutturaItemLayout toResultItem(BookingSummary strutturaPrestazoini, Coordinates coordinates) {
        Struttura facility = strutturaPrestazoini.getFacility();
        String id = facility.getId();
        String nome = facility.getNome();
        Double minPrice = getMinPrice(facility.getId());
        Double price = getPrice(facility.getId());
        String indirizzo = facility.getIndirizzoCompleto();
        List<String> prestazioniFormatted = facility.getPrestazioniFormatted();
        Double distance = null;
        if (coordinates != null) {
            Coordinates posizione = facility.getPosizione();
            if (posizione != null) {
                distance = posizione.distanceKm(coordinates);
            }
        }
        return new StrutturaItemLayout(id, nome, minPrice, price, indirizzo, prestazioniFormatted, distance, true);
    }

    /**
     * Fetches the facilities, then builds one BookingSummary per facility, in the same order, on a
     * background handler, and hands the list back through runOnMainThread. It throws at once if
     * structureModel was never wired; prestazioneModel is checked only inside the background work,
     * once per facility.
     */
    private final void loadStructures(final Function1<? super List<BookingSummary>, Unit> callback) {
        SearchRepository searchRepository = this.structureModel;
        if (searchRepository != null) {
            searchRepository.fetchSearchResults(new Function1<List<? extends Struttura>, Unit>() {
                @Override
                public Unit invoke(final List<? extends Struttura> strutture) {
                    // Pairs each struttura with its prestazioni off the main thread, then hands the list back on it
                    BackgroundExecutor.Companion.createHandler(0L, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            final List<BookingSummary> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strutture, 10));
                            for (Struttura struttura : strutture) {
                                List<Prestazione> prestazioni = ResultsPresenterImpl.this.getPrestazioneModel().getPrestazioniByIds(struttura.getPrestazioni());
                                list.add(new BookingSummary(struttura, prestazioni));
                            }
                            BackgroundExecutor.Companion.runOnMainThread(0L, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    callback.invoke(list);
                                    return Unit.INSTANCE;
                                }
                            });
                            return Unit.INSTANCE;
                        }
                    });
                    return Unit.INSTANCE;
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("strutturaModel");
            throw null;
        }
    }

    // Sorts by distance from the given position when there is one, otherwise by name
    private final List<BookingSummary> sortResults(List<BookingSummary> list, Coordinates coordinates) {
        // Example with a selection: facilities at 3 km, 1 km and with no position come back as no
        // position, 1 km, 3 km. Without a selection, names Beta, Alpha and null sort as null,
        // Alpha, Beta. Both sorts return new lists and keep equal elements in their input order.
        if (coordinates != null) {
            List<BookingSummary> sorted = CollectionsKt.sortedWith(list, new DistanceComparator(coordinates));
            if (sorted != null) {
                return sorted;
            }
        }
        return CollectionsKt.sortedWith(list, new Comparator<BookingSummary>() {
            @Override
            public final int compare(BookingSummary strutturaPrestazoini, BookingSummary strutturaPrestazoini2) {
                return ComparisonsKt.compareValues(strutturaPrestazoini.getFacility().getNome(), strutturaPrestazoini2.getFacility().getNome());
            }
        });
    }
}
