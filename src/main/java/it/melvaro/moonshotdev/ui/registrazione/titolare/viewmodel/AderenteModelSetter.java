/*
 * A static setter that stores a MemberRepository in RegistrazioneViewModel's public aderenteModel
 * field, which getAderenteModel and submit need before they can run.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel;

import it.melvaro.moonshotdev.repository.MemberRepository;

public final class AderenteModelSetter {

   /**
    * Injects the repository into the view model.
    */
      public static void setAderenteModel(RegistrazioneViewModel fields, MemberRepository aderenteModel) {
         fields.aderenteModel = aderenteModel;
      }
}
