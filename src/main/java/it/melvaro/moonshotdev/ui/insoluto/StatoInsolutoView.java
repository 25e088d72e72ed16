/*
 * Callbacks the view model uses to drive the screen: closing it, dialing, showing popups and
 * checking the call permission.
 */
package it.melvaro.moonshotdev.ui.insoluto;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

public interface StatoInsolutoView {

    void close();

    void callNumber(String numero);



    void showPermissionPopup(PopupConfig popupMessageLayoutData);

    void showCallPopup(PopupConfig layoutData);

    void checkCallPermission();
}
