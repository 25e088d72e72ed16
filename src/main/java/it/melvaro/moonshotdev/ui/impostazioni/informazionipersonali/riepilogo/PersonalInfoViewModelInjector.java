/*
 * Static setters that assign the two repository fields of a PersonalInfoViewModel. They must run
 * before getPersonalInfo, whose repository getters throw while these fields are still null.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class PersonalInfoViewModelInjector {

    public static void injectProvinceModel(PersonalInfoViewModel personalInfoViewModel, PrestazioneRepository2 provinceModelRepository2) {
        personalInfoViewModel.provinceModel = provinceModelRepository2;
    }

    public static void injectAderenteModel(PersonalInfoViewModel personalInfoViewModel, MemberRepository aderenteModelRepository2) {
        personalInfoViewModel.aderenteModel = aderenteModelRepository2;
    }
}
