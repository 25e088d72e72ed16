/*
 * Turns a CreditCard into a CreditCardData item, formatting both dates in the given locale. The
 * item holds three things. The label is the circuit name and the card number as stored. The short
 * expiry shows the month number and the year. The description sentence uses the unmasked digits
 * and the expiry with the full month name.
 */
package it.melvaro.moonshotdev.components.ui.card;


import kotlin.jvm.internal.Intrinsics;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardData;

import java.text.SimpleDateFormat;
import java.util.Locale;

public interface CardFormatter {

    final class CardSpinnerMapper {
        public static CreditCardData toCardSpinnerItem(CardFormatter receiver, CreditCard cartaDiCredito, Locale locale) {
            Intrinsics.checkNotNullParameter(cartaDiCredito, "cartaDiCredito");
            Intrinsics.checkNotNullParameter(locale, "locale");
            SimpleDateFormat shortFormat = new SimpleDateFormat("MM yyyy", locale);
            SimpleDateFormat longFormat = new SimpleDateFormat("MMMM yyyy", locale);
            // Card number without the mask characters, one digit at a time separated by spaces
            String digits = "";
            // Only '*' is stripped. For a number ****1234 the loop yields "1 2 3 4 " with a
            // trailing space, so that space ends up just before ". Scadenza" in the description.
            for (int i = 0; i < cartaDiCredito.getNumber().replace("*", "").length(); i++) {
                digits = digits + cartaDiCredito.getNumber().replace("*", "").charAt(i) + " ";
            }
            String scadenza = shortFormat.format(cartaDiCredito.getExpiryDate());
            String scadenzaLong = longFormat.format(cartaDiCredito.getExpiryDate());
            // The label keeps the masked number exactly as getNumber returns it. Only the
            // description uses the spaced digits.
            String label = cartaDiCredito.getCircuit().getLabel() + " - " + cartaDiCredito.getNumber();
            Intrinsics.checkNotNullExpressionValue(scadenza, "scadenza");
            return new CreditCardData(label, scadenza, cartaDiCredito.getCircuit().getLabel() + ". Termina con " + digits + ". Scadenza: " + scadenzaLong);
        }
    }
}
