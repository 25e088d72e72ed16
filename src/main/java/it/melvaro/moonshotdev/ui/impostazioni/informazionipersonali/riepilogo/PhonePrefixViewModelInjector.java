/*
 * Static setters that assign the three injectable fields of a PhonePrefixViewModel, so the view
 * model needs no constructor parameters. Of these fields, the view model reads only aderenteModel,
 * through a getter that throws while the field is still null.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository2;

public final class PhonePrefixViewModelInjector {

    public static void injectCountryRepository(PhonePrefixViewModel phonePrefixViewModel, AppConfiguration appConfigurationRepository) {
        phonePrefixViewModel.countryRepository = appConfigurationRepository;
    }

    public static void injectProvinceModel(PhonePrefixViewModel phonePrefixViewModel, PrestazioneRepository2 provinceModelRepository2) {
        phonePrefixViewModel.provinceModel = provinceModelRepository2;
    }

    public static void injectAderenteModel(PhonePrefixViewModel phonePrefixViewModel, MemberRepository aderenteModelRepository2) {
        phonePrefixViewModel.aderenteModel = aderenteModelRepository2;
    }
}
