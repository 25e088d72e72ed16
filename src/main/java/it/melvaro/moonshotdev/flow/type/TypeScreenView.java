/*
 * Callbacks a type presenter drives: enabling, loading, setting and showing a service type,
 * messages, fragments, hiding progress and back. getTypeName maps a list position to a display
 * name.
 */
package it.melvaro.moonshotdev.flow.type;

import androidx.fragment.app.Fragment;

import it.melvaro.moonshotdev.common.ServiceType;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

public interface TypeScreenView {
    void setEnabled(boolean x);

    void setLoading(boolean isLoading);

    void setType(ServiceType serviceType);

    void showMessage(PopupConfig popup, String message);

    void showType(ServiceType serviceType);

    void showFragment(Fragment view);

    String getTypeName(int position);

    void hideProgress();

    void onBack();
}
