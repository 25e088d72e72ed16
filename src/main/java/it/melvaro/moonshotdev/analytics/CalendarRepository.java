/*
 * Reads, creates and deletes device calendar events through the EventInfo and CalendarInfo helpers
 * and exposes them as AvailabilityEvent objects. Reading, creating and deleting check calendar
 * permissions through the PermissionManager and throw MissingPermissionsException when they are
 * not granted. Reads keep only events with a non-null id and map each one through
 * AvailabilityEvent.CREATOR. Writes target the calendar picked by findPrimaryCalendar, and
 * createEvent first runs hasDuplicateEvent, which picks that calendar again, before inserting.
 */
package it.melvaro.moonshotdev.analytics;

import g.a.a.CalendarInfo;
import g.a.a.EventInfo;
import date.time.api.util.WDate;
import android.content.ContentValues;
import android.content.Context;

import it.melvaro.moonshotdev.errors.named.DetailedNamedException;
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException;
import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarRepository implements CalendarEventManager {
    private final Context context;
    private final PermissionManager permissionManager;

    public CalendarRepository(Context context, PermissionManager permissionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissionManager, "permissionManager");
        this.context = context;
        this.permissionManager = permissionManager;
    }

    /**
     * An event is a duplicate only if one in the chosen calendar over the same time span has equal
     * getTitle() and getLocation() values; with no calendar nothing counts as a duplicate.
     */
    private final boolean hasDuplicateEvent(EventInfo info) {
        CalendarInfo calendar = this.findPrimaryCalendar();
        boolean result;
        if (calendar != null) {
            // The search covers only the chosen calendar and the new event's exact start and end
            // dates. The Long id is narrowed to int for the filter list, and the second list is
            // passed empty.
            Iterator iterator = EventInfo.getEvents(this.context, info.getStartDate(), info.getEndDate(), CollectionsKt.listOf((int)(long)calendar.getId()), CollectionsKt.emptyList()).iterator();

            while(iterator.hasNext()) {
                EventInfo event = (EventInfo)iterator.next();
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // Title and location are compared with null-aware equality, so two events with
                // equal titles and null locations count as duplicates.
                if (Intrinsics.areEqual(event.getTitle(), info.getTitle()) && Intrinsics.areEqual(event.getLocation(), info.getLocation())) {
                    result = true;
                    return result;
                }
            }
        }

        result = false;
        return result;
    }

    // Falls back to the first calendar when none is primary
    private final CalendarInfo findPrimaryCalendar() {
        List calendars = CalendarInfo.getAllCalendars(this.context);
        Intrinsics.checkNotNullExpressionValue(calendars, "calendars");
        Iterator iterator = calendars.iterator();
        Object found;

        while(true) {
            boolean matches = false;
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            found = iterator.next();
            CalendarInfo calendar = (CalendarInfo)found;
            Context currentContext = this.context;
            Intrinsics.checkNotNullExpressionValue(calendar, "it");
            Long id = calendar.getId();
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            // getCalendarValues is called once for each calendar visited, and the calls stop at
            // the first match.
            ContentValues values = CalendarInfo.getCalendarValues(currentContext, id);
            String rowId = values.getAsString("_id");
            String isPrimary = values.getAsString("isPrimary");
            String accountType = values.getAsString("account_type");
            boolean primaryNonLocal;
            // A calendar matches when it is flagged primary ("1") on a non-LOCAL account, or when
            // its _id is "1", and the first match in list order wins. For example, [A: isPrimary
            // 1, LOCAL; B: _id 1] skips A and returns B.
            if (Intrinsics.areEqual(isPrimary, "1") && !Intrinsics.areEqual(accountType, "LOCAL")) {
                primaryNonLocal = true;
            } else {
                primaryNonLocal = false;
            }

            if (primaryNonLocal || Intrinsics.areEqual(rowId, "1")) {
                matches = true;
            }

            if (matches) {
                break;
            }
        }

        CalendarInfo primary = (CalendarInfo)found;
        if (primary == null) {
            // An empty calendar list makes firstOrNull return null. hasDuplicateEvent then reports
            // no duplicate, and createEvent throws DetailedNamedException.
            primary = (CalendarInfo)CollectionsKt.firstOrNull(calendars);
        }

        return primary;
    }

    @Override
    public List<AvailabilityEvent> getEvents(Date day) throws MissingPermissionsException {
        Intrinsics.checkNotNullParameter(day, "day");
        PermissionManager manager = this.permissionManager;
        PermissionType[] permissions = new PermissionType[1];
        PermissionType permission = permissions[0] = PermissionType.READ_CALENDAR;
        // Only READ_CALENDAR is needed here, while removeEvent and createEvent require both read
        // and write.
        if (!manager.hasPermissions(permissions)) {
            throw new MissingPermissionsException(permission);
        } else {
            // The window spans one whole day: a Date at 14:30 gives a start of 00:00 that day and
            // an end of 00:00 the next day. startDate is read before the WDate is moved on a day
            // and reset to midnight again for endDate.
            WDate wDate = new WDate(day);
            wDate.atMidNight();
            Intrinsics.checkNotNullExpressionValue(wDate, "wDate.atMidNight()");
            Date startDate = wDate.getDate();
            wDate.addDays(1);
            wDate.atMidNight();
            Intrinsics.checkNotNullExpressionValue(wDate, "wDate.addDays(1).atMidNight()");
            Date endDate = wDate.getDate();
            Iterable events = (Iterable)EventInfo.getEvents(this.context, startDate, endDate, null, null);
            Collection result = (Collection)(new ArrayList());
            Iterator iterator = events.iterator();

            // The first pass keeps only events whose getId() is non-null. Once the source runs
            // out, a second pass maps the kept events through AvailabilityEvent.CREATOR into a
            // list presized from them.
            while(true) {
                while(true) {
                    Object item;
                    do {
                        if (!iterator.hasNext()) {
                            events = (Iterable)((List)result);
                            result = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10)));
                            iterator = events.iterator();

                            while(iterator.hasNext()) {
                                EventInfo info = (EventInfo)iterator.next();
                                AvailabilityEvent.EventCreator creator = AvailabilityEvent.CREATOR;
                                Intrinsics.checkNotNullExpressionValue(info, "it");
                                item = creator.fromEventInfo(info);
                                ((Collection)result).add(item);
                            }

                            return (List<AvailabilityEvent>) result;
                        }

                        item = iterator.next();
                    } while(((EventInfo)item).getId() == null);

                    ((Collection)result).add(item);
                }
            }
        }
    }

    @Override
    public boolean removeEvent(long id) throws MissingPermissionsException {
        boolean deleted;
        // Both read and write permission are required, yet the exception names WRITE_CALENDAR. The
        // result is whatever deleteEvent reports for this id.
        if (!this.hasCalendarPermissions()) {
            PermissionType permission = PermissionType.WRITE_CALENDAR;
            throw new MissingPermissionsException(permission);
        } else if (EventInfo.deleteEvent(this.context, id)) {
            deleted = true;
        } else {
            deleted = false;
        }

        return deleted;
    }

    @Override
    public List<AvailabilityEvent> getEventsBetween(Date startDate, Date endDate) {
        // Filters and maps like getEvents, but over the caller's exact range with no rounding to
        // midnight. The try/catch lets MissingPermissionsException escape through rethrow even
        // though the method declares no checked exceptions.
        try {
            Iterable events;
            Collection result;
            Iterator iterator;
            PermissionManager manager = this.permissionManager;
            PermissionType[] permissions = new PermissionType[1];
            PermissionType permission = permissions[0] = PermissionType.READ_CALENDAR;
            if (manager.hasPermissions(permissions)) {
                events = EventInfo.getEvents(this.context, startDate, endDate, null, null);
                Intrinsics.checkNotNullExpressionValue(events, "EventInfo.getEvents(cont\u2026ate, endDate, null, null)");
                result = (Collection)(new ArrayList());
                iterator = events.iterator();

                while(true) {
                    while(true) {
                        Object item;
                        do {
                            if (!iterator.hasNext()) {
                                events = (Iterable)((List<?>) result);
                                result = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10)));
                                iterator = events.iterator();

                                while(iterator.hasNext()) {
                                    EventInfo info = (EventInfo)iterator.next();
                                    AvailabilityEvent.EventCreator creator = AvailabilityEvent.CREATOR;
                                    Intrinsics.checkNotNullExpressionValue(info, "it");
                                    item = creator.fromEventInfo(info);
                                    result.add(item);
                                }

                                return (List<AvailabilityEvent>) result;
                            }

                            item = iterator.next();
                        } while(((EventInfo)item).getId() == null);

                        result.add(item);
                    }
                }
            } else {
                throw new MissingPermissionsException(permission);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public long createEvent(AvailabilityEvent event) throws DetailedNamedException, MissingPermissionsException, Exception {
        Intrinsics.checkNotNullParameter(event, "event");
        EventInfo info = new EventInfo();
        info.setTitle(event.getTitle());
        info.setStartDate(event.getStartDate());
        info.setEndDate(event.getEndDate());
        info.setLocation(event.getLocation());
        if (!this.hasCalendarPermissions()) {
            PermissionType permission = PermissionType.WRITE_CALENDAR;
            throw new MissingPermissionsException(permission);
        } else if (this.hasDuplicateEvent(info)) {
            // A duplicate with the same title, location and time span is rejected with a plain
            // Exception that has no message.
            throw new Exception();
        } else {
            // The calendar is looked up again here, separately from the lookup inside
            // hasDuplicateEvent.
            CalendarInfo calendar = this.findPrimaryCalendar();
            if (calendar != null) {
                info.setCalendarId((int)(long)calendar.getId());
                EventInfo.insertEvent(this.context, info);
                // The id is read back from info after insertEvent. If it is still null, or no
                // calendar was found, DetailedNamedException is thrown.
                Long id = info.getId();
                if (id != null) {
                    return id;
                }
            }

            throw new DetailedNamedException();
        }
    }

    public boolean hasCalendarPermissions() {
        // Both READ_CALENDAR and WRITE_CALENDAR must be granted. Each is checked in its own
        // hasPermissions call, and the write check runs only if the read check passes.
        return this.permissionManager.hasPermissions(PermissionType.READ_CALENDAR) && this.permissionManager.hasPermissions(PermissionType.WRITE_CALENDAR);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
