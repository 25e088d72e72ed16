package it.melvaro.moonshotdev.extensions;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class EmailValidator {

    /**
     * Case-insensitive match; the top-level domain must have 2 to 6 letters, so a longer one such
     * as "museum1" is rejected.
     */
    private static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",Pattern.CASE_INSENSITIVE);

    /**
     * A null input throws; find() with both anchors behaves like a full match.
     */
    public static final boolean isEmail(String $this) {
        // ^ anchor to beginning

        //[A-Z0-9._%+-]+ the user name
        //@  must be followed by @
        //[A-Z0-9.-]+ the domain name
        //\.  must be followed by .
        //[A-Z]{2,6} the top-level domain contains between 2 and 6 letters

        // $ anchor to end

        return EMAIL_ADDRESS_PATTERN.matcher($this).find();
    }

    public static final String spell(String $this, String separator) {
        // Joins each character with the separator; e.g. "abc" with "-" gives "a-b-c". The limit of
        // -1 means nothing is truncated.
        return CollectionsKt.joinToString(StringsKt.toList($this), separator, "", "", -1, "...", null);
    }

    // Variante con separatore predefinito ", " quando il bit 1 della maschera è impostato
    public static String spell$default(String $this, String separator, int mask, Object marker) {
        return spell($this, (mask & 1) != 0 ? ", " : separator);
    }

    public static final String spellOccurrences(String $this, String pattern) {
        // Every case-sensitive occurrence is spelled out; e.g. "xabx" with pattern "ab" gives "xa,
        // bx".
        return StringsKt.replace($this, pattern, spell$default(pattern, null, 1, null), false);
    }

    public static final Date toDate(final String $this) {
        Date result = null;

        // The Z pattern needs a numeric offset such as +0100; any parse failure gives null.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

        try {
            result = formatter.parse($this);
        } catch (ParseException e) {
        }

        return result;
    }
}
