/*
 * Presents one Struttura to an attached StrutturaDetailView and derives the screen's texts, image
 * title, tags and distance/address section from it. The five public transient fields are filled
 * through StrutturaDetailFieldInjector, and reading one before it is set throws. onRetry fetches
 * the struttura again through strutturaModel, replaces the held copy, refreshes the view and then
 * asks locationManager for the user position to fill in the distance. When not read-only, onCancel
 * checks the current aderente and the busy state, then calls fetchErrorMessages and fetchMembers
 * in sequence before showing the struttura with the label. Every asynchronous callback is moved to
 * the main thread with zero delay, and the view is read again each time because it may be null.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.errors.messages.MessagesException;
import it.melvaro.moonshotdev.errors.network.BaseNetworkException;
import it.melvaro.moonshotdev.core.LocationManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.SensorManager2;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.navigation.ValueHolder;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.DistanceAddress;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.ImageTitle;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotprod.R;

import java.util.List;
import java.util.Set;

public final class StrutturaDetailPresenter2 implements StrutturaDetailPresenter {

    /**
     * Null until injected; getAderenteModel and the inline checks in onCancel throw
     * UninitializedPropertyAccessException while it is unset.
     */
    public transient MemberRepository aderenteModel;

    public transient SearchRepository strutturaModel;

    public transient PermissionManager networkManager;

    public transient SensorManager2 sessionManager;

    public transient LocationManager locationManager;

    /**
     * Chooses the onCancel path (close, or the member checks), the button text from getPageSize
     * and the isFavorite result.
     */
    private final boolean readOnly;
    /**
     * Only passed on to showStruttura at the end of a successful onCancel flow.
     */
    private final String label;

    /**
     * May be null, so every view call below is guarded and simply skipped without a view.
     */
    private transient StrutturaDetailView view;

    /**
     * Set at construction and replaced only by a successful onRetry fetch.
     */
    private Struttura struttura;

    /**
     * Null until the location callback in onRetry runs; while it is null, getDefaultSection leaves
     * the distance empty.
     */
    private Coordinates userLocation;

    public StrutturaDetailPresenter2(
            final boolean readOnly,
            final String label2,
            final Struttura struttura
    ) {
        this.readOnly = readOnly;
        this.label = label2;
        this.struttura = struttura;
        // The check runs after the assignments, so a null struttura still makes the constructor
        // throw NullPointerException.
        Intrinsics.checkNotNullParameter(struttura, "struttura");
    }

    /**
     * Throws with the property name instead of returning null when the repository was never
     * injected.
     */
    public final MemberRepository getAderenteModel() {
        MemberRepository aderenteModel2 = this.aderenteModel;
        if (aderenteModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        return aderenteModel2;
    }

    public final LocationManager getLocationManager() {
        LocationManager locationManager2 = this.locationManager;
        if (locationManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
        return locationManager2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getPageSize() {
        // Returns a string resource id: struttura_detail_chiudi when read-only, otherwise
        // all_reserve.
        return this.readOnly ? R.string.struttura_detail_chiudi : R.string.all_reserve;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFavorite() {
        return !this.readOnly;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEditable() {
        // True only when the servizi erogati collection has at least one entry; an empty one gives
        // false.
        return !this.struttura.getServiziErogati().isEmpty();
    }

    /**
     * Private read-only id to display in <code>title-bar</code>.
     */
    private final int titleResId = R.string.structure_detail_title;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTitleRes() {
        return this.titleResId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImageTitle getSection() {
        String immagineUrl = this.struttura.getImmagineUrl();
        // A null image URL gives a null holder, not a holder wrapping null.
        ValueHolder _immagineHolder = (immagineUrl != null) ? new ValueHolder(immagineUrl) : null;
        return new ImageTitle(_immagineHolder, this.struttura.getNome());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTitle() {
        String descrizione = this.struttura.getDescrizione();
        // A null description is replaced by fixed Italian text; an empty string is returned
        // unchanged.
        return descrizione == null ? "Nessuna descrizione per questa struttura" : descrizione;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getTags() {
        return this.struttura.getPrestazioniFormatted();
    }

    /**
     * Builds the section with distance and address of the current <code>struttura</code>.
     * The distance is left empty while the user location or the struttura position is unknown.
     *
     * @return the section with distance and address
     */
    @Override
    public DistanceAddress getDefaultSection() {
        // Stays null unless both the user location and the struttura position are known; the
        // double from distanceKm is narrowed to float and boxed.
        Float distance2 = null;
        Coordinates coords = this.userLocation;
        if (coords != null) {
            Coordinates it = this.struttura.getPosizione();
            if (it != null) {
                distance2 = (float) it.distanceKm(coords);
            }
        }
        return new DistanceAddress(distance2, this.struttura.getIndirizzoCompleto());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachView(StrutturaDetailView view2) {
        this.view = view2;
    }

    public StrutturaDetailView getView() {
        return this.view;
    }

    @Override
    public void onPrepare() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCleared() {
        // Delegates to the interface's default onDetach.
        StrutturaDetailPresenter.DefaultImpls.onDetach(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reload() {
        StrutturaDetailView view2 = this.getView();
        if (view2 != null) {
            // Shows the held struttura again without fetching; it does nothing when no view is
            // attached.
            view2.showDetails(this.struttura);
            return;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLoading() {
        return StrutturaDetailPresenter.DefaultImpls.isEditable(this);
    }

    /**
     * Fetches the struttura details again; on success refreshes the view
     * and then the distance from the user location.
     */
    @Override
    public void onRetry() {
        // Content is disabled before the request and enabled again in the callback, whatever its
        // outcome.
        StrutturaDetailView view2 = this.getView();
        if (view2 != null) {
            // Both view updates happen before the request, and content is re-enabled in the
            // callback whatever the outcome.
            view2.setRefreshing(false);
        }
        LoadingHost view3 = this.getView();
        if (view3 != null) {
            view3.setContentEnabled(false);
        }
        SearchRepository strutturaModel2 = this.strutturaModel;
        // Checked inline instead of through a getter, with the same exception when not injected.
        if (strutturaModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strutturaModel");
            throw null;
        }
        String idSede = this.struttura.getIdSede();
        // The result may arrive on another thread, so handling is posted to the main thread with
        // zero delay.
        strutturaModel2.requestStructureDetail(this.struttura.getIdStruttura(), idSede, (result, error) -> {
            BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                LoadingHost host = this.getView();
                if (host != null) {
                    host.setContentEnabled(true);
                }
                // Success needs both a null error and a non-null result; a null result without an
                // error also reaches the error popup.
                if (error == null && result != null) {
                    this.struttura = result;
                    StrutturaDetailView view4 = this.getView();
                    if (view4 != null) {
                        view4.setRefreshing(true);
                    }
                    StrutturaDetailView view5 = this.getView();
                    if (view5 != null) {
                        view5.onRefresh();
                    }
                    // The distance section is updated once the user location is known
                    this.getLocationManager().requestLocation(5000L, true,
                            (coords, locationError) -> {
                                // Coordinates are stored whatever locationError holds, so a null
                                // coords leaves the section without a distance.
                                this.userLocation = coords;
                                StrutturaDetailView view6 = this.getView();
                                if (view6 != null) {
                                    view6.showSection(this.getDefaultSection());
                                }
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                }
                // Reached when the fetch failed or returned no struttura.
                this.showUnableToFetchError();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        StrutturaDetailView view2 = this.getView();
        if (view2 != null) {
            // Resuming, stopping and pausing all close the attached view.
            view2.close();
            return;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        StrutturaDetailView view2 = this.getView();
        if (view2 != null) {
            view2.close();
            return;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        StrutturaDetailView view2 = this.getView();
        if (view2 != null) {
            view2.close();
            return;
        }
    }

    /**
     * Closes the view in read-only mode; otherwise checks the current aderente
     * and, when allowed, loads the aderenti before opening the reservation.
     */
    @Override
    public void onCancel() {
        // Read-only mode only closes the view, with no member check or request.
        if (this.readOnly) {
            StrutturaDetailView view2 = this.getView();
            if (view2 != null) {
                view2.close();
                return;
            }
            return;
        }
        MemberRepository aderenteModel2 = this.aderenteModel;
        if (aderenteModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        Aderente aderente = aderenteModel2.getCurrentMember();
        // A missing member or a null consent is not TRUE, so the flow goes on to the busy check.
        Boolean secondaryConsent = aderente != null ? aderente.getSecondaryConsent() : null;

        // areEqual handles null, so only an explicit TRUE shows the error.
        if (Intrinsics.areEqual(secondaryConsent, Boolean.TRUE)) {
            StrutturaDetailView view3 = this.getView();
            if (view3 != null) {
                view3.showError();
                return;
            }
            return;
        }
        MemberRepository aderenteModel3 = this.aderenteModel;
        if (aderenteModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        // A busy repository only calls hideFilter and returns before the loading animation starts.
        if (aderenteModel3.isBusy()) {
            StrutturaDetailView view4 = this.getView();
            if (view4 != null) {
                view4.hideFilter();
                return;
            }
            return;
        }
        StrutturaDetailView view5 = this.getView();
        if (view5 != null) {
            // Each callback path below turns this animation off: the error branch at once, the
            // success branch after fetchMembers returns.
            LoadingHost.LoadingHostHelper.animateLoading(view5, true, null);
        }
        MemberRepository aderenteModel4 = this.aderenteModel;
        if (aderenteModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        // A null error means that no blocking message exists and the member list can be loaded.
        aderenteModel4.fetchErrorMessages(error -> {
            BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                if (error != null) {
                    StrutturaDetailView view6 = this.getView();
                    if (view6 != null) {
                        LoadingHost.LoadingHostHelper.animateLoading(view6, false, null);
                    }
                    if (error instanceof MessagesException) {
                        // Only the first message of the request error is shown
                        Set<String> keys = ((MessagesException) error).getMessages().keySet();
                        // firstOrNull gives null for an empty key set, and the message is then
                        // empty. For example, messages {"E1" → "Pagamento"} show "Pagamento",
                        // while a null value for the first key shows "null".
                        String firstKey = CollectionsKt.firstOrNull(keys);
                        String message = firstKey != null
                                ? String.valueOf(((MessagesException) error).getMessages().get(firstKey))
                                : "";
                        // Popup with error title, attention icon, close button and the extracted
                        // message as text.
                        PopupConfig popupConfig = new PopupConfig(
                                Integer.valueOf(R.string.error),
                                null,
                                Integer.valueOf(R.drawable.icn_attention_modal),
                                R.string.close, null, false, null, message,
                                null, null, null, null, null, 8050, null
                        );
                        StrutturaDetailView view7 = this.getView();
                        if (view7 != null) {
                            view7.showDialog(popupConfig, "LOGIN_ISP_ERROR_POPUP_IDENTIFIER");
                        }
                    } else if (error instanceof BaseNetworkException) {
                        StrutturaDetailView view7 = this.getView();
                        if (view7 != null) {
                            view7.showDialog(PopupConfig.Companion.networkErrorPopup(),
                                    "NETWORK_ERROR_POPUP_IDENTIFIER");
                        }
                    } else {
                        // Any other error type is shown as the unpaid position popup.
                        StrutturaDetailView view7 = this.getView();
                        if (view7 != null) {
                            view7.showDialog(PopupConfig.Companion.unpaidPositionPopup(),
                                    "PAYMENT_STATUS_INSOLUTO_ERROR_POPUP_IDENTIFIER");
                        }
                    }
                } else {
                    // Starts only after fetchErrorMessages succeeded, and ends the loading
                    // animation on both outcomes.
                    this.getAderenteModel().fetchMembers(false, (aderenti, loadError) -> {
                        BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                            StrutturaDetailView view8 = this.getView();
                            if (view8 != null) {
                                LoadingHost.LoadingHostHelper.animateLoading(view8, false, null);
                            }
                            if (loadError != null) {
                                StrutturaDetailView view9 = this.getView();
                                if (view9 != null) {
                                    // A member load error calls showProgress instead of opening
                                    // the struttura.
                                    view9.showProgress();
                                }
                            } else {
                                StrutturaDetailView view9 = this.getView();
                                if (view9 != null) {
                                    // Success opens the held struttura with the constructor label;
                                    // the middle argument is always null here.
                                    view9.showStruttura(this.struttura, null, this.label);
                                }
                            }
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows a popup telling that the struttura could not be fetched.
     */
    private final void showUnableToFetchError() {
        // Error popup with title, fixed fetch-failure message resource, attention icon and an OK
        // button.
        PopupConfig popupConfig = new PopupConfig(
                Integer.valueOf(R.string.error),
                Integer.valueOf(R.string.struttura_detail_unable_to_fetch_struttura_error),
                Integer.valueOf(R.drawable.icn_attention_modal),
                R.string.ok, null, false, null, null, null, null,
                null, null, null, 8176, null
        );
        StrutturaDetailView view2 = this.getView();
        if (view2 != null) {
            // The identifier string is passed with the popup, as in the other showDialog calls.
            view2.showDialog(popupConfig, "UNABLE_TO_FETCH_STRUTTURA_ERROR_POPUP_IDENTIFIER");
            return;
        }
    }
}
