/*
 * Defines the screen that hosts the navigation drawer, combining navigation hosting, a toolbar
 * host and the Navigator with menu selection, presenter access and a subscription screen.
 * DrawerViewDefaults holds static bodies that implementations forward to, each passing the view to
 * a NavigationHost.NavigationHostHelper or Navigator.NavigatorKt function, so drawer setup, toggle
 * syncing, content replacement and session navigation share one implementation.
 */
package it.melvaro.moonshotdev.ui.drawer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import it.melvaro.NavigationHost;
import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.navigation.session.Navigator;

public interface DrawerView extends NavigationHost, ToolbarHost, Navigator {

    /**
     * DrawerPresenterImpl switches on these entries; SOTTOSCRIVI, ENTRA and LOGOUT lead to a
     * screen or flow rather than a content fragment, and PROFILO has no branch there.
     */
    public enum DrawerMenuItem {
        PROFILO,
        AVVISI,
        ARCHIVIO,
        HOME,
        PRENOTA_UNA_VISITA,
        LE_MIE_VISISTE,
        PARLA_CON_NOI,
        SOTTOSCRIVI,
        IMPOSTAZIONIEPRIVACY,
        ENTRA,
        LOGOUT
    }

    void selectMenuItem(DrawerMenuItem drawerMenuItem);

    DrawerPresenter getPresenter();

    void showSubscription();

    public static final class DrawerViewDefaults {
        /**
         * Hands the activity and the saved-state bundle to the helper that sets up the drawer.
         */
        public static void onActivityCreated(DrawerView drawerView, AppCompatActivity activity, Bundle bundle) {
            NavigationHost.NavigationHostHelper.setupDrawer(drawerView, activity, bundle);
        }

        public static boolean isDrawerOpen(DrawerView drawerView) {
            return NavigationHost.NavigationHostHelper.isDrawerOpen(drawerView);
        }

        /**
         * Forwards configuration changes to the helper that handles the drawer toggle.
         */
        public static void applyConfiguration(DrawerView drawerView, Configuration configuration) {
            NavigationHost.NavigationHostHelper.onConfigChangedToggle(drawerView, configuration);
        }

        public static boolean onMenuItemSelected(DrawerView drawerView, MenuItem menuItem) {
            return NavigationHost.NavigationHostHelper.onToggleMenuItem(drawerView, menuItem);
        }

        public static void onStart(DrawerView drawerView) {
            NavigationHost.NavigationHostHelper.closeDrawer(drawerView);
        }

        public static void onStop(DrawerView drawerView) {
            NavigationHost.NavigationHostHelper.syncToggleState(drawerView);
        }

        /**
         * Builds the content fragment from its class and arguments, whereas showFragment places an
         * already created instance.
         */
        public static void openFragment(DrawerView drawerView, Class<? extends Fragment> contentViewClass, Bundle bundle) {
            NavigationHost.NavigationHostHelper.createContentFragment(drawerView, contentViewClass, bundle);
        }

        /**
         * Forwards the loading flag as the second argument of goToSplash, the same call the
         * presenter makes for ENTRA with false.
         */
        public static void setLoading(DrawerView drawerView, boolean loading) {
            Navigator.NavigatorKt.goToSplash(drawerView, loading);
        }

        public static void setLocked(DrawerView drawerView, boolean locked) {
            NavigationHost.NavigationHostHelper.setDrawerEnabled(drawerView, locked);
        }

        /**
         * The transition argument is passed on to the helper that shows the menu fragment.
         */
        public static void openMenu(DrawerView drawerView, Class<? extends Fragment> menuViewClass, NavigationHost.Transition transition) {
            NavigationHost.NavigationHostHelper.showMenuFragment(drawerView, menuViewClass, transition);
        }

        public static void showFragment(DrawerView drawerView, Fragment fragment) {
            NavigationHost.NavigationHostHelper.replaceContent(drawerView, fragment);
        }

        /**
         * Passes the member service to goToLogout; the presenter's LOGOUT branch calls goToLogout
         * with a service that may be null.
         */
        public static void showOperation(DrawerView drawerView, Aderente.Service service) {
            Navigator.NavigatorKt.goToLogout(drawerView, service);
        }
    }
}
