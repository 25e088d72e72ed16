/*
 * Forwards logout requests to a registered LogoutCallback. The lifecycle methods and
 * isLogoutDisabled delegate to the contract's default implementations, so logout is never disabled
 * here.
 */
package it.melvaro.moonshotdev.ui.login.logout;

import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public final class LogoutPresenter implements LogoutContract {

    private transient LogoutCallback listener;
    /**
     * Assigned from outside through LogoutSessionBinder.bindSession.
     */
    public transient SecurityManager session;

    @Override
    public void onCleared() {
        LogoutContract.DefaultImpls.onCleared(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public void logout() {
        LogoutCallback callback = getLogoutCallback();
        // With no callback set, logout does nothing, so setLogoutCallback must run first.
        if (callback != null) {
            callback.onLogout();
        }
    }

    public LogoutCallback getLogoutCallback() {
        return this.listener;
    }

    @Override
    public boolean isLogoutDisabled() {
        return LogoutContract.DefaultImpls.isLogoutDisabled(this);
    }

    @Override
    public void setLogoutCallback(LogoutCallback listener) {
        this.listener = listener;
    }
}
