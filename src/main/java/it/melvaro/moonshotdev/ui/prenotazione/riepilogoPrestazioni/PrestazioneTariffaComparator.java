/*
 * Orders two doctor–tariffa pairs by the importo of their tariffa, ascending, so sorting a
 * prestazione's tariff list puts the cheapest entry first.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import it.melvaro.moonshotdev.model.appentity.Tariffa;

import java.util.Comparator;

public final class PrestazioneTariffaComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T a, T b) {
      return ComparisonsKt.compareValues(((Tariffa)((Pair)a).getSecond()).getImporto(), ((Tariffa)((Pair)b).getSecond()).getImporto());
   }
}
