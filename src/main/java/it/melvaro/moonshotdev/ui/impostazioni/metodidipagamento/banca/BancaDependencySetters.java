/*
 * Static setters that write an AppConfiguration and a PermissionManager directly into fields of a
 * given BankPaymentMethodsFragment, one field per method.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.PermissionManager;

/**
 * Iniezione delle dipendenze per il fragment dei metodi di pagamento.
 */
public final class BancaDependencySetters {

    /**
     * Assigns only the fragment's configuration field and replaces any earlier value.
     */
    public static void setPresenter(final BankPaymentMethodsFragment bankPaymentMethodsFragment,
                                    final AppConfiguration configuration) {
        bankPaymentMethodsFragment.configuration = configuration;
    }

    /**
     * Assigns only the fragment's permissionManager field.
     */
    public static void setNavigator(final BankPaymentMethodsFragment bankPaymentMethodsFragment,
                                    final PermissionManager permissionManager) {
        bankPaymentMethodsFragment.permissionManager = permissionManager;
    }
}
