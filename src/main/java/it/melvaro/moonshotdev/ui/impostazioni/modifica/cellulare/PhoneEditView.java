/*
 * Screen operations the phone edit presenter drives: showing the original and formatted number,
 * toggling loading and the save action, showing errors and closing.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

public interface PhoneEditView {

    void setPhoneText(String phone);

    void setOriginalPhone(String phone);

    void setLoading(boolean loading);

    void close();

    void showInvalidPhoneError();

    void showError(PopupConfig popupConfig, String message);

    void setSaveEnabled(boolean enabled);
}
