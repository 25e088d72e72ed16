package it.melvaro.moonshotdev.core;

import android.net.Uri;

/**
 * The login session: bearer token, SSO and credential login, and the listeners told of each login
 * outcome.
 */
public interface SecurityManager {

    void cancelLogin();

    void loginWithCode(String code);

    void startSsoLogin();

    void loginWithCredentials(String username, String password);

    void handleAuthCode(String code, String state);

    boolean isSsoRedirect(Uri data);

    void retrySsoLogin();

    void refreshSession();

    boolean isLoggedIn();

    boolean isLoading();

    boolean isSafe();

    void logout();

    boolean hasListener(LoginCallback listener);

    void addListener(LoginCallback listener);

    void removeListener(LoginCallback listener);

    void clearListeners();

    interface LoginCallback {
        /**
         * error is null when the login succeeded.
         */
        void onLoginResult(Throwable error);
    }
}
