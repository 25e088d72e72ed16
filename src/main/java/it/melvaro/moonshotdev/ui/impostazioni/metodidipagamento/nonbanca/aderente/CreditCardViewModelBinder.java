package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.aderente;

import it.melvaro.moonshotdev.model.AderenteModel;
import it.melvaro.moonshotdev.model.CartaDiCreditoModel;

/**
 * Sets the injected models on the view model; call both before any load, add or delete.
 */
public final class CreditCardViewModelBinder {

    public static void setCreditCardModel(CreditCardViewModel creditCardViewModel, CartaDiCreditoModel creditCardModel) {
        creditCardViewModel._cartaDiCreditoModel = creditCardModel;
    }

    public static void setAderenteModel(CreditCardViewModel creditCardViewModel, AderenteModel aderenteModel) {
        creditCardViewModel._aderenteModel = aderenteModel;
    }
}
