/*
 * Injects a SecurityManager into a LogoutPresenter by writing its public session field directly.
 */
package it.melvaro.moonshotdev.ui.login.logout;

import it.melvaro.moonshotdev.core.SecurityManager;

public final class LogoutSessionBinder {
    public static void bindSession(LogoutPresenter presenter, SecurityManager session) {
        presenter.session = session;
    }
}
