/*
 * Declares the contract of the navigation drawer's presenter: which fragment opens first and which
 * one serves as the home page, the member and login checks the menu uses, and handling of menu
 * selections for a DrawerView given through setView. DrawerPresenterDefaults holds static bodies
 * that implementations call for lifecycle hooks, menu enabling and the optional-bundle form of
 * onMenuItemSelected.
 */
package it.melvaro.moonshotdev.ui.drawer;

import android.os.Bundle;

import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface DrawerPresenter extends ViewModelLifecycle {
    Class<? extends ViewModelFragment> getDefaultFragmentClass();

    /**
     * Returns the fragment class for the home page; skipDashboard asks to bypass the dashboard
     * choice.
     */
    Class<? extends ViewModelFragment> getFragmentClass(boolean skipDashboard);

    boolean hasAderenteCode();

    boolean isUserLogged();

    boolean isAderenteActive();

    boolean hasSecondaryConsent();

    boolean hasThirdConsent();

    boolean isMenuEnabled();

    void onMenuItemSelected(DrawerView.DrawerMenuItem drawerMenuItem, Bundle bundle);

    void setView(DrawerView drawerView);

    public static final class DrawerPresenterDefaults {
        public static void onStart(DrawerPresenter drawerPresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(drawerPresenter);
        }

        public static boolean isMenuEnabled(DrawerPresenter drawerPresenter) {
            return true;
        }

        // Kotlin default-argument bridge: bit 2 of the mask means the bundle was omitted
        public static void onMenuItemSelected(DrawerPresenter drawerPresenter, DrawerView.DrawerMenuItem drawerMenuItem, Bundle bundle, int mask, Object handler) {
            // Only a null handler is accepted; otherwise the UnsupportedOperationException below
            // is thrown. Example: mask 2 with any bundle forwards null in place of that bundle.
            if (handler == null) {
                if ((mask & 2) != 0) {
                    bundle = null;
                }
                drawerPresenter.onMenuItemSelected(drawerMenuItem, bundle);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selected");
        }

        public static void onStop(DrawerPresenter drawerPresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnPrepare(drawerPresenter);
        }
    }
}
