/*
 * Static setters that write each dependency straight into the matching public field of a
 * CreditCardViewModel, one method per field. Nothing is checked or copied: the object passed in
 * becomes the field value, and calling a setter again replaces it.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.pagamento;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class PagamentoInjector {
   /**
    * None of these setters checks for null, so a null argument simply leaves the field null.
    */
   public static final void injectAderenteModel(CreditCardViewModel viewModel, MemberRepository value) {
      viewModel.aderenteModel = value;
   }

   public static final void injectExtraCaptiveModel(CreditCardViewModel viewModel, AdherentRepository value) {
      viewModel.extraCaptiveModel = value;
   }

   public static final void injectPaymentDataModel(CreditCardViewModel viewModel, CreditCardRepository value) {
      viewModel.cartaDiCreditoModel = value;
   }

   public static final void injectPaymentInfoModel(CreditCardViewModel viewModel, AppConfiguration value) {
      viewModel.configuration = value;
   }

   public static final void injectProvinceModel(CreditCardViewModel viewModel, PrestazioneRepository2 value) {
      viewModel.provinceModel = value;
   }
}
