/*
 * Orders AvvisoItem values newest first by comparing the second argument's date with the first's;
 * any other element type fails the cast.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DateDescComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(((AvvisoViewHolder.AvvisoItem)second).getDate(), ((AvvisoViewHolder.AvvisoItem)first).getDate());
   }
}
