/*
 * Lists the callbacks an email-edit screen implements so the presenter can show the address, mark
 * it valid or invalid, toggle loading, show errors and close.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.email;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EmailView {

    void showEmail(@Nullable String email);

    void setEmailValid(boolean isValid);

    void showError(@NotNull PopupConfig popupConfig, @NotNull String identifier);

    void setLoading(boolean isLoading);

    void showInvalidEmail();

    void close();
}
