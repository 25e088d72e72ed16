package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.esito;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

/**
 * View model of the card outcome screen, kept by the settings view model provider.
 */
public interface EsitoViewModel extends ViewModelLifecycle {
}
