/*
 * Callbacks a consent presenter drives to switch between loading, empty, list, error and progress
 * states, and to show or hide a dialog.
 */
package it.melvaro.moonshotdev.settings;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

public interface ConsentScreenView {
    void showLoading();

    void showMessage(PopupConfig config, String message);

    void goBack();

    void setEnabled(boolean enabled);

    void showDialog();

    void hideLoading();

    void hideDialog();

    void showEmpty();

    void showList();

    void showError();

    void showProgress();
}
