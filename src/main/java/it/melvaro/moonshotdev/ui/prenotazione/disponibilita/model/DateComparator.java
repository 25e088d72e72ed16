/*
 * Orders AvailableDay entries by date, ascending; it casts both arguments, so it works only on
 * AvailableDay elements.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model;

import java.util.Comparator;

public final class DateComparator<T> implements Comparator<T> {
	@Override
	public final int compare(T t1, T t2) {
		return kotlin.comparisons.ComparisonsKt.compareValues(((AvailableDay) t1).getDate(), ((AvailableDay) t2).getDate());
	}
}
