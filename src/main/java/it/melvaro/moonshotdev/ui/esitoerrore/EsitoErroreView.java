/*
 * Operations the presenter calls on the screen: dial a number, show either kind of popup, and
 * close.
 */
package it.melvaro.moonshotdev.ui.esitoerrore;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

public interface EsitoErroreView {
    void dial(String phoneNumber);

    void showInfoDialog(PopupConfig config);

    void showCallConfirm(PopupConfig config);

    void close();
}
