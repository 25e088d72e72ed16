/*
 * Replacement for WDate, the date helper library the app uses (not served): a mutable date over
 * java.util.Calendar. The add and set calls and atMidNight change this date and return it for
 * chaining; the get and is calls read it. Months are 0-based, as in Calendar.
 */
package date.time.api.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WDate {
    private final Calendar calendar = Calendar.getInstance();

    public WDate() {
    }

    public WDate(Date date) {
        calendar.setTime(date);
    }

    private WDate add(int field, int amount) {
        calendar.add(field, amount);
        return this;
    }

    private WDate set(int field, int value) {
        calendar.set(field, value);
        return this;
    }

    public WDate addDays(int days) {
        return add(Calendar.DAY_OF_MONTH, days);
    }

    public WDate addHours(int hours) {
        return add(Calendar.HOUR_OF_DAY, hours);
    }

    public WDate addMilliSeconds(int milliSeconds) {
        return add(Calendar.MILLISECOND, milliSeconds);
    }

    public WDate addMinutes(int minutes) {
        return add(Calendar.MINUTE, minutes);
    }

    public WDate addMonths(int months) {
        return add(Calendar.MONTH, months);
    }

    public WDate atMidNight() {
        return setHours(0).setMinutes(0).setSeconds(0).setMilliSeconds(0);
    }

    public String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public Date toDate() {
        return calendar.getTime();
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public Date getFirstDayOfMonth() {
        return new WDate(getDate()).setDay(1).atMidNight().getDate();
    }

    public Date getLastDayOfMonth() {
        return new WDate(getDate()).setDay(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).atMidNight().getDate();
    }

    /** Whole calendar days between this date and the other, whichever comes first. */
    public int getNumDaysBetween(Date other) {
        long from = new WDate(getDate()).atMidNight().calendar.getTimeInMillis();
        long to = new WDate(other).atMidNight().calendar.getTimeInMillis();
        return (int) Math.abs(Math.round((to - from) / 86_400_000.0));
    }

    public boolean isAfter(Date other) {
        return getDate().after(other);
    }

    public boolean isBefore(Date other) {
        return getDate().before(other);
    }

    /** True from the first date to the second, both included. */
    public boolean isBetween(Date from, Date to) {
        return !isBefore(from) && !isAfter(to);
    }

    public boolean isSameDay(Date other) {
        WDate that = new WDate(other);
        return getYear() == that.getYear() && calendar.get(Calendar.DAY_OF_YEAR) == that.calendar.get(Calendar.DAY_OF_YEAR);
    }

    public boolean isSaturday() {
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;
    }

    public boolean isSunday() {
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    public boolean isToday() {
        return isSameDay(new Date());
    }

    public boolean isYesterday() {
        return isSameDay(new WDate().addDays(-1).getDate());
    }

    public WDate setDay(int day) {
        return set(Calendar.DAY_OF_MONTH, day);
    }

    public WDate setHours(int hours) {
        return set(Calendar.HOUR_OF_DAY, hours);
    }

    public WDate setMilliSeconds(int milliSeconds) {
        return set(Calendar.MILLISECOND, milliSeconds);
    }

    public WDate setMinutes(int minutes) {
        return set(Calendar.MINUTE, minutes);
    }

    public WDate setMonth(int month) {
        return set(Calendar.MONTH, month);
    }

    public WDate setSeconds(int seconds) {
        return set(Calendar.SECOND, seconds);
    }

    public WDate setYear(int year) {
        return set(Calendar.YEAR, year);
    }
}
