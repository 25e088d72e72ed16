package it.melvaro.moonshotdev.calendar.fragment;

import it.melvaro.moonshotdev.prenotazioni.calendar.legend.LegendViewHolder.LegendItem;

import java.util.Comparator;

/**
 * Ordina gli elementi della legenda per nome.
 */
public final class LayoutDateComparator<T> implements Comparator<T> {
    /**
     * Casts to LegendItem, so sorting any other type throws ClassCastException.
     */
    @Override
    public final int compare(T l1, T l2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((LegendItem) l1).getFullName(), ((LegendItem) l2).getFullName());
    }
}
