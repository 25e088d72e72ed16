/*
 * Declares the presenter side of the Isp login screen: a view is attached, and lifecycle, click
 * and dialog events are forwarded to the presenter, which reports whether it is ready or loading.
 * The nested defaults class holds static fallbacks that implementations can call.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import android.net.Uri;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface IspLoginPresenter extends ViewModelLifecycle {

    void attachView(IspLoginView view);

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void reload();
    void openUri(Uri data);

    boolean isReady();

    boolean isLoading();

    void showDialog(String custom_message);


    void onLoginClick();

    void onRetryClick();

    void onCloseClick();
    void onBackRequested();

    void onViewReady();

    void onErrorDismissed();

    void onDetach();

    public static final class IspLoginPresenterDefaults {
        /**
         * Ignores the presenter and always reports not loading.
         */
        public static boolean isLoadingDefault(IspLoginPresenter presenter) {
            return false;
        }

        /**
         * Forwards to the ViewModelLifecycle defaultOnCleared helper, passing the presenter as its
         * lifecycle.
         */
        public static void onAttachDefault(IspLoginPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared((ViewModelLifecycle)presenter);
        }




    }
}
