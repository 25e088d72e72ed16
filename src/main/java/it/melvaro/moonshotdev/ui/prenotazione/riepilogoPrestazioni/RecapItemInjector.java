/*
 * Static helpers that write each dependency directly into a field of the summary view model:
 * member repository, booking manager and search service. Each call overwrites the previous value
 * without any null check.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneSearchService;

public final class RecapItemInjector {
  public static void injectAction(RiepilogoPrestazioniViewModel model, MemberRepository repository) {
    model.aderenteModel = repository;
  }

  public static void injectPriceModel(RiepilogoPrestazioniViewModel model, PrenotazioneManager manager) {
    model.prenotazioneModel = manager;
  }

  public static void injectCallbacks(RiepilogoPrestazioniViewModel model, PrestazioneSearchService service) {
    model.suggerimentoModel = service;
  }
}
