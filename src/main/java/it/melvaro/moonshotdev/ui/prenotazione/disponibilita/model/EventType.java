/*
 * Named booking slots, each holding the whole hours it covers, built from the TimeSlots boundaries
 * with the end hour excluded. With those values MORNING holds hours 7 to 12, AFTERNOON 13 to 16,
 * LATE_AFTERNOON 17 to 19 and ALL_DAY 7 to 19. CUSTOM starts with no hours.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model;

import kotlin.collections.CollectionsKt;

import it.melvaro.moonshotprod.R;

import java.util.TreeSet;

public enum EventType {
	ALL_DAY(R.string.prenotazione_disponiblita_all_day, new TreeSet<>(CollectionsKt.toList(kotlin.ranges.RangesKt.until(TimeSlots.getDayStartHour(), TimeSlots.getDayEndHour())))),
	MORNING(R.string.prenotazione_disponiblita_morning, new TreeSet<>(CollectionsKt.toList(kotlin.ranges.RangesKt.until(TimeSlots.getMorningStartHour(), TimeSlots.getNoonHour())))),
	AFTERNOON(R.string.prenotazione_disponiblita_afternoon, new TreeSet<>(CollectionsKt.toList(kotlin.ranges.RangesKt.until(TimeSlots.getNoonHour(), TimeSlots.getEveningStartHour())))),
	LATE_AFTERNOON(R.string.prenotazione_disponiblita_late_afternoon, new TreeSet<>(CollectionsKt.toList(kotlin.ranges.RangesKt.until(TimeSlots.getEveningStartHour(), TimeSlots.getDayEndHour())))),
	CUSTOM(R.string.prenotazione_disponiblita_custom, new TreeSet<>());

	private final TreeSet<Integer> hours;

	/**
	 * Returns the set itself, so any change made through it is seen by every user of that
	 * constant.
	 */
	public final TreeSet<Integer> getHours() {
		return this.hours;
	}

	private EventType(int description, TreeSet<Integer> hours) {
		this.hours = hours;
	}
}
