/*
 * Replacement for EventInfo of the calendar-provider library the app uses (not served): calendar
 * events read, written and deleted through Android's CalendarContract provider.
 */
package g.a.a;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Events;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EventInfo {
    private Long id;
    private Integer calendarId;
    private String title;
    private String location;
    private Date startDate;
    private Date endDate;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    /**
     * The events that overlap the span from start to end, in the given calendars and with the
     * given ids; a null or empty list does not filter.
     */
    public static List<EventInfo> getEvents(Context context, Date start, Date end, List<Integer> calendarIds, List<Long> eventIds) {
        StringBuilder selection = new StringBuilder(Events.DTSTART + " < ? AND " + Events.DTEND + " > ?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(end.getTime()));
        args.add(String.valueOf(start.getTime()));
        appendIn(selection, args, Events.CALENDAR_ID, calendarIds);
        appendIn(selection, args, Events._ID, eventIds);
        List<EventInfo> events = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(Events.CONTENT_URI,
                new String[]{Events._ID, Events.CALENDAR_ID, Events.TITLE, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND},
                selection.toString(), args.toArray(new String[0]), Events.DTSTART)) {
            while (cursor != null && cursor.moveToNext()) {
                EventInfo event = new EventInfo();
                event.id = cursor.getLong(0);
                event.calendarId = cursor.getInt(1);
                event.title = cursor.getString(2);
                event.location = cursor.getString(3);
                event.startDate = new Date(cursor.getLong(4));
                event.endDate = cursor.isNull(5) ? null : new Date(cursor.getLong(5));
                events.add(event);
            }
        }
        return events;
    }

    private static void appendIn(StringBuilder selection, List<String> args, String column, List<? extends Number> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        selection.append(" AND ").append(column).append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            selection.append(i == 0 ? "?" : ", ?");
            args.add(String.valueOf(values.get(i)));
        }
        selection.append(')');
    }

    /** Writes the event into its calendar and gives it the id the provider assigned. */
    public static void insertEvent(Context context, EventInfo event) {
        ContentValues values = new ContentValues();
        values.put(Events.CALENDAR_ID, event.calendarId);
        values.put(Events.TITLE, event.title);
        values.put(Events.EVENT_LOCATION, event.location);
        values.put(Events.DTSTART, event.startDate.getTime());
        values.put(Events.DTEND, event.endDate.getTime());
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = context.getContentResolver().insert(Events.CONTENT_URI, values);
        if (uri != null) {
            event.id = ContentUris.parseId(uri);
        }
    }

    public static boolean deleteEvent(Context context, long id) {
        return context.getContentResolver().delete(ContentUris.withAppendedId(Events.CONTENT_URI, id), null, null) > 0;
    }
}
