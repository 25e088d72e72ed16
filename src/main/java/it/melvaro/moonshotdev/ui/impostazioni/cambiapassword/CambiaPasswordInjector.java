/*
 * Assigns the configuration and member repository into the view model's public fields. Both must
 * be set before the view model's getters or password methods use them, because reading a null one
 * throws.
 */
package it.melvaro.moonshotdev.ui.impostazioni.cambiapassword;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class CambiaPasswordInjector {


    public static void setConfiguration(CambiaPasswordViewModel viewModel, AppConfiguration cfg) {
        viewModel.configuration = cfg;
    }

    public static void setAderenteModel(CambiaPasswordViewModel viewModel, MemberRepository aderenteModel) {
        viewModel.aderenteModel = aderenteModel;
    }
}
