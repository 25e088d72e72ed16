/*
 * Static helpers that each assign one collaborator to a public field of HolderDataViewModel, with
 * no null check. Each call writes exactly one field, and setTitolareHelper stores its
 * AppConfiguration argument in the field named configuration.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class TitolareModelSetters {
   public static void setAderenteModel(HolderDataViewModel holderDataViewModel, MemberRepository aderenteModel) {
      holderDataViewModel.aderenteModel = aderenteModel;
   }

   public static void setTitolareHelper(HolderDataViewModel holderDataViewModel, AppConfiguration titolareHelper) {
      holderDataViewModel.configuration = titolareHelper;
   }

   public static void setProvinceModel(HolderDataViewModel holderDataViewModel, PrestazioneRepository2 provinceModel) {
      holderDataViewModel.provinceModel = provinceModel;
   }
}
