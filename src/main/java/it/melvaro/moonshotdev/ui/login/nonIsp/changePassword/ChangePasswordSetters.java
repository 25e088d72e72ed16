/*
 * Injects the member repository and app configuration into a ChangePasswordViewModel by assigning
 * its public fields, which changePassword reads once the field checks pass.
 */
package it.melvaro.moonshotdev.ui.login.nonIsp.changePassword;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class ChangePasswordSetters {
    public static void setAderenteModel(ChangePasswordViewModel viewModel, MemberRepository aderenteModel) {
        viewModel.aderenteModel = aderenteModel;
    }

    public static void setConfiguration(ChangePasswordViewModel viewModel, AppConfiguration configuration) {
        viewModel.configuration = configuration;
    }
}
