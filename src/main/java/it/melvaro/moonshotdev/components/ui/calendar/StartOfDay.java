/*
 * Maps an AvailabilityEvent to the midnight of its start date as a Kotlin Function1; its single
 * INSTANCE is what eventStartDays uses, and super(1) gives the lambda's arity.
 */
package it.melvaro.moonshotdev.components.ui.calendar;

import date.time.api.util.WDate;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StartOfDay extends Lambda<Date> implements Function1<AvailabilityEvent, Date> {
    public static final StartOfDay INSTANCE = new StartOfDay();

    @Override
    public final Date invoke(AvailabilityEvent event) {
        WDate wDate = new WDate(event.getStartDate());
        wDate.atMidNight();
        return wDate.getDate();
    }

    StartOfDay() {
        super(1);
    }
}
