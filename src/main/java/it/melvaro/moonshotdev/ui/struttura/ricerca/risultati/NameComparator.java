/*
 * Orders booking summaries by facility name through Kotlin compareValues. A null name sorts first,
 * and String ordering is case-sensitive, so "Zeta" comes before "alfa".
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati;

import it.melvaro.moonshotdev.navigation.common.booking.BookingSummary;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((BookingSummary) first).getFacility().getNome(),
                ((BookingSummary) second).getFacility().getNome());
    }
}
