/*
 * Orders objects by their Italian country name, casting each one to CountryInfo; it sorts the
 * prefix list in RegistrazioneAderenteViewModel.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente;

import kotlin.comparisons.ComparisonsKt;

import it.melvaro.moonshotdev.navigation.CountryInfo;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Kotlin's compareValues puts a null name before any non-null one; an element that isn't a
        // CountryInfo fails with ClassCastException.
        return ComparisonsKt.compareValues(((CountryInfo)a).getCountryNameIt(), ((CountryInfo)b).getCountryNameIt());
    }
}
