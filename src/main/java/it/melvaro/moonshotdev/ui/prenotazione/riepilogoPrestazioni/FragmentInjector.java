/*
 * Field-injection helper that writes the analytics logger straight into the summary fragment's
 * accessible field.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni;

import it.melvaro.moonshotdev.analytics.AnalyticsLogger;

public final class FragmentInjector {

  public static void injectPresenter(PrenotazioneRiepilogoPrestazioniFragment fragment, AnalyticsLogger logger) {
    fragment.analyticsManager = logger;
  }
}
