package it.melvaro.moonshotdev.extensions;

/**
 * Phone numbers as the screens show them: without the country prefix and without spaces.
 */
public final class PhoneFormatter {

    /**
     * The number without spaces and, when it begins with it, without prefix; e.g. "+39 333
     * 1234567" gives "3331234567".
     */
    public static final String format(String phone, String prefix) {
        String digits = phone.replace(" ", "");
        return digits.startsWith(prefix) ? digits.substring(prefix.length()) : digits;
    }

    /**
     * Default-argument bridge: bit 1 set means prefix was omitted and becomes the Italian "+39".
     */
    public static final String format(String phone, String prefix, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            prefix = "+39";
        }
        return format(phone, prefix);
    }
}
