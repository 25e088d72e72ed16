/*
 * Static setters that write each dependency straight into the public fields of a
 * PagamentoNonIspViewModel. They let a caller supply the member and card repositories, the
 * configuration and the permission manager after the view model has been built. Nothing is checked
 * here, so passing null stores null, and the view model throws later when it reads that field.
 */
package it.melvaro.moonshotdev.ui.prenotazione.pagamento.nonisp;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class PagamentoNonIspInjector
{
    
    public static void setAderenteModel(final PagamentoNonIspViewModel viewModel, final MemberRepository aderenteModel) {
        viewModel.aderenteModel = aderenteModel;
    }
    
    public static void setCartaDiCreditoModel(final PagamentoNonIspViewModel viewModel, final CreditCardRepository cartaDiCreditoModel) {
        viewModel.cartaDiCreditoModel = cartaDiCreditoModel;
    }
    
    public static void setConfiguration(final PagamentoNonIspViewModel viewModel, final AppConfiguration configuration) {
        viewModel.configuration = configuration;
    }
    
    public static void setPermissionManager(final PagamentoNonIspViewModel viewModel, final PermissionManager permissionManager) {
        viewModel.permissionManager = permissionManager;
    }
}
