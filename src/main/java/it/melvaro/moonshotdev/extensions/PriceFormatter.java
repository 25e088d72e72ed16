package it.melvaro.moonshotdev.extensions;

import java.util.Arrays;
import java.util.Locale;

/**
 * Price and number formatting; the methods without an explicit locale use the device's default
 * separator.
 */
public final class PriceFormatter {

    /**
     * Formatta il valore come stringa alfanumerica con i decimali specificati. Ulteriori cifre
     * decimali verranno arrotondate al valore più prossimo.
     *
     * <pre><code>9.9.formatDecimals(1) -> "9.9"</br>
     * 9.95.formatDecimals(2) -> "9.95"</br>
     * 9.999.formatDecimals(2) -> "10.00"</code></pre>
     *
     * @receiver valore da formattare come stringa alfanumerica
     * @param decimals numero di cifre decimali da considerare
     * @return stringa contenente il valore formattato con i decimali specificati
     */
    public static final String formatDecimals(double $this, int decimals) {
        // Uses the default locale, so the decimal separator may be a comma; a negative decimals
        // value builds an invalid format and throws.
        String format = String.format("%." + decimals + "f", Arrays.copyOf(new Object[]{$this}, 1));
        return format;
    }

    /**
     * Formatta il valore con due cifre decimali e aggiunge il simbolo della distanza in km.
     *
     * @param $this il valore numerico da formattare e a cui aggiungere il simbolo della distanza
     * @return la stringa formattata
     */
    public static final String formatKm(double $this) {
        // Always two decimals; e.g. 3.456 gives "3.46 km" with the default locale's separator.
        return formatDecimals($this, 2) + " km";
    }

    /**
     * Formatta il valore con il simbolo dell'euro e con due cifre decimali se il valore non è
     * intero.
     *
     * @param $this il valore numerico da formattare
     * @return la stringa formattata
     */
    public static final String formatPrice(double $this) {
        String str = "%.0f €";
        // Any fractional part switches to two decimals; e.g. 5.0 gives "5 €" but 5.001 gives "5,00
        // €", because the value rounds to zero decimals.
        if ($this % 1.0 != 0.0) {
            str = "%.2f €";
        }
        Locale ITALIAN = Locale.ITALIAN;
        // The Italian locale uses a comma as decimal separator.
        String format = String.format(ITALIAN, str, Arrays.copyOf(new Object[]{$this}, 1));
        return format;
    }

    /**
     * Formatta il valore dato con il simbolo dell'euro con due cifre decimali.
     *
     * <pre><code>9.9.formatEuro() -> "9,90 €"</br>
     * 9.95.formatEuro() -> "9,95 €"</br>
     * 9.999.formatEuro() -> "10,00 €"</code></pre>
     *
     * @receiver valore da formattare come euro
     * @return stringa contenente l'importo in euro formattato con due cifre decimali
     */
    public static final String formatEuro(double $this) {
        Locale ITALIAN = Locale.ITALIAN;
        String format = String.format(ITALIAN, "%.2f €", Arrays.copyOf(new Object[]{$this}, 1));
        return format;
    }

    /**
     * The amount as a screen reader should say it, e.g. 9.9 gives "9 euro e 90 centesimi" and
     * 5.0 gives "5 euro".
     */
    public static final String formatPriceForAccessibility(double $this) {
        long cents = Math.round($this * 100);
        String euros = (cents / 100) + " euro";
        return cents % 100 == 0 ? euros : euros + " e " + (cents % 100) + " centesimi";
    }

    public static final String formatForAccessibility(double $this) {
        return formatPriceForAccessibility($this);
    }
}
