/*
 * Static setters that inject the two repositories into CreditCardViewModel's public fields. They
 * must run before any view model method that reads those fields, or that method throws an
 * uninitialized-property exception.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente;

import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;

public final class CreditCardViewModelBinder {

    public static void setCreditCardModel(CreditCardViewModel creditCardViewModel, CreditCardRepository creditCardModel) {
        creditCardViewModel._cartaDiCreditoModel = creditCardModel;
    }

    public static void setAderenteModel(CreditCardViewModel creditCardViewModel, MemberRepository aderenteModel) {
        creditCardViewModel._aderenteModel = aderenteModel;
    }
}
