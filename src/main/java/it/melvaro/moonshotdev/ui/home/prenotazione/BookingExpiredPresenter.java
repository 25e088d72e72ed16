/*
 * Drives the booking customization step when a saved booking may have expired.
 * BookingExpiredPresenterBinder injects the repositories through public fields, and attachView
 * sets the view. The repository getters throw while a repository is unset, and every view call is
 * skipped when no view is attached. showNextStep shows loading and observes the booking in
 * creation, passing it to PrenotazioneResultCallback, which fetches error messages;
 * ErrorDisplayAction then updates the view on the main thread. refresh observes the same booking
 * and clears the selection when the booking is missing or its save has expired.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

public final class BookingExpiredPresenter implements CustomizationStepView {

    /**
     * Set by attachView and possibly null; each use reads it again through getView and checks it
     * for null.
     */
    private transient CustomizationView view;

    public transient SearchRepository structureModel;

    public transient PrenotazioneManager bookingModel;

    public transient MemberRepository memberModel;

    private final CustomizationFlowManager flowManager;

    /**
     * Built once per presenter and shared with ErrorDisplayAction and RetryAction through the
     * static accessor, so both show the same expired-booking dialog.
     */
    private final PopupConfig expiredDialog;

    public BookingExpiredPresenter(CustomizationFlowManager flowManager) {
        super();
        Intrinsics.checkNotNullParameter(flowManager, "flowManager");

        this.flowManager = flowManager;
        this.expiredDialog =
                new PopupConfig(
                        R.string.home_dashboard_prenotazione_scaduta_message_title,
                        R.string.home_dashboard_prenotazione_scaduta_message_description,
                        R.drawable.icn_info_grey,
                        R.string.ok,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        8160,
                        null);
    }

    /**
     * Static accessor that lets the helper callback classes in this package read the private
     * expiredDialog.
     */
    public static final PopupConfig access$getExpiredDialog$p(BookingExpiredPresenter presenter) {
        return presenter.expiredDialog;
    }

    @Override
    public void onCleared() {
        CustomizationStepView.DefaultImpls.defaultOnCleared(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public CustomizationFlowManager getFlowManager() {
        return this.flowManager;
    }

    public CustomizationView getView() {
        return this.view;
    }

    @Override
    public void attachView(CustomizationView value) {
        this.view = value;
    }

    @Override
    public boolean isAdherent() {
        Aderente aderente = getMemberModel().getCurrentMember();
        // With no current member this returns true, the same result as for an account holder.
        return aderente != null ? aderente.isIspAccountHolder() : true;
    }

    public final MemberRepository getMemberModel() {
        MemberRepository memberRepository = this.memberModel;
        if (memberRepository != null) {
            return memberRepository;
        }
        // This call always throws; the throw null after it only satisfies Java flow analysis.
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        throw null;
    }

    public final PrenotazioneManager getBookingModel() {
        PrenotazioneManager prenotazioneManager = this.bookingModel;
        if (prenotazioneManager != null) {
            return prenotazioneManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
        throw null;
    }

    @Override
    public int getStepIndex() {
        // The step index is the number of bookings currently in creation, as counted by the
        // booking manager.
        return getBookingModel().countInCreazione();
    }

    @Override
    public void setLoading(boolean action) {
        // The flag is passed to the flow manager as its adherent setting, and the flow then
        // restarts at the first initial fragment; an empty list or a missing view shows nothing.
        getFlowManager().setAdherent(action);
        ViewModelFragment firstStep = CollectionsKt.firstOrNull(getFlowManager().getInitialFragments());
        if (firstStep != null) {
            CustomizationView view = getView();
            if (view != null) {
                view.showFragment(firstStep);
            }
        }
    }

    @Override
    public void refresh() {
        PrenotazioneManager prenotazioneManager = this.bookingModel;
        if (prenotazioneManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
            throw null;
        }

        // Kotlin Lambda of arity 1; invoke forwards each observed booking to onRefreshResult.
        final class RefreshCallback extends Lambda<Unit> implements Function1<Prenotazione, Unit> {
            RefreshCallback() {
                super(1);
            }

            public final void onRefreshResult(Prenotazione prenotazione) {
                // With no booking in creation, only the selection is cleared.
                if (prenotazione == null) {
                    CustomizationView customizationView = BookingExpiredPresenter.this.getView();
                    if (customizationView != null) {
                        customizationView.clearSelection();
                    }
                } else if (prenotazione.getSalvataggioScaduto()) {
                    // An expired save is removed from the booking manager before the selection is
                    // cleared, so the view resets after the invalid entry is gone. A booking that
                    // is present and not expired leaves the view untouched.
                    BookingExpiredPresenter.this.getBookingModel().removeInvalidPrenotazioni();
                    CustomizationView customizationView = BookingExpiredPresenter.this.getView();
                    if (customizationView != null) {
                        customizationView.clearSelection();
                    }
                }
            }

            @Override
            public Unit invoke(Prenotazione p1) {
                onRefreshResult(p1);
                return Unit.INSTANCE;
            }
        }

        prenotazioneManager.observeInCreazione(new RefreshCallback());
    }

    @Override
    public void showNextStep() {
        CustomizationView customizationView = getView();
        if (customizationView != null) {
            // Loading is shown before observing the booking, and ErrorDisplayAction turns it off
            // again on every path where a view is attached.
            CustomizationView.DefaultImpls.setLoading$default(customizationView, true, null, 2, null);
        }

        PrenotazioneManager prenotazioneManager = this.bookingModel;
        if (prenotazioneManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
            throw null;
        }

        // The observed booking goes to PrenotazioneResultCallback, which fetches error messages
        // before anything is shown.
        prenotazioneManager.observeInCreazione(new PrenotazioneResultCallback(this));
    }

    /**
     * RetryAction uses this to find a booking's structure; it throws if no search repository was
     * injected.
     */
    public final SearchRepository getStructureModel() {
        SearchRepository structureRepository = this.structureModel;
        if (structureRepository != null)
            return structureRepository;
        else {
            Intrinsics.throwUninitializedPropertyAccessException("strutturaModel");
            throw null;
        }
    }
}
