/*
 * Checks EmailValidator and PriceFormatter through fixed examples, each assert one accepted or
 * refused input.
 */
package it.melvaro.moonshotdev.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The field and price rules that the login, registration and booking screens show through. */
public class FormattersTest {

    @Test
    public void emailNeedsUserDomainAndShortTopLevelDomain() {
        // Mixed case passes; a domain without a dot, the museum1 ending, and a space in the user
        // part are all refused.
        assertTrue(EmailValidator.isEmail("Mario.Rossi@Example.IT"));
        assertFalse(EmailValidator.isEmail("mario.rossi@example"));
        assertFalse(EmailValidator.isEmail("mario@example.museum1"));
        assertFalse(EmailValidator.isEmail("mario rossi@example.it"));
    }

    @Test
    public void priceShowsDecimalsOnlyWhenNotWhole() {
        // A whole amount loses its decimals; 12.5 gets two decimals with a comma, and the euro
        // sign follows after a space.
        assertEquals("5 €", PriceFormatter.formatPrice(5.0));
        assertEquals("12,50 €", PriceFormatter.formatPrice(12.5));
    }
}
