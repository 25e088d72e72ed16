/*
 * Immutable, serializable country record. It keeps the Italian name, a code and the two-letter ISO
 * code, each exposed through a getter.
 */
package it.melvaro.moonshotdev.navigation;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CountryInfo implements Serializable
{


    private final String countryNameIt;


    private final String code;


    private final String isoCode2Chars;


    public final String getCode() {
        return this.code;
    }

    public final String getCountryNameIt() {
        return this.countryNameIt;
    }

    public final String getIsoCode2Chars() {
        return this.isoCode2Chars;
    }

    /**
     * All five arguments must be non-null, or Intrinsics throws before any field is set. The
     * English name and the three-letter ISO code are only checked for null and are not kept, so
     * they cannot be read back from the object.
     */
    public CountryInfo(String countryNameEN, String countryNameIT, String code, String isoCode2Chars, String isoCode3Chars) {
        Intrinsics.checkNotNullParameter(countryNameEN, "countryNameEN");
        Intrinsics.checkNotNullParameter(countryNameIT, "countryNameIT");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(isoCode2Chars, "isoCode2Chars");
        Intrinsics.checkNotNullParameter(isoCode3Chars, "isoCode3Chars");
        this.countryNameIt = countryNameIT;
        this.code = code;
        this.isoCode2Chars = isoCode2Chars;

    }


}
