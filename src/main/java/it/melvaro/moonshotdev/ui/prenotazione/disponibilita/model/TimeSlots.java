/*
 * Fixed hour boundaries of the bookable day that EventType reads to build its hour sets; each
 * boundary ends one range, exclusively, and starts the next.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model;

public final class TimeSlots {
	private static final int dayEndHour;
	private static final int eveningStartHour;
	private static final int dayStartHour;
	private static final int morningStartHour;
	private static final int noonHour;

	public static final int getDayEndHour() {
		return dayEndHour;
	}

	public static final int getEveningStartHour() {
		return eveningStartHour;
	}

	public static final int getDayStartHour() {
		return dayStartHour;
	}

	public static final int getMorningStartHour() {
		return morningStartHour;
	}

	public static final int getNoonHour() {
		return noonHour;
	}

	static {
		//we assume that office hours go from 7am to 8pm
		dayStartHour = 7;
		morningStartHour = 7;
		// The boundaries must stay in the order 7 ≤ 7 < 13 < 17 < 20, or the EventType ranges
		// built from them come out empty.
		noonHour = 13;
		eveningStartHour = 17;
		dayEndHour = 20;
	}
}
