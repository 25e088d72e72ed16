/*
 * Callback through which an EsitoViewModel hands the result screen's action back to its host;
 * EsitoActivity implements it to go home.
 */
package it.melvaro.moonshotdev.components.ui.esito;

public interface EsitoListener {
   void onContinue();
}
