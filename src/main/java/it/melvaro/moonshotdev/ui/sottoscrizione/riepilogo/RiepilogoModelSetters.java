/*
 * Static helpers that fill the four collaborator fields of SottoscrizioneRiepilogoViewModel, one
 * field per call. All must run before that view model's getters or submitRiepilogo are used,
 * because those throw UninitializedPropertyAccessException while a field is still null. A null
 * argument is stored as given and leaves the matching getter throwing.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo;

import it.melvaro.moonshotdev.core.SecurityManager;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class RiepilogoModelSetters {
   public static void setAderenteModel(SottoscrizioneRiepilogoViewModel sottoscrizioneRiepilogoViewModel, MemberRepository aderenteModel) {
      sottoscrizioneRiepilogoViewModel.aderenteModel = aderenteModel;
   }

   public static void setExtraCaptiveModel(SottoscrizioneRiepilogoViewModel sottoscrizioneRiepilogoViewModel, AdherentRepository extraCaptiveModel) {
      sottoscrizioneRiepilogoViewModel.extraCaptiveModel = extraCaptiveModel;
   }

   public static void setProvinceModel(SottoscrizioneRiepilogoViewModel sottoscrizioneRiepilogoViewModel, PrestazioneRepository2 provinceModel) {
      sottoscrizioneRiepilogoViewModel.provinceModel = provinceModel;
   }

   /**
    * The security manager is used by the view model only after a successful submission.
    */
   public static void setSecurityManager(SottoscrizioneRiepilogoViewModel sottoscrizioneRiepilogoViewModel, SecurityManager securityManager) {
      sottoscrizioneRiepilogoViewModel.securityManager = securityManager;
   }
}
