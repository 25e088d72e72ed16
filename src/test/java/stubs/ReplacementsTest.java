/*
 * Exercises the replaced library classes under Robolectric, one test each. The Realm test writes
 * bookings in transactions, rewrites one by id, and expects queries, sorting, counts and grouped
 * conditions to see only what was committed, with a deleted object also gone from the link list it
 * joined. The date test adds days across a 2024 month end, expecting that month's last day to
 * format as 29.02.2024. The calendar test inserts an event through the registered provider, reads
 * it back by time window, then deletes it.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.CalendarContract;

import calendar.CalendarProvider;
import date.time.api.util.WDate;
import g.a.a.CalendarInfo;
import g.a.a.EventInfo;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.Sort;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each replacement in stubs/ doing its work under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplacementsTest {

    public static class Booking implements RealmModel {
        private String id;
        private String tipo;
        private Date data;
        private RealmList<Booking> linked = new RealmList<>();
    }

    private static Booking booking(String id, String tipo, Date data) {
        Booking booking = new Booking();
        booking.id = id;
        booking.tipo = tipo;
        booking.data = data;
        return booking;
    }

    @Test
    public void realmQueryAnswersWhatTransactionsStored() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("test.realm").build());
        Booking old = booking("1", "ARCHIVIATA", new Date(1000));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(Arrays.asList(old, booking("2", "ARCHIVIATA", new Date(3000)),
                booking("3", "IN_PROGRAMMA", new Date(2000)))));
        old.tipo = "IN_PROGRAMMA"; // an unmanaged copy changed after the write is not stored
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(booking("2", "ARCHIVIATA", new Date(4000))));

        List<Booking> archived = realm.where(Booking.class).equalTo("tipo", "ARCHIVIATA").sort("data", Sort.DESCENDING).findAll();
        assertEquals(Arrays.asList("2", "1"), Arrays.asList(archived.get(0).id, archived.get(1).id));
        assertEquals(new Date(4000), archived.get(0).data);

        Booking first = realm.where(Booking.class).equalTo("id", "1").findFirst();
        Booking third = realm.where(Booking.class).equalTo("id", "3").findFirst();
        realm.executeTransaction(r -> {
            third.linked.add(first);
            RealmObject.deleteFromRealm(first);
        });
        assertEquals(2, realm.where(Booking.class).count());
        assertTrue(third.linked.isEmpty());
        assertNull(realm.where(Booking.class).beginGroup().equalTo("id", "1").or().equalTo("tipo", "X").endGroup().findFirst());
        realm.close();
    }

    @Test
    public void wDateDoesDateArithmetic() {
        Date start = new WDate().setYear(2024).setMonth(1).setDay(28).setHours(9).atMidNight().getDate();
        WDate date = new WDate(start).addDays(2);
        assertEquals(2, date.getMonth());
        assertEquals(1, date.getDay());
        assertEquals(2, new WDate(start).getNumDaysBetween(date.getDate()));
        assertTrue(date.isBetween(start, new WDate(start).addMonths(1).getDate()));
        assertEquals("29.02.2024", new WDate(new WDate(start).getLastDayOfMonth()).format("dd.MM.yyyy"));
    }

    @Test
    public void calendarEventIsWrittenAndReadBack() {
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        Application context = RuntimeEnvironment.getApplication();
        long calendarId = CalendarInfo.getAllCalendars(context).get(0).getId();
        assertEquals("1", CalendarInfo.getCalendarValues(context, calendarId).getAsString("isPrimary"));

        EventInfo event = new EventInfo();
        event.setTitle("Visita");
        event.setLocation("Milano");
        event.setStartDate(new Date(10_000));
        event.setEndDate(new Date(20_000));
        event.setCalendarId((int) calendarId);
        EventInfo.insertEvent(context, event);

        List<EventInfo> read = EventInfo.getEvents(context, new Date(0), new Date(15_000), Arrays.asList((int) calendarId), null);
        assertEquals(1, read.size());
        assertEquals(event.getId(), read.get(0).getId());
        assertEquals("Visita", read.get(0).getTitle());
        assertEquals(new Date(20_000), read.get(0).getEndDate());
        assertTrue(EventInfo.getEvents(context, new Date(20_000), new Date(30_000), null, null).isEmpty());
        assertTrue(EventInfo.deleteEvent(context, event.getId()));
    }
}
