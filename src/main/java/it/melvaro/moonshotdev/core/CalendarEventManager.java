package it.melvaro.moonshotdev.core;

import it.melvaro.moonshotdev.errors.named.DetailedNamedException;
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent;

import java.util.Date;
import java.util.List;

/**
 * Events of the device calendar: a booking's appointment is written there and removed with it.
 */
public interface CalendarEventManager {

    List<AvailabilityEvent> getEvents(Date day) throws MissingPermissionsException;

    List<AvailabilityEvent> getEventsBetween(Date startDate, Date endDate);

    long createEvent(AvailabilityEvent event) throws DetailedNamedException, MissingPermissionsException, Exception;

    boolean removeEvent(long id) throws MissingPermissionsException;
}
