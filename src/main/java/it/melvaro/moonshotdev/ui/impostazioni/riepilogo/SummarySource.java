/*
 * Contract for the summary screen's data, exposing field values, consent action states, a heading
 * and a delegation consent check, all implemented by SummaryProvider.
 */
package it.melvaro.moonshotdev.ui.impostazioni.riepilogo;

import it.melvaro.moonshotdev.model.AderenteDetails;
import it.melvaro.moonshotdev.model.ActionStates;

/** Dati del riepilogo dell'aderente corrente. */
public interface SummarySource {
  AderenteDetails fields();

  ActionStates actions();

  String title();

  ConsentCheck consent();

  interface ConsentCheck {
    boolean consent();
  }
}
