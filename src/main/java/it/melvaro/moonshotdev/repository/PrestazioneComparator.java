/*
 * Orders Province objects by name in natural string order, with null names first; an element of
 * any other type fails the cast with ClassCastException.
 */
package it.melvaro.moonshotdev.repository;

import kotlin.comparisons.ComparisonsKt;

import it.melvaro.moonshotdev.model.appentity.Province;

import java.util.Comparator;

public final class PrestazioneComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Province) t).getName(), ((Province) t2).getName());
    }
}
