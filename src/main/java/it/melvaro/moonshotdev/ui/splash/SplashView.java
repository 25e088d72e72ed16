/*
 * Screen operations the splash presenter drives: showing each destination or error state, dialogs
 * and loading indicators, and starting post-login initialization, optionally listening for its
 * result.
 */
package it.melvaro.moonshotdev.ui.splash;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.model.appentity.Aderente;

public interface SplashView {

    void showHome();

    void showEmptyState();

    void showAvvisi();

    void showPrenotazione(String prenotazioneId);

    void showContractError(Aderente aderente);

    void showDialog(final PopupConfig popupConfig, final String identifier);

    void setLoadingVisible(boolean isLoadingVisible);

    void showProgress();

    void showUnsupportedUser();

    void startPostLoginInitialization(boolean listenForResult);
}
