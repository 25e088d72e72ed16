/*
 * Declares the contract for an email-edit presenter: a view is attached, the current address is
 * loaded, each edit is checked, and either save or cancel ends the flow.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.email;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EmailPresenter extends ViewModelLifecycle {

    void attachView(@Nullable EmailView view);

    void loadEmail();

    void onEmailChanged(@NotNull String email);

    void onCancel();

    void saveEmail(@NotNull String nuovaEmail);

    boolean isSaveEnabled();

    /**
     * Holds default bodies that implementing classes delegate to: the save button is always
     * reported as enabled, and clearing forwards to the lifecycle's shared default.
     */
    final class DefaultImpls {

        public static boolean isSaveEnabled(@NotNull EmailPresenter presenter) {
            return true;
        }

        public static void onCleared(@NotNull EmailPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }
}
