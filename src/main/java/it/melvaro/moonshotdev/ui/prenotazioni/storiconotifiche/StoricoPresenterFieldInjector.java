/*
 * Assigns the repository and cache manager into a presenter's public fields. StoricoPresenterImpl
 * needs both set before loadAvvisi or refresh, which throw when one is missing.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche;

import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.repository.AvvisoRepository;

public final class StoricoPresenterFieldInjector {
   public static void setAvvisoModel(StoricoPresenterImpl presenter, AvvisoRepository avvisoModel) {
      presenter.avvisoModel = avvisoModel;
   }

   public static void setModelCacheManager(StoricoPresenterImpl presenter, ModelCacheManager modelCacheManager) {
      presenter.modelCacheManager = modelCacheManager;
   }
}
