/*
 * Static setters that each write one dependency into a field of the given PaymentMethodsViewModel.
 * The field names differ from the setter names: MemberRepository goes to aderenteModel,
 * CreditCardRepository to cartaDiCreditoModel and AdherentRepository to extraCaptiveModel. No
 * setter checks for null, and each overwrites any earlier value, so the calls can run in any
 * order.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.AdherentRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;

public final class PaymentMethodsViewModelInjector {
    public static void setMemberRepository(PaymentMethodsViewModel $this, MemberRepository component) {
        $this.aderenteModel = component;
    }

    public static void setCreditCardRepository(PaymentMethodsViewModel $this, CreditCardRepository component) {
        $this.cartaDiCreditoModel = component;
    }

    public static void setAppConfiguration(PaymentMethodsViewModel $this, AppConfiguration component) {
        $this.configuration = component;
    }

    public static void setAdherentRepository(PaymentMethodsViewModel $this, AdherentRepository component) {
        $this.extraCaptiveModel = component;
    }
}
