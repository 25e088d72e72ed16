/*
 * Declares a logout view model: trigger a logout, report whether it is disabled, and register a
 * callback, with DefaultImpls supplying static default bodies.
 */
package it.melvaro.moonshotdev.ui.login.logout;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface LogoutContract extends ViewModelLifecycle {

    void logout();

    boolean isLogoutDisabled();

    void setLogoutCallback(LogoutCallback callback);

    final class DefaultImpls {
        /**
         * Ignores its argument and reports logout as enabled.
         */
        public static boolean isLogoutDisabled(LogoutContract contract) {
            return false;
        }

        public static void onCleared(LogoutContract contract) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(contract);
        }
    }
}
