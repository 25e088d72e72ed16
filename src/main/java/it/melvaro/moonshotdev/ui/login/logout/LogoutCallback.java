/*
 * Single-method listener that LogoutPresenter.logout notifies when a logout is requested.
 */
package it.melvaro.moonshotdev.ui.login.logout;

public interface LogoutCallback {
    void onLogout();
}
