package it.melvaro.moonshotdev.extensions;

import date.time.api.util.WDate;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Static date utilities; the holiday checks read day, month and year through WDate, whose
 * month index is compared with Calendar months that start at 0.
 */
public final class DateHelper {

    /**
     * Restituisce la pasquetta (il giorno successivo a Pasqua) per un anno dato.
     *
     * @param year l'anno
     * @return un oggetto GregorianCalendar con il giorno di pasquetta
     */
    public static final GregorianCalendar easterMonday(int year) {
        // A is the year's position in the 19-year lunar cycle; B and C split the year into century
        // and year within century, e.g. 2024 gives B 20 and C 24.
        int A = year % 19;
        int B = year / 100;
        int C = year % 100;
        int D = B / 4;
        int E = B % 4;
        int F = (B + 8) / 25;

        // WW is the epact-style offset from the paschal full moon, always in 0..29 because of the
        // modulo 30.
        int WW = (19 * A + B - D - (B - F + 1) / 3 + 15) % 30;
        // XX is the number of days from that full moon to the following Sunday, always in 0..6.
        int XX = (32 + 2 * E + 2 * (C / 4) - WW - (C % 4)) % 7;
        // YY is 1 only in the rare years where the moon correction must be pulled back by a week,
        // otherwise 0.
        int YY = (A + 11 * WW + 22 * XX) / 451;

        // Calcola il mese e il giorno dell'evento
        int sum = WW + XX - 7 * YY + 114;
        // sum / 31 gives the 1-based month, so subtracting 1 yields the 0-based Calendar month;
        // e.g. sum 124 gives 4 - 1 = 3, which is April.
        int month = sum / 31 - 1;
        // With sum 124, day is 124 % 31 + 1 = 1, so Easter Sunday falls on April 1.
        int day = sum % 31 + 1;

        // The constructor takes a 0-based month and uses the default time zone, with the time set
        // to midnight.
        GregorianCalendar easterMonday = new GregorianCalendar(year, month, day);
        // Moves from Easter Sunday to Monday; add rolls across month ends, e.g. March 31 becomes
        // April 1.
        easterMonday.add(Calendar.DAY_OF_MONTH, 1);

        return easterMonday;
    }

    /**
     * Verifica se la data è a mezzanotte, cioè se l'ora, i minuti e i secondi sono impostati a 0.
     *
     * @param date la data da verificare
     * @return true se la data è a mezzanotte, altrimenti false
     */
    public static final boolean isAtMidnight(Date date) {
        // Uses the default time zone, so the same instant can be midnight on one device and not on
        // another; milliseconds are ignored.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) == 0
                && calendar.get(Calendar.MINUTE) == 0
                && calendar.get(Calendar.SECOND) == 0;
    }

    /**
     * Verifica se la data è successiva a quella odierna.
     *
     * @receiver la data da verificare
     * @return true se la data è nel futuro, altrimenti false
     */
    public static final boolean isFuture(Date date) {
        // Compares against the current instant, so a date later today still counts as future.
        return date.after(new Date());
    }

    /**
     * Verifica se la data è un giorno festivo.
     *
     * @param $this la data da verificare
     * @return true se la data è festiva, altrimenti false
     */
    public static final boolean isHoliday(Date $this) {
        WDate dateInfo = new WDate($this);

        // Fixed holidays use 0-based months, e.g. 25 with 3 is April 25 and 8 with 11 is December
        // 8. Easter Monday is matched against the Easter Monday of the date's own year.
        return (dateInfo.getDay() == 1 && dateInfo.getMonth() == 0) ||
                (dateInfo.getDay() == 6 && dateInfo.getMonth() == 0) ||
                (dateInfo.getDay() == 25 && dateInfo.getMonth() == 3) ||
                (dateInfo.getDay() == 1 && dateInfo.getMonth() == 4) ||
                (dateInfo.getDay() == 2 && dateInfo.getMonth() == 5) ||
                (dateInfo.getDay() == 15 && dateInfo.getMonth() == 7) ||
                (dateInfo.getDay() == 1 && dateInfo.getMonth() == 10) ||
                (dateInfo.getDay() == 8 && dateInfo.getMonth() == 11) ||
                (dateInfo.getDay() == 25 && dateInfo.getMonth() == 11) ||
                (dateInfo.getDay() == 26 && dateInfo.getMonth() == 11) ||
                (dateInfo.getDay() == easterMonday(dateInfo.getYear()).get(Calendar.DAY_OF_MONTH) &&
                        dateInfo.getMonth() == easterMonday(dateInfo.getYear()).get(Calendar.MONTH) &&
                        dateInfo.getYear() == easterMonday(dateInfo.getYear()).get(Calendar.YEAR));
    }

    /**
     * Verifica se la data corrisponde a quella odierna.
     *
     * @param $this la data da verificare
     * @return true se la data corrisponde a oggi, altrimenti false
     */
    public static final boolean isToday(Date $this) {
        WDate dateInfo = new WDate($this);
        return dateInfo.isToday();

    }

    /**
     * Verifica se la data è un giorno lavorativo: non è domenica, sabato o festivo.
     *
     * @param $this la data da verificare
     * @return true se la data è un giorno lavorativo, altrimenti false
     */
    public static final boolean isWorkingDay(Date $this) {
        WDate dateInfo = new WDate($this);

        // A date counts as a workday only when it is not a holiday and neither u() nor v() is
        // true.
        return !isHoliday($this) && !dateInfo.isSaturday() && !dateInfo.isSunday();
    }

    /**
     * Verifica se la data corrisponde a quella di ieri.
     *
     * @param $this la data da verificare
     * @return true se la data corrisponde a ieri, altrimenti false
     */
    public static final boolean isYesterday(Date $this) {
        WDate dateInfo = new WDate($this);
        return dateInfo.isYesterday();
    }
}
