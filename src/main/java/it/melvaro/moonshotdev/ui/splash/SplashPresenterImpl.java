/*
 * Decides where the splash screen sends the user and drives the SplashView to get there. routeUser
 * is the entry point: it checks login and the stored member, resolves a contract for one service
 * type, then hands off to handleUpgradeCheck. That either starts post-login initialization and
 * waits, or shows the recorded destination at once. Callers record the destination beforehand with
 * goToHome or goToPrenotazioneDetail, and every view call is skipped while no view is set.
 */
package it.melvaro.moonshotdev.ui.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.errors.entity.EntityException;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.utils.AppUpgradeStatusManager;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

public final class SplashPresenterImpl implements SplashPresenter {

    /**
     * Public so SplashPresenterInjector can assign them; routeUser and its helpers dereference
     * them without null checks, so they must be set before routing.
     */
    transient public MemberRepository aderenteModel;
    transient public AppConfiguration configuration;
    transient public AdherentRepository extraCaptiveModel;
    transient public PrestazioneRepository2 provinceModel;
    transient public PrenotazioneManager sessionModel;
    transient public SecurityManager securityManager;
    transient public AppUpgradeStatusManager appUpgradeStatusManager;
    private transient SplashView view;

    /**
     * Defaults to HOME, so a presenter nobody redirects shows home and can skip the initialization
     * wait.
     */
    private SplashDestination currentDestination = SplashDestination.HOME;
    /**
     * Read only when the destination is PRENOTAZIONE.
     */
    private String prenotazioneId;
    /**
     * Counts GE002 replies for the life of this instance; it is only ever incremented, so repeated
     * routeUser calls keep counting up.
     */
    private int retryCount;

    @Override
    public void goToPrenotazioneDetail(String prenotazioneId) {
        timber.log.Timber.d("(!) setGoToPrenotazioneDetailWhenInitialized");
        // Only records the request; the detail opens when showDestination later runs. Choosing
        // PRENOTAZIONE also makes isUpgradeRequired return true.
        this.currentDestination = SplashDestination.PRENOTAZIONE;
        this.prenotazioneId = prenotazioneId;
    }

    @Override
    public void goToHome() {
        this.currentDestination = SplashDestination.HOME;
    }

    private boolean hasAderente() {
        return aderenteModel.getCurrentMember() != null;
    }

    /**
     * Returns false only when a member exists, the destination is HOME and the install state is
     * NOTHING_CHANGED; for example, no member or a pending PRENOTAZIONE yields true and so the
     * initialization wait.
     */
    private boolean isUpgradeRequired() {
        if (hasAderente()) {
            if (!(this.currentDestination == SplashDestination.AVVISI || this.currentDestination == SplashDestination.PRENOTAZIONE) && this.appUpgradeStatusManager.getInstallState() == AppUpgradeStatusManager.UpgradeStatus.NOTHING_CHANGED) {
                return false;
            }
        }
        return true;
    }

    private void showDestination(SplashDestination currentDestination) {
        if (this.view != null) {
            // A null destination falls back to home.
            if (currentDestination == null) {
                this.view.showHome();
            } else {
                switch (currentDestination) {
                    case HOME:
                        this.view.showHome();
                        break;
                    case AVVISI:
                        this.view.showAvvisi();
                        break;
                    case PRENOTAZIONE:
                        // Copied to a local so the check and the call use the same value; with no
                        // id nothing is shown.
                        String prenotazioneId = this.prenotazioneId;
                        if (prenotazioneId != null)
                            this.view.showPrenotazione(prenotazioneId);
                        break;
                }
            }
        }
    }

    @Override
    public boolean isLoading() {
        return SplashPresenterDefaults.isLoadingDefault(this);
    }

    @Override
    public boolean isOnboardingComplete() {
        // With no stored member onboarding counts as complete; otherwise it follows the member's
        // isIspAccountHolder flag.
        Aderente aderente = this.aderenteModel.getCurrentMember();
        if (aderente != null)
            return aderente.isIspAccountHolder();
        else
            return true;
    }

    @Override
    public void handleUpgradeCheck() {
        if (isUpgradeRequired()) {
            if (this.view != null) {
                this.view.setLoadingVisible(true);
                // The destination is shown when the initialization broadcast comes back.
                this.view.startPostLoginInitialization(true);
            }
        } else {
            // No wait is needed: the loader is hidden, initialization starts without listening for
            // a result, and the destination is shown immediately.
            if (this.view != null) {
                this.view.setLoadingVisible(false);
                this.view.startPostLoginInitialization(false);
            }

            showDestination(this.currentDestination);
        }
    }

    @Override
    public void refreshDestination() {
        // Shows the recorded destination without repeating the upgrade check.
        showDestination(this.currentDestination);
    }

    @Override
    public void routeUser() {
        // Logged-out users get a services refresh and then the empty state; logged-in users branch
        // on the stored member's service.
        boolean isAuthenticated = securityManager.isLoggedIn();

        if (isAuthenticated) {
            Aderente currentAderente = this.aderenteModel.getCurrentMember();
            // Logged in but with no stored member there is nothing to route, so the empty state is
            // shown.
            if (currentAderente == null) {
                if (this.view != null)
                    this.view.showEmptyState();
            } else {
                // Only XME_FARMACIA members need the contract resolved first; CORRENTISTA_ISP goes
                // straight to the upgrade check and any other service is reported unsupported.
                if (currentAderente.getService() == Aderente.Service.XME_FARMACIA) {
                    if (this.view != null) {
                        this.view.showProgress();
                    }
                    resolveCaptiveContract(currentAderente, (contractAderente, error) -> {
                        if (error == null) {
                            // On success routing continues directly from the callback, without the
                            // main-thread post used for errors.
                            handleUpgradeCheck();
                        } else {
                            // Errors are handled on the main thread with no delay, since every
                            // branch touches the view.
                            BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
                                // The exception carries the member to show in the contract error.
                                if (error instanceof EntityException) {
                                    if (this.view != null)
                                        this.view.showContractError(((EntityException) error).getEntity());
                                } else if (error instanceof ErrorCodeException) {
                                    // Only GE001 and GE002 are handled; any other code shows
                                    // nothing.
                                    switch (((ErrorCodeException) error).getCode()) {
                                        case "GE001":
                                            // Shows the error description in a dialog with only a
                                            // close button.
                                            PopupConfig popupConfig = new PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, ((ErrorCodeException) error).getDescription(), null, null, null, null, null, 8051, null);
                                            if (this.view != null)
                                                this.view.showDialog(popupConfig, "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER");
                                            break;
                                        case "GE002":
                                            // Replies below the maximum offer retry, the reply
                                            // reaching it closes and logs out, and later replies
                                            // show nothing.
                                            retryCount++;
                                            // With a maximum of 3, replies 1 and 2 show the retry
                                            // dialog, reply 3 shows the close dialog and logs out,
                                            // and reply 4 onward shows nothing. A maximum of 0 or
                                            // less matches neither branch, so nothing is ever
                                            // shown.
                                            if (retryCount < this.configuration.getMaxRetries()) {
                                                popupConfig = new PopupConfig(null, null, R.drawable.logogreenpharma, R.string.riprovaBtn, R.string.close, false, null, ((ErrorCodeException) error).getDescription(), null, null, null, null, null, 8035, null);
                                                if (this.view != null)
                                                    this.view.showDialog(popupConfig, "CONTRACT_PENDING_IDENTIFIER");
                                            } else if (retryCount == this.configuration.getMaxRetries()) {
                                                popupConfig = new PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, ((ErrorCodeException) error).getDescription(), null, null, null, null, null, 8051, null);
                                                if (this.view != null)
                                                    this.view.showDialog(popupConfig, "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER");
                                                // Logout runs even when no view is attached to show
                                                // the dialog.
                                                securityManager.logout();
                                            }
                                            break;
                                    }
                                } else {
                                    // Any other Throwable ends on the empty state.
                                    if (this.view != null)
                                        this.view.showEmptyState();
                                }
                                return Unit.INSTANCE;
                            });
                        }
                        return Unit.INSTANCE;
                    });
                } else if (currentAderente.getService() == Aderente.Service.CORRENTISTA_ISP) {
                    handleUpgradeCheck();
                } else {
                    if (this.view != null)
                        this.view.showUnsupportedUser();
                }
            }
        } else {
            // The result and the error are both ignored; the empty state is shown whenever the
            // callback runs.
            this.provinceModel.refreshPrestazioni((provinces, throwable) -> {
                if (this.view != null)
                    this.view.showEmptyState();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onCleared() {
        SplashPresenterDefaults.onClearedDefault(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public void setView(SplashView view) {
        this.view = view;
    }

    public SplashView getView() {
        return view;
    }

    public final MemberRepository getAderenteModel() {
        return aderenteModel;
    }

    public final AppConfiguration getConfiguration() {
        return configuration;
    }

    public final SecurityManager getSecurityManager() {
        return securityManager;
    }

    //region Private

    private void resolveCaptiveContract(Aderente contractCurrentAderente, Function2<? super Aderente, ? super Throwable, Unit> onResolveContract) {
        // Loads the stored contract and saves the member together with it; only if that succeeds
        // is the member from the response stored through aderenteModel. The callback gets either
        // the saved member with a null error, or null with the error of whichever step failed.
        ExtraCaptiveContract contractCurrentExtraCaptiveContract = this.extraCaptiveModel.loadContract();

        // mask 4: the third argument takes its default value
        AdherentRepository.saveAdherentWithContract$default(this.extraCaptiveModel, contractCurrentAderente, contractCurrentExtraCaptiveContract, null, (Function2<AderenteResponse, Throwable, Unit>) (response, contractError) -> {
            if (contractError == null) {

                // A null response passes a null member on to saveMember.
                this.aderenteModel.saveMember(response != null ? response.getAderente() : null, (aderenteToSave, saveError) -> {
                    if (saveError == null) {
                        onResolveContract.invoke(aderenteToSave, null);
                    } else {
                        onResolveContract.invoke(null, saveError);
                    }
                    return Unit.INSTANCE;
                });
            } else {
                onResolveContract.invoke(null, contractError);
            }
            return Unit.INSTANCE;
        }, 4, null);
    }

    //endregion
}
