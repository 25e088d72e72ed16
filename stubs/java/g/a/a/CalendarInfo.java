/*
 * Replacement for CalendarInfo of the calendar-provider library the app uses (not served): the
 * device's calendars, read through Android's CalendarContract provider.
 */
package g.a.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

public class CalendarInfo {
    private final Long id;

    private CalendarInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public static List<CalendarInfo> getAllCalendars(Context context) {
        List<CalendarInfo> calendars = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                calendars.add(new CalendarInfo(cursor.getLong(0)));
            }
        }
        return calendars;
    }

    /** The calendar's row, column by column; empty when there is no such calendar. */
    public static ContentValues getCalendarValues(Context context, long id) {
        ContentValues values = new ContentValues();
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null,
                CalendarContract.Calendars._ID + " = ?", new String[]{String.valueOf(id)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                DatabaseUtils.cursorRowToContentValues(cursor, values);
            }
        }
        return values;
    }
}
