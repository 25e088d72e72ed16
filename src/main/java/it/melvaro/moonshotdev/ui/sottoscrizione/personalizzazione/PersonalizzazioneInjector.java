/*
 * Static setters that write the three repositories straight into the public fields of a
 * PersonalizzazioneViewModel. The view model's getters throw until the matching setter has run, so
 * injection must come before any other call.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione;

import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class PersonalizzazioneInjector {
   public static final void injectAderenteModel(PersonalizzazioneViewModel viewModel, MemberRepository value) {
      viewModel.aderenteModel = value;
   }

   public static final void injectExtraCaptiveModel(PersonalizzazioneViewModel viewModel, AdherentRepository value) {
      viewModel.extraCaptiveModel = value;
   }

   public static final void injectProvinceModel(PersonalizzazioneViewModel viewModel, PrestazioneRepository2 value) {
      viewModel.provinceModel = value;
   }
}
