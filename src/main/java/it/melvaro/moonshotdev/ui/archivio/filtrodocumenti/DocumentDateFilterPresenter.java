/*
 * Holds a document-filter date range and pushes formatted labels and hints to an optional
 * callbacks object. Date setters round a chosen day to 00:00 for a start or 23:59 for an end,
 * using one shared Calendar and Joda DateTime. The year chooser maps an index in yearOptions to 1
 * January through 31 December of that year. Every view call is null-checked, so methods still
 * update state when no view is attached; setCallbacks must come first for anything to be shown.
 */
package it.melvaro.moonshotdev.ui.archivio.filtrodocumenti;

import date.time.api.util.WDate;
import kotlin.collections.CollectionsKt;

import it.melvaro.moonshotdev.components.ui.yearpicker.YearViewHolder;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public final class DocumentDateFilterPresenter implements FiltroDocumentiViewModel {
    /**
     * Null until setCallbacks is called; every method reads it through getView and skips the call
     * when it is null.
     */
    private transient FiltroDocumentiCallbacks view;

    private Date startDate;
    private Date endDate;

    /**
     * Scratch calendar shared by several methods; each one sets its time before reading fields, so
     * a value left by an earlier call never matters.
     */
    private final Calendar calendar;
    /**
     * January 1st of each year, newest first; the index given to setMonthsBack refers to this
     * order, which getMonthYearOptions also keeps.
     */
    private final ArrayList<Date> yearOptions;

    public FiltroDocumentiCallbacks getView() {
        return this.view;
    }

    @Override
    public void setCallbacks(FiltroDocumentiCallbacks callbacks) {
        this.view = callbacks;
    }

    @Override
    public void onCleared() {
        FiltroDocumentiViewModel.FiltroDocumentiViewModelDefaults.onCleared(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public boolean hasPendingChanges() {
        return FiltroDocumentiViewModel.FiltroDocumentiViewModelDefaults.isCancellable(this);
    }

    /**
     * Sets the year hints first, then shows any dates passed to the constructor.
     */
    @Override
    public void loadInitialState() {
        this.applyCurrentYearRange();
        if (startDate != null) {
            FiltroDocumentiCallbacks view = this.getView();
            if (view != null) {
                view.showStartDate(this.formatDate(startDate), this.formatDateCompact(startDate));
            }
        }
        if (endDate != null) {
            FiltroDocumentiCallbacks view = this.getView();
            if (view != null) {
                view.showEndDate(this.formatDate(endDate), this.formatDateCompact(endDate));
            }
        }
    }

    @Override
    public void applyLastMonths() {
        calendar.setTime(new Date());

        // Calendar months are 0-based and Joda months 1-based, hence the +1; the end is today at
        // 23:59.
        endDate = new DateTime(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), 23, 59).toDate();

        // Goes back thirteen months, rolling the year as needed: on 15 March 2024 the start
        // becomes 15.02.2023 00:00 and the end 15.03.2024 23:59.
        calendar.add(Calendar.MONTH, -13);

        this.startDate = new DateTime(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0).toDate();

        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            view.showStartDate(this.formatDate(startDate), this.formatDateCompact(startDate));
        }

        view = this.getView();
        if (view != null) {
            view.showEndDate(this.formatDate(endDate), this.formatDateCompact(endDate));
        }
    }

    @Override
    public int getAppBarBackTitleResId() {
        return R.string.annulla;
    }

    @Override
    public int getAppBarTitleResId() {
        return R.string.archivio_filtro_documenti_app_bar_title;
    }

    @Override
    public void applyDefaultRange() {
        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            // Either date may be null here if it was never set or was cleared by confirmFilters.
            view.returnDateRange(startDate, endDate);
        }
    }

    @Override
    public String getStartDateLabel() {
        return (startDate != null) ? formatDate(startDate) : null;
    }

    @Override
    public String getEndDateLabel() {
        return (endDate != null) ? formatDate(endDate) : null;
    }

    @Override
    public void openStartDatePicker() {
        // Opens on the current start date, or on today when none is set; the end date goes in the
        // third argument and null in the second, while openEndDatePicker swaps these.
        Date date = (this.startDate != null) ? this.startDate : new Date();
        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            view.showDatePicker(date, null, this.endDate);
        }
    }

    @Override
    public void openEndDatePicker() {
        Date date = (this.endDate != null) ? this.endDate : new Date();
        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            view.showDatePicker(date, this.startDate, null);
        }
    }

    @Override
    public void setStartDate(Date date) {
        Calendar calendar = this.calendar;
        calendar.setTime(date);

        // Drops the time of day: 5 May at 10:42 becomes 05.05 at 00:00.
        startDate = new DateTime(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0).toDate();

        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            view.showStartDate(formatDate(startDate), formatDateCompact(startDate));
        }
    }

    @Override
    public void setEndDate(Date date) {
        Calendar calendar = this.calendar;
        calendar.setTime(date);

        // Moves the chosen day to 23:59 with zero seconds, so a whole day is included up to that
        // minute.
        endDate = new DateTime(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), 23, 59).toDate();

        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            view.showEndDate(formatDate(endDate), formatDateCompact(endDate));
        }
    }

    @Override
    public void setMonthsBack(int index) {
        Calendar calendar = this.calendar;
        // Index 0 is the current year; an index past the list end makes ArrayList.get throw.
        calendar.setTime(this.yearOptions.get(index));

        startDate = new DateTime(calendar.get(Calendar.YEAR),
                1, 1, 0, 0).toDate();

        endDate = new DateTime(calendar.get(Calendar.YEAR),
                12, 31, 23, 59).toDate();

        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            view.showStartDate(formatDate(startDate), formatDateCompact(startDate));
        }

        view = this.getView();
        if (view != null) {
            view.showEndDate(formatDate(endDate), formatDateCompact(endDate));
        }
    }

    /**
     * Clears both dates, asks the view to reset, and then sends the year hints again.
     */
    @Override
    public void confirmFilters() {
        this.startDate = null;
        this.endDate = null;

        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            view.resetFilters();
        }

        this.applyCurrentYearRange();
    }

    // Shows the start of the previous year and of the current year as hints
    private void applyCurrentYearRange() {
        // Uses its own calendar, so the shared one is not changed.
        final Calendar calendarCopy = Calendar.getInstance(Locale.ITALY);
        calendarCopy.setTime(new Date());

        final Date yearEndDate = new DateTime(calendarCopy.get(Calendar.YEAR),
                1, 1, 0, 0).toDate();

        // In 2024 the start hint reads 01.01.2023 and the end hint 01.01.2024.
        final Date yearStartDate = new DateTime(calendarCopy.get(Calendar.YEAR)-1,
                1, 1, 0, 0).toDate();

        FiltroDocumentiCallbacks view = this.getView();
        if (view != null) {
            view.setEndDateHint(formatDate(yearEndDate));
        }

        view = this.getView();
        if (view != null) {
            view.setStartDateHint(formatDate(yearStartDate));
        }
    }

    private String formatDate(Date date) {
        // A new formatter on each call, since a SimpleDateFormat keeps state while formatting;
        // output looks like 05.03.2024.
        final SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("dd.MM.yyyy", Locale.ITALY);

        return simpleDateFormat.format(date);
    }

    private String formatDateCompact(Date date) {
        // Same date with spaces instead of dots, such as 05 03 2024.
        return new WDate(date).format("dd MM yyyy");
    }

    /**
     * Either date may be null, which leaves that end of the range unset.
     */
    public DocumentDateFilterPresenter(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;

        this.calendar = Calendar.getInstance();
        this.yearOptions = new ArrayList<>();

        final Calendar calendar = this.calendar;
        calendar.setTime(new Date());

        // January 1st of each year from the current one back to 2017
        for (int i = 0; i <= 20; i++) {
            // The loop stops at 2017 or after 21 years, whichever comes first: in 2024 it adds
            // 2024 down to 2017, eight entries.
            final int year = calendar.get(Calendar.YEAR) - i;
            if (year < 2017) {
                break;
            }

            this.yearOptions.add(new DateTime(year, 1,1,
                    0,0).toDate());
        }
    }

    @Override
    public List<YearViewHolder.YearItem> getMonthYearOptions() {
        final Iterable<Date> dates = yearOptions;

        final ArrayList<YearViewHolder.YearItem> yearItems =
                new ArrayList<YearViewHolder.YearItem>(CollectionsKt.collectionSizeOrDefault(dates, 10));

        for (final Date year : dates) {
            final Calendar calendar = this.calendar;
            calendar.setTime(year);

            // Each item shows only the year number and starts unselected.
            yearItems.add(new YearViewHolder.YearItem(
                    String.valueOf(calendar.get(Calendar.YEAR)), false));
        }

        return yearItems;
    }
}
