/*
 * Stand-in for the device's calendar (Android's calendar provider, which the host, Robolectric, does not have): the
 * calendars and events that g.a.a.CalendarInfo and EventInfo read, write and delete through CalendarContract, kept as
 * a table per path over an in-memory SQLite database that holds one primary calendar. The start (start.StartProgram)
 * registers it under CalendarContract.AUTHORITY; a test registers it itself.
 */
package calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, isPrimary TEXT, account_type TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT)");
        db.execSQL("INSERT INTO calendars VALUES (1, '1', 'com.google')");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(uri.getPathSegments().get(0), "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
