package it.melvaro.moonshotdev.calendar.fragment;

import it.melvaro.moonshotdev.ui.prenotazioni.calendario.calendar.legend.model.LayoutItem;

import java.util.Comparator;

/**
 * Ordina gli elementi della legenda per nome.
 */
public final class LayoutDateComparator<T> implements Comparator<T> {
    /**
     * Casts to LayoutItem, so sorting any other type throws ClassCastException.
     */
    @Override
    public final int compare(T l1, T l2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((LayoutItem) l1).getFullName(), ((LayoutItem) l2).getFullName());
    }
}
