/*
 * Supplies a calendar view with the days and events it draws. Implementations expose the data
 * sources (Prenotazione manager, Prestazione and search repositories, calendar event manager) and
 * the selection state. CalendarDayRulesDefaults holds static helpers that take a source and derive
 * day sets and event lists from it. Events arrive by two routes: eventsOf turns each Prenotazione
 * from getInProgramma into an AvailabilityEvent, and the calendar manager's own events are merged
 * with these after dropping any whose id equals a Prenotazione codice. Days are compared as Date
 * values, so several helpers move dates to midnight before storing or comparing them.
 */
package it.melvaro.moonshotdev.components.ui.calendar;

import date.time.api.util.WDate;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException;
import it.melvaro.moonshotdev.extensions.DateHelper;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public interface CalendarDataSource {

        Date getMinSelectableDay();

        AvailabilityList getAvailabilityList();

        Set<Date> getEventDays();

        Set<Date> getSelectedDays();

        List<AvailabilityEvent> getEventsForDay(Date day);

        boolean isSelectable(Date day);

        PrenotazioneManager getPrenotazioneManager();

        SearchRepository getSearchRepository();

        PrestazioneRepository getPrestazioneRepository();

        CalendarEventManager getCalendarEventManager();

        /**
         * Interface fields are implicitly public static final, so initialize() runs once, when the
         * interface itself is initialized; the stored value is always true.
         */
        final boolean initialized = initialize();

        static boolean initialize() {
                // Touches the singleton so that it is initialized together with the interface
                Singleton singleton = Singleton.INSTANCE;
                return true;
        }

        /**
         * Holds a single instance behind a private constructor and carries no state; it exists
         * only to be touched by initialize().
         */
        final class Singleton {
                static final Singleton INSTANCE = new Singleton();
                private Singleton() {}
        }

        /**
         * Implementations turn the merged event list from buildEventDays into a set of days;
         * collectEventDays has the matching shape and does this by expanding each event into the
         * days it covers.
         */
        HashSet<Date> buildDaySet(List<AvailabilityEvent> previousEvents);

        final class CalendarDayRulesDefaults {

                /**
                 * Rebuilds every event through eventsOf, maps each start date to its midnight with
                 * StartOfDay, and collects into a set, so two entries on the same day give one
                 * Date.
                 */
                public static Set<Date> eventStartDays(final CalendarDataSource source) {
                        return SequencesKt.toSet(SequencesKt.map(CollectionsKt.asSequence(eventsOf(source)), StartOfDay.INSTANCE));
                }

                public static Set<Date> getAvailabilityDays(final CalendarDataSource source) {
                    Iterable<AvailableDay> availableDays = source.getAvailabilityList();
                    // collectionSizeOrDefault uses the real size when the list is a Collection and
                    // 10 otherwise; it only sets the initial capacity.
                    Collection<Date> days = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableDays, 10));
                    for (AvailableDay availableDay : availableDays) {
                        days.add(availableDay.getDate());
                    }
                    // Dates are not moved to midnight here, so two dates on the same day with
                    // different times stay separate entries.
                    return CollectionsKt.toSet(days);
                }

                /**
                 * Together with unselectedEventDays this splits getEventDays into two disjoint
                 * sets; getSelectedDays is called once per event day, so its implementation is hit
                 * repeatedly.
                 */
                public static Set<Date> selectedEventDays(final CalendarDataSource source) {
                    return SequencesKt.toSet(SequencesKt.filter(CollectionsKt.asSequence(source.getEventDays()), new Function1<Date, Boolean>() {
                        @Override
                        public final Boolean invoke(Date it) {
                            return source.getSelectedDays().contains(it);
                        }
                    }));
                }

                public static Set<Date> unselectedEventDays(final CalendarDataSource source) {
                    return SequencesKt.toSet(SequencesKt.filter(CollectionsKt.asSequence(source.getEventDays()), new Function1<Date, Boolean>() {
                        @Override
                        public final Boolean invoke(Date it) {
                            return !source.getSelectedDays().contains(it);
                        }
                    }));
                }

                /**
                 * Keeps selected days that carry no event and pass isSelectable, e.g. selected {3,
                 * 4, 5}, event days {4} and day 5 not selectable gives {3}.
                 */
                public static Set<Date> selectableUnbookedDays(final CalendarDataSource source) {
                    return SequencesKt.toSet(SequencesKt.filter(CollectionsKt.asSequence(source.getSelectedDays()), new Function1<Date, Boolean>() {
                        @Override
                        public final Boolean invoke(Date it) {
                            return !source.getEventDays().contains(it) && source.isSelectable(it);
                        }
                    }));
                }

                /**
                 * Gathers calendar events from the minimum selectable day up to 24 months ahead,
                 * drops those whose id matches a Prenotazione codice so each such entry is
                 * represented only by the version eventsOf builds, appends the eventsOf list and
                 * lets the implementation turn it into days.
                 */
                public static Set<Date> buildEventDays(CalendarDataSource source) {
                    final List<Long> ids = eventIds(source);
                    CalendarEventManager calendarEventManager = source.getCalendarEventManager();
                    Date minSelectableDay = source.getMinSelectableDay();
                    // The window end is computed from the current moment, not from
                    // minSelectableDay.
                    WDate twoYearsFromNow = new WDate();
                    twoYearsFromNow.addMonths(24);

                    // Calendar events whose id is not a booking code, followed by the bookings themselves
                    List<AvailabilityEvent> previousEvents = SequencesKt.toMutableList(SequencesKt.filter(CollectionsKt.asSequence(calendarEventManager.getEventsBetween(minSelectableDay, twoYearsFromNow.getDate())), new Function1<AvailabilityEvent, Boolean>() {
                        @Override
                        public final Boolean invoke(AvailabilityEvent it) {
                            return !ids.contains(it.getId());
                        }
                    }));
                    previousEvents.addAll(eventsOf(source));
                    return source.buildDaySet(previousEvents);
                }

                /**
                 * Builds one event per Prenotazione with a non-null date; start and end are both
                 * that date, and every missing name or address becomes an empty string. Each call
                 * re-reads all three repositories.
                 */
                private static List<AvailabilityEvent> eventsOf(CalendarDataSource source) {
                    PrenotazioneManager prenotazioneManager = source.getPrenotazioneManager();
                    PrestazioneRepository prestazioneRepository = source.getPrestazioneRepository();
                    SearchRepository searchRepository = source.getSearchRepository();
                    ArrayList<AvailabilityEvent> events = new ArrayList<>();

                    for (Prenotazione prenotazione : prenotazioneManager.getInProgramma()) {
                        List<String> prestazioniIds = prenotazione.getPrestazioniIds();
                        String nomeStruttura = "";
                        String name;
                        if (prestazioniIds != null) {
                            // Only the first Prestazione id gives the event its name; the rest are
                            // ignored.
                            String firstOrNull = CollectionsKt.firstOrNull(prestazioniIds);
                            if (firstOrNull != null) {
                                Prestazione prestazione = prestazioneRepository.getPrestazione(firstOrNull);
                                if (prestazione == null || (name = prestazione.getNome()) == null) {
                                    name = "";
                                }
                                if (name == null) {
                                    name = "";
                                }
                            } else {
                                name = "";
                            }
                        } else {
                            name = "";
                        }

                        String strutturaId = prenotazione.getStrutturaId();
                        String indirizzo;
                        // nomeStruttura briefly holds the full address, then indirizzo takes it
                        // and nomeStruttura takes the name; with no strutturaId or no matching
                        // Struttura both stay empty.
                        if (strutturaId != null) {
                            Struttura struttura = CollectionsKt.firstOrNull(searchRepository.findByIdsArray(strutturaId));
                            String nome;
                            if (struttura != null) {
                                nomeStruttura = struttura.getIndirizzoCompleto();
                                nome = struttura.getNome();
                            } else {
                                nome = "";
                            }
                            indirizzo = nomeStruttura;
                            nomeStruttura = nome;
                        } else {
                            indirizzo = "";
                        }

                        Date data = prenotazione.getData();
                        AvailabilityEvent event;
                        if (data != null) {
                            // With a Prestazione named "X" and a Struttura named "Y" the title is
                            // "X presso Y"; a missing Struttura gives "X presso ".
                            event = new AvailabilityEvent(name + " presso " + nomeStruttura, data, data, indirizzo);
                        } else {
                            event = null;
                        }

                        if (event != null) {
                            events.add(event);
                        }
                    }

                    return events;
                }

                /**
                 * Rebuilds the full event list on each call and keeps those whose start falls on
                 * the same calendar day as day, whatever the time.
                 */
                public static List<AvailabilityEvent> eventsOn(CalendarDataSource source, Date day) {
                    List<AvailabilityEvent> events = eventsOf(source);
                    ArrayList<AvailabilityEvent> result = new ArrayList<>();
                    for (AvailabilityEvent event : events) {
                        if (new WDate(day).isSameDay(event.getStartDate())) {
                            result.add(event);
                        }
                    }
                    return result;
                }

                /**
                 * Merges the manager's events for the day, minus those matching a codice, with
                 * getEventsForDay, and returns null instead of an empty list, so callers must
                 * check for null.
                 */
                public static List<AvailabilityEvent> eventsOnOrNull(CalendarDataSource source, Date day) throws MissingPermissionsException {
                    final List<Long> ids = eventIds(source);

                    List<AvailabilityEvent> previousEvents = SequencesKt.toMutableList(SequencesKt.filter(CollectionsKt.asSequence(source.getCalendarEventManager().getEvents(day)), new Function1<AvailabilityEvent, Boolean>() {
                        @Override
                        public final Boolean invoke(AvailabilityEvent it) {
                            return !ids.contains(it.getId());
                        }
                    }));
                    previousEvents.addAll(source.getEventsForDay(day));

                    if (previousEvents.isEmpty()){
                        return null;
                    } else {
                        return previousEvents;
                    }
                }

                /**
                 * Collects non-null codice values; lookups with List.contains are linear in the
                 * number of entries.
                 */
                private static List<Long> eventIds(CalendarDataSource source) {
                    ArrayList<Long> ids = new ArrayList<>();
                    for (Prenotazione prenotazione : source.getPrenotazioneManager().getInProgramma()) {
                        Long codice = prenotazione.getCodice();
                        if (codice != null) {
                            ids.add(codice);
                        }
                    }
                    return ids;
                }

                public static Date getFirstDayOfMinMonth(CalendarDataSource source) {
                    Date date = new WDate(source.getMinSelectableDay()).getFirstDayOfMonth();
                    return date;
                }

                /**
                 * Delegates to the availability list; its behaviour on an empty list is decided
                 * there.
                 */
                public static Date getFirstAvailableDay(CalendarDataSource source) {
                    return source.getAvailabilityList().computeFirstDay();
                }

                /**
                 * Moves day to midnight, then requires it to be on or after getMinSelectableDay
                 * and a working day per DateHelper. With a minimum of the 10th at 00:00, the 10th
                 * at 15:30 becomes the 10th at 00:00, compareTo gives 0 and only the working-day
                 * check remains; a minimum of the 10th at 09:00 would exclude the 10th.
                 */
                public static boolean isSelectableDay(CalendarDataSource source, Date day) {

                    WDate wDate = new WDate(day);
                    wDate.atMidNight();
                    Date date = wDate.getDate();
                    int compareTo = source.getMinSelectableDay().compareTo(date);

                    if (compareTo <= 0){
                        boolean isWorking = DateHelper.isWorkingDay(date);
                        if (isWorking){
                            return true;
                        }
                    }
                    return false;
                }

                public static HashSet<Date> collectEventDays(final CalendarDataSource source, List<AvailabilityEvent> events) {
                    HashSet<Date> dates = new HashSet<>();

                    for(AvailabilityEvent event : events){
                        WDate wDate = new WDate(event.getStartDate());
                        // An end exactly at midnight does not count its own day: if the start is
                        // Monday and the end is Wednesday 00:00 and getNumDaysBetween reports 2,
                        // the count drops to 1 and only Monday and Tuesday are added.
                        int dayDifference = wDate.getNumDaysBetween(event.getEndDate());
                        if (dayDifference > 0 && DateHelper.isAtMidnight(event.getEndDate())){
                            dayDifference--;
                        }
                        // Every day covered by the event, from the minimum selectable day on
                        for (int i = 0; i <= dayDifference; i++){
                            // Days before the minimum selectable day are skipped, but the loop
                            // still advances so later days of the same event are added.
                            if (wDate.isAfter(source.getMinSelectableDay())
                                    || wDate.isSameDay(source.getMinSelectableDay())){
                                // atMidNight changes wDate in place, so the following addDays
                                // steps from midnight and every added Date is a midnight value.
                                wDate.atMidNight();
                                dates.add(wDate.getDate());
                            }
                            wDate.addDays(1);
                        }
                    }

                    return dates;
                }

        }

}
