/*
 * Callbacks a flow presenter drives: enabling, loading state, messages, back navigation, showing
 * fragments, and a generic description popup.
 */
package it.melvaro.moonshotdev.flow.contract;

import androidx.fragment.app.Fragment;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

public interface FlowScreenView {
    void setEnabled(boolean enabled);

    void setLoading(boolean loading);

    void showMessage(PopupConfig config, String title);

    void onBack();

    void showFragment(Fragment fragment);

    void genericDescriptionPopup();
}
