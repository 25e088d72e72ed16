/*
 * Sorts Struttura objects by getNome through Kotlin's compareValues, where a null name sorts
 * first; an argument that is not a Struttura fails the cast.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map;

import kotlin.comparisons.ComparisonsKt;

import it.melvaro.moonshotdev.model.appentity.Struttura;

import java.util.Comparator;

public final class FacilityComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((Struttura) a).getNome(), ((Struttura) b).getNome());
    }
}
