/*
 * Holds AvailableDay entries for a booking window measured in working days. computeFirstDay starts
 * from tomorrow and moves past four working days; computeLastDay$app_prodDebug counts 30 working
 * days starting at that first day; fillAllDays replaces the contents with one ALL_DAY entry for
 * each working day in between. Both window methods read the current time, so each call recomputes
 * the window from now. The other methods pass through to ArrayList, adding lookup by calendar day
 * and sorting by date.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model;

import date.time.api.util.WDate;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.extensions.DateHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class AvailabilityList extends ArrayList<AvailableDay> implements Serializable {
	public boolean contains(AvailableDay element) {
		return super.contains(element);
	}

	/**
	 * Linear scan that returns the first entry on the same calendar day as the argument, whatever
	 * its time, or null if there is none.
	 */
	public final AvailableDay findByDay$app_prodDebug(Date day) {
		Intrinsics.checkNotNullParameter(day, "day");
		Iterator<AvailableDay> iterator = this.iterator();
		while (iterator.hasNext()) {
			AvailableDay availableDay = iterator.next();
			if ((new WDate(availableDay.getDate())).isSameDay(day)) {
				return availableDay;
			}
		}
		return null;
	}

	// the last day is reached after 30 working days from the first one
	public final Date computeLastDay$app_prodDebug() {
		// The count includes the first day itself when it is a working day; if every day were a
		// working day, the result would be the first day plus 29 days.
		WDate wDate = new WDate(computeFirstDay());
		wDate.atMidNight();
		int remainingDays = 30;

		while (remainingDays > 0) {
			Date date = wDate.getDate();
			Intrinsics.checkNotNullExpressionValue(date, "wDate.date");
			if (DateHelper.isWorkingDay(date)) {
				--remainingDays;
			}

			// The date is not advanced once the thirtieth working day is reached, so the result is
			// that working day itself.
			if (remainingDays > 0) {
				wDate.addDays(1);
			}
		}
		return (Date) wDate.getDate();

	}

	// one all-day entry for every working day between the first and the last day
	public final void fillAllDays() {
		// Existing entries are discarded, so any previous custom slots are lost.
		this.clear();
		Date firstDay = this.computeFirstDay();
		WDate wDate = new WDate(firstDay);
		int daysCount = wDate.getNumDaysBetween(this.computeLastDay$app_prodDebug());
		// The range 0..daysCount is inclusive, so daysCount + 1 days are visited, starting with
		// the first day.
		Iterator iterator = new kotlin.ranges.IntRange(0, daysCount).iterator();

		while (iterator.hasNext()) {
			((IntIterator) iterator).nextInt();
			Date date = wDate.getDate();
			Intrinsics.checkNotNullExpressionValue(date, "wDate.date");
			if (DateHelper.isWorkingDay(date)) {
				Date dayDate = wDate.getDate();
				Intrinsics.checkNotNullExpressionValue(dayDate, "wDate.date");
				this.add(new AvailableDay(dayDate, EventType.ALL_DAY));
			}

			wDate.addDays(1);
		}

	}

	// the first day follows the first four working days after today
	public final Date computeFirstDay() {
		// The date is set to midnight of the current day before it is advanced, so the first day
		// starts at midnight.
		WDate wDate = new WDate();
		wDate.atMidNight();
		wDate.addDays(1);

		// The update step runs after the fourth working day is counted, so the result is the day
		// after it: if the four days after today are all working days, the result is the fifth day
		// after today.
		for (int firstWorkingDaysCount = 4; firstWorkingDaysCount > 0; wDate.addDays(1)) {
			Date date = wDate.getDate();
			Intrinsics.checkNotNullExpressionValue(date, "wDate.date");
			if (DateHelper.isWorkingDay(date)) {
				--firstWorkingDaysCount;
			}
		}
		return (Date) wDate.getDate();

	}

	@Override
	public final boolean contains(Object element) {
		// Arguments that are not AvailableDay answer false without reaching ArrayList; the Object
		// overloads that follow do the same, and indexOf returns -1.
		if (element instanceof AvailableDay) {
			return this.contains((AvailableDay) element);
		}
		return false;
	}

	@Override
	public final int indexOf(Object element) {
		if (element instanceof AvailableDay) {
			return this.indexOf((AvailableDay) element);
		}
		return -1;
	}

	@Override
	public final int lastIndexOf(Object element) {
		if (element instanceof AvailableDay) {
			return this.lastIndexOf((AvailableDay) element);
		}
		return -1;
	}

	@Override
	public final boolean remove(Object element) {
		if (element instanceof AvailableDay) {
			return this.remove((AvailableDay) element);
		}
		return false;
	}

	public int count() {
		return super.size();
	}

	public int indexOf(AvailableDay element) {
		return super.indexOf(element);
	}

	public int lastIndexOf(AvailableDay element) {
		return super.lastIndexOf(element);
	}

	public boolean remove(AvailableDay element) {
		return super.remove(element);
	}

	@Override
	public final int size() {
		return this.count();
	}

	public final void sortByDate() {
		// Lists with fewer than two entries are already ordered.
		if (this.size() > 1) {
			// Sorts in ascending date order.
			CollectionsKt.sortWith((List) this, (Comparator) (new DateComparator<Object>()));
		}

	}
}
