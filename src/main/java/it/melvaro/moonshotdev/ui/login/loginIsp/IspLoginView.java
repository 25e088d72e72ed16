/*
 * Declares what the Isp login presenter can drive on its screen: button and loading state, popups
 * tagged with an error kind, and the URL, error-code, message or form display. It also covers
 * reporting a successful login. It inherits loading and navigation abilities, and the nested
 * defaults class routes static helper calls to the LoadingHost and Navigator helpers.
 * Implementations can then reuse them without writing the logic again.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.navigation.session.Navigator;

public interface IspLoginView extends LoadingHost, Navigator {
    boolean hasSession();

    boolean isLoginAllowed();

    void setButtonEnabled(boolean visible);

    void setLoading(boolean visible);

    void showPopup(PopupConfig popup, LoginErrorType errorType);

    void showUrl( String url);
    void showErrorCode( int errorCode);
    void showMessage( String message);
    void showLoginForm();

    void hideProgress();

    void onLoginSuccess();

    void showErrorPopup(PopupConfig error);

    public static final class IspLoginViewDefaults {
        /**
         * Returns the LoadingHost helper's loading visibility for this view, under the name
         * getStatusCode.
         */
        public static int getStatusCode(IspLoginView view) {
            return LoadingHost.LoadingHostHelper.getLoadingVisibility((LoadingHost)view);
        }

        /**
         * Passes the flag unchanged to the Navigator goToSplash helper.
         */
        public static void setLoadingFlag(IspLoginView view, boolean visible) {
            Navigator.NavigatorKt.goToSplash((Navigator)view, visible);
        }

        /**
         * Passes the flag to the LoadingHost helper's setLoadingEnabled.
         */
        public static void setBusy(IspLoginView view, boolean visible) {
            LoadingHost.LoadingHostHelper.setLoadingEnabled((LoadingHost)view, visible);
        }

        /**
         * Lets the LoadingHost helper animate the loading state, passing disableContent and block
         * through unchanged.
         */
        public static void runWithLoading(IspLoginView view, boolean disableContent, Function0<Unit> block) {
            LoadingHost.LoadingHostHelper.animateLoading((LoadingHost)view, disableContent, block);
        }




    }
    /**
     * Error kind passed alongside a PopupConfig in showPopup, so the screen can tell popups for
     * different failures apart.
     */
    public enum LoginErrorType {
        MISSING_BANK_LOGIN_APP,
        UNAUTHORIZED,
        AUTHORIZE_ACCESS,
        NETWORK_ERROR,
        GENERIC_ERROR_APP
    }
}
