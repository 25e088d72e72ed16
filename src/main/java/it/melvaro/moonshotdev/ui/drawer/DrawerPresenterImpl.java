/*
 * Drives the navigation drawer: onMenuItemSelected records the chosen item in selectedItem and
 * asks the attached DrawerView to show the matching content fragment, the subscription screen, the
 * splash or the logout flow. Its repositories and security manager are assigned from outside
 * through DrawerPresenterInjector, and setView must be called before anything can be shown,
 * because every view call is skipped while the view is null. The home page choice depends on
 * whether remote bookings are in creation and on the current member's secondary consent. Reading a
 * repository before it is assigned throws UninitializedPropertyAccessException.
 */
package it.melvaro.moonshotdev.ui.drawer;

import android.os.Bundle;

import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.booking.DrawerListener;
import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.archivio.presenter.TuttiIDocumentiFragment;
import it.melvaro.moonshotdev.avvisi.presenter.AvvisiListaFragment;
import it.melvaro.moonshotdev.dashboard.contract.HomeDashboardFragment;
import it.melvaro.moonshotdev.ui.home.prenotazione.HomeFlussoPrenotazioneFragment;
import it.melvaro.moonshotdev.booking.search.struttura.main.StrutturaSearchFragment;
import it.melvaro.moonshotdev.navigation.session.Navigator;
import it.melvaro.moonshotdev.settings.SettingsFragment;
import it.melvaro.moonshotdev.prenotazioni.visite.PrenotazioniFragment;
import it.melvaro.moonshotdev.ui.drawer.menu.DrawerMenuFragment;
import it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale.ParlaConNoiFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DrawerPresenterImpl implements DrawerPresenter {
    /**
     * Assigned through DrawerPresenterInjector; each read first checks for null and throws
     * UninitializedPropertyAccessException when it is unset.
     */
    public transient MemberRepository aderenteModel;
    /**
     * Set through setListener; onMenuItemSelected clears it on each real change of item.
     */
    private DrawerListener listener;
    public transient PrenotazioneManager prenotazioneModel;
    public transient SecurityManager securityManager;
    public transient SearchRepository serviceModel;
    /**
     * Null until setView is called; selections made before then still change selectedItem but show
     * nothing.
     */
    private transient DrawerView view;
    /**
     * Starts at HOME, so selecting HOME before any other item only calls onFragmentReady and does
     * not show a home fragment.
     */
    private DrawerView.DrawerMenuItem selectedItem = DrawerView.DrawerMenuItem.HOME;

    /**
     * True when the booking manager counts more than zero remote bookings in creation; this
     * decides between the dashboard and the booking flow for the home page.
     */
    private final boolean hasPrenotazioni() {
        PrenotazioneManager prenotazioneManager = this.prenotazioneModel;
        if (prenotazioneManager != null) {
            return prenotazioneManager.countInCreazioneRemote() > 0;
        }
        // This call throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
        throw null;
    }

    /**
     * Returns the current member's secondary consent, or null when there is no current member or
     * the value is null; the HOME branch treats only Boolean.TRUE as set.
     */
    private final Boolean getAderenteFlag() {
        MemberRepository memberRepository = this.aderenteModel;
        if (memberRepository != null) {
            Aderente currentMember = memberRepository.getCurrentMember();
            return currentMember != null ? currentMember.getSecondaryConsent() : null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        throw null;
    }

    @Override
    public void onCleared() {
        // Delegates to the shared default in DrawerPresenterDefaults, which calls
        // ViewModelLifecycle's defaultOnCleared.
        DrawerPresenter.DrawerPresenterDefaults.onStart(this);
    }

    public void setSelectedItem(DrawerView.DrawerMenuItem drawerMenuItem) {
        this.selectedItem = drawerMenuItem;
    }

    @Override
    public Class<? extends ViewModelFragment> getFragmentClass(boolean skipDashboard) {
        if (skipDashboard) {
            return HomeFlussoPrenotazioneFragment.class;
        }
        return hasPrenotazioni() ? HomeDashboardFragment.class : HomeFlussoPrenotazioneFragment.class;
    }

    @Override
    public void onMenuItemSelected(DrawerView.DrawerMenuItem drawerMenuItem, Bundle bundle) {
        // Re-selecting the current item only notifies the host
        if (getSelectedItem() == drawerMenuItem) {
            DrawerView view = getView();
            if (view != null) {
                view.onFragmentReady();
                return;
            }
            return;
        }
        // Saved before the selection is overwritten so that the SOTTOSCRIVI branch can restore it.
        DrawerView.DrawerMenuItem previousItem = getSelectedItem();
        setSelectedItem(drawerMenuItem);
        // The listener is dropped on every real change of item, whatever the target is.
        setListener(null);
        switch (drawerMenuItem) {
            case HOME:
                // Home has three outcomes: the dashboard when bookings are in creation; otherwise
                // the booking flow with its own arguments from createArguments when secondary
                // consent is TRUE, ignoring the caller's bundle; otherwise the booking flow with
                // the caller's bundle.
                if (hasPrenotazioni()) {
                    DrawerView view2 = getView();
                    if (view2 != null) {
                        view2.showContentFragment(HomeDashboardFragment.class, bundle);
                    }
                } else if (Intrinsics.areEqual(getAderenteFlag(), Boolean.TRUE)) {
                    DrawerView view3 = getView();
                    if (view3 != null) {
                        view3.showContentFragment(HomeFlussoPrenotazioneFragment.class, HomeFlussoPrenotazioneFragment.Companion.createArguments());
                    }
                } else {
                    DrawerView view4 = getView();
                    if (view4 != null) {
                        view4.showContentFragment(HomeFlussoPrenotazioneFragment.class, bundle);
                    }
                }
                // Among items that change the selection, only HOME and LOGOUT also call
                // onFragmentReady after navigating.
                DrawerView view5 = getView();
                if (view5 != null) {
                    view5.onFragmentReady();
                    return;
                }
                return;
            case PRENOTA_UNA_VISITA:
                DrawerView view6 = getView();
                if (view6 != null) {
                    view6.showContentFragment(StrutturaSearchFragment.class, bundle);
                    return;
                }
                return;
            case LE_MIE_VISISTE:
                DrawerView view7 = getView();
                if (view7 != null) {
                    view7.showContentFragment(PrenotazioniFragment.class, bundle);
                    return;
                }
                return;
            case ARCHIVIO:
                DrawerView view8 = getView();
                if (view8 != null) {
                    view8.showContentFragment(TuttiIDocumentiFragment.class, bundle);
                    return;
                }
                return;
            case AVVISI:
                DrawerView view9 = getView();
                if (view9 != null) {
                    view9.showContentFragment(AvvisiListaFragment.class, bundle);
                    return;
                }
                return;
            case SOTTOSCRIVI:
                // Subscription is not a content page, so the selection is reset to the item whose
                // page is still shown before showing it.
                setSelectedItem(previousItem);
                DrawerView view10 = getView();
                if (view10 != null) {
                    view10.showSubscription();
                    return;
                }
                return;
            case PARLA_CON_NOI:
                DrawerView view11 = getView();
                if (view11 != null) {
                    view11.showContentFragment(ParlaConNoiFragment.class, bundle);
                    return;
                }
                return;
            case IMPOSTAZIONIEPRIVACY:
                DrawerView view12 = getView();
                if (view12 != null) {
                    view12.showContentFragment(SettingsFragment.class, bundle);
                    return;
                }
                return;
            case ENTRA:
                DrawerView view13 = getView();
                if (view13 != null) {
                    // ENTRA stays as selectedItem even though it leads to the splash screen rather
                    // than a content page.
                    Navigator.NavigatorKt.goToSplash(view13, false);
                    return;
                }
                return;
            case LOGOUT:
                // An unset securityManager throws here, before anything is logged out or shown.
                SecurityManager securityManager = this.securityManager;
                if (securityManager != null) {
                    // Logout happens before the current member is read, so goToLogout gets whatever
                    // service the repository still holds afterwards, or null.
                    securityManager.logout();
                    // If aderenteModel is unset, this path throws only when a view is attached,
                    // and by then logout has already run.
                    Navigator view14 = getView();
                    if (view14 != null) {
                        MemberRepository memberRepository = this.aderenteModel;
                        if (memberRepository != null) {
                            Aderente currentMember = memberRepository.getCurrentMember();
                            view14.goToLogout(currentMember != null ? currentMember.getService() : null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                            throw null;
                        }
                    }
                    DrawerView view15 = getView();
                    if (view15 != null) {
                        view15.onFragmentReady();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("securityManger");
                throw null;
            // PROFILO has no branch; it still becomes selectedItem and clears the listener, but
            // nothing is shown.
            default:
                return;
        }
    }

    @Override
    public Class<? extends ViewModelFragment> getDefaultFragmentClass() {
        // A fixed answer that does not depend on login or member state.
        return DrawerMenuFragment.class;
    }

    @Override
    public boolean hasAderenteCode() {
        // True only when the backend id is non-null and has a non-whitespace character; null,
        // empty and blank ids all give false.
        MemberRepository memberRepository = this.aderenteModel;
        if (memberRepository != null) {
            String backendId = memberRepository.getBackendId();
            return !(backendId == null || StringsKt.isBlank(backendId));
        }
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        throw null;
    }

    @Override
    public boolean isUserLogged() {
        SecurityManager securityManager = this.securityManager;
        if (securityManager != null) {
            return securityManager.isLoggedIn();
        }
        Intrinsics.throwUninitializedPropertyAccessException("securityManager");
        throw null;
    }

    public DrawerView.DrawerMenuItem getSelectedItem() {
        return this.selectedItem;
    }

    public DrawerView getView() {
        return this.view;
    }

    @Override
    public boolean isMenuEnabled() {
        // Uses the shared default, which always returns true.
        return DrawerPresenter.DrawerPresenterDefaults.isMenuEnabled(this);
    }

    @Override
    public void onPrepare() {
        // Delegates to the shared default, which calls ViewModelLifecycle's defaultOnPrepare.
        DrawerPresenter.DrawerPresenterDefaults.onStop(this);
    }

    public void setListener(DrawerListener drawerListener) {
        this.listener = drawerListener;
    }

    /**
     * A missing member or a null consent reads as false.
     */
    @Override
    public boolean hasThirdConsent() {
        MemberRepository memberRepository = this.aderenteModel;
        if (memberRepository != null) {
            Aderente currentMember = memberRepository.getCurrentMember();
            Boolean valueOf = currentMember != null ? currentMember.getThirdConsent() : null;
            if (valueOf != null) {
                return valueOf.booleanValue();
            }
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        throw null;
    }

    @Override
    public boolean isAderenteActive() {
        MemberRepository memberRepository = this.aderenteModel;
        if (memberRepository != null) {
            // The result comes straight from the repository's isBusy, with no member lookup.
            return memberRepository.isBusy();
        }
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        throw null;
    }

    @Override
    public void setView(DrawerView drawerView) {
        this.view = drawerView;
    }

    /**
     * Gives the same value as getAderenteFlag, with null mapped to false.
     */
    @Override
    public boolean hasSecondaryConsent() {
        MemberRepository memberRepository = this.aderenteModel;
        if (memberRepository != null) {
            Aderente currentMember = memberRepository.getCurrentMember();
            Boolean valueOf = currentMember != null ? currentMember.getSecondaryConsent() : null;
            if (valueOf != null) {
                return valueOf.booleanValue();
            }
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
        throw null;
    }
}
