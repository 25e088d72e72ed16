/*
 * Static setters that assign the member and credit-card repositories to the public fields of a
 * BancaPresenterImpl. Both must be set before the presenter's repository-backed methods run,
 * because those methods dereference the fields without a null check.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca;

import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;

/**
 * Iniezione dei repository nel presenter delle carte di credito.
 */
public final class BancaModelSetters {

    public static void setAderenteModel(BancaPresenterImpl bancaPresenterImpl, MemberRepository memberRepository) {
        bancaPresenterImpl.aderenteModel = memberRepository;
    }

    public static void setCartaDiCreditoModel(BancaPresenterImpl bancaPresenterImpl, CreditCardRepository creditCardRepository) {
        bancaPresenterImpl.cartaDiCreditoModel = creditCardRepository;
    }
}
