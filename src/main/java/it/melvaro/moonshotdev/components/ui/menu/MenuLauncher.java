package it.melvaro.moonshotdev.components.ui.menu;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import it.melvaro.moonshotdev.ui.parlaconnoi.menurapido.MenuRapidoActivity;

/**
 * An interface which represents a class that can open the rapid menu
 */
public interface MenuLauncher {
    /**
     * Opens the rapid menu
     */
    void openMenu();

    /**
     * Dismisses the rapid menu
     */
    void closeMenu();

    /**
     * Sets the object that should be called when the menu is requested to be opened
     *
     * @param listener The object called when a request is made to open the menu
     */
    void setDelegate(MenuDelegate listener);

    /**
     * An interface defining the callback that should happen when the menu is triggered
     */
    interface MenuDelegate {
        /**
         * Called when the menu is requested to be opened; by default it starts the rapid menu
         */
        default void onMenuRequested() {
            MenuDelegateHelper.startRapidMenu(this);
        }

        /**
         * Helper class to help with menu delegate initialization
         */
        final class MenuDelegateHelper {
            /**
             * Starts the rapid menu activity
             * @param delegate The delegate, which must be an AppCompatActivity
             */
            public static void startRapidMenu(MenuDelegate delegate) {
                // Any delegate that is not an AppCompatActivity, including null, ends up null
                // here, so the check below rejects it before any activity is started.
                AppCompatActivity activity = (delegate instanceof AppCompatActivity) ?
                    (AppCompatActivity) delegate : null;
                // This fails fast with a RuntimeException instead of silently ignoring the
                // request, because the activity is needed both as the Intent's context and as the
                // caller of startActivity.
                if (activity == null) throw new RuntimeException("Delegate " + delegate + " is not an AppCompatActivity");
                // The Intent is explicit, targets MenuRapidoActivity and carries no extras.
                activity.startActivity(new Intent(activity, MenuRapidoActivity.class));
            }
        }
    }
}
