/*
 * Orders CountryInfo entries by Italian country name. The casts throw ClassCastException for any
 * other element type, and compareValues places null names first.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo;

import kotlin.comparisons.ComparisonsKt;

import it.melvaro.moonshotdev.navigation.CountryInfo;

import java.util.Comparator;

public final class PhonePrefixComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues( ((CountryInfo) t).getCountryNameIt(), ((CountryInfo) t2).getCountryNameIt() );
    }
}
