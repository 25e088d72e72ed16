/*
 * Shows archived bookings either as a list or as a month calendar, optionally filtered by a
 * selected month and year, inside the prenotazioniContent container. A BookingCalendarViewModel,
 * obtained in initLayout, loads the data and publishes it through a LiveData that the observer
 * field watches. Each non-null emission updates the count label, the header and either the child
 * list or the calendar. The floating button toggles viewMode, and the month/year text opens a
 * picker dialog whose callbacks set or clear selectedMonth and selectedYear and ask the view model
 * to reload. The fragment also acts as data source and listener for its child CalendarFragment and
 * PrenotazioniListFragment, and touches views only through binding, which exists between
 * onCreateView and onDestroyView.
 */
package it.melvaro.moonshotdev.archiviate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import date.time.api.util.WDate;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthItem;
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthYearPickerDataSource;
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthYearPickerDelegate;
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthYearPickerDialog;
import it.melvaro.moonshotdev.databinding.PrenotazioniArchiviateBinding;
import it.melvaro.moonshotdev.di.AppComponent;
import it.melvaro.moonshotdev.prenotazioni.visite.VisitsView;
import it.melvaro.moonshotdev.calendar.fragment.CalendarFragment;
import it.melvaro.moonshotdev.prenotazioni.calendar.data.CalendarDataSource;
import it.melvaro.moonshotdev.prenotazioni.calendar.data.CalendarListener;
import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniActionListener;
import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniHost;
import it.melvaro.moonshotdev.prenotazioni.list.PrenotazioniListFragment;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniActivity;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Implements seven callback interfaces so that the picker dialog, the calendar child and the list
 * child can all call back into this single instance.
 */
public final class PrenotazioniArchiviateFragment extends BaseFragment implements MonthYearPickerDelegate, MonthYearPickerDataSource, PrenotazioniHost, CalendarListener, CalendarDataSource, PrenotazioniActionListener, PrenotazioniListFragment.PrenotazioniProvider {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Emptied by clearViewCache when the view is destroyed; a null map is skipped.
     */
    private HashMap cache;

    /**
     * Set once in initLayout. Every read checks it and throws UninitializedPropertyAccessException
     * if initLayout has not run yet.
     */
    private BookingCalendarViewModel viewModel;
    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding throws outside that
     * window, and the posted refresh runnable checks it before touching views.
     */
    private PrenotazioniArchiviateBinding binding;

    /**
     * Starts in LIST, which matches the list-mode FAB icon set in initData; the add button toggles
     * it.
     */
    private ViewMode viewMode = ViewMode.LIST;
    /**
     * A null selectedMonth and selectedYear mean no month filter. Where a concrete value is
     * needed, BookingCalendarViewModel.Companion month and year are used instead; hasNoFilter
     * requires both to be null.
     */
    private Integer selectedYear;
    private Integer selectedMonth;
    /**
     * Recreated on every switch to calendar mode and null before the first switch, so the calendar
     * helpers skip their work while it is null.
     */
    private CalendarFragment calendarFragment;
    /**
     * Created lazily once and reused on each switch back to list mode.
     */
    private PrenotazioniListFragment listFragment;

    /**
     * Null emissions are ignored. Each non-null list stops the spinner, shows the header and the
     * list container, then branches on viewMode. In LIST mode the count is the size of the emitted
     * list while the child list receives the view model's item list. In CALENDAR mode the count
     * covers only bookings in the selected month and year, and the calendar redraws its day
     * descriptions.
     */
    private final Observer<List<Prenotazione>> observer = new Observer<List<Prenotazione>>() {
        @Override
        public final void onChanged(List<Prenotazione> list) {
            if (list != null) {
                // Passing false shows emptyView and hides progressView, the reverse of the state
                // set in initData.
                PrenotazioniArchiviateFragment.this.setFragmentContentVisible(false);
                PrenotazioniArchiviateFragment.this.setHeaderVisible(true);
                PrenotazioniArchiviateFragment.this.setRefreshing(false);

                BookingCalendarViewModel currentViewModel = PrenotazioniArchiviateFragment.this.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }

                if (PrenotazioniArchiviateFragment.this.viewMode == ViewMode.LIST) {
                    updateCountLabel(R.plurals.prenotazioni_archiviate_plurals, list.size());
                    updateListFragment(currentViewModel.getPrenotazioneItems());
                } else {
                    // Falls back to the view model's default month and year when no filter is set,
                    // e.g. on the first switch to the calendar before any picker choice.
                    Integer month = PrenotazioniArchiviateFragment.this.selectedMonth;
                    if (month == null) {
                        month = BookingCalendarViewModel.Companion.getMonth();
                    }

                    Integer year = PrenotazioniArchiviateFragment.this.selectedYear;
                    if (year == null) {
                        year = BookingCalendarViewModel.Companion.getYear();
                    }

                    List<Prenotazione> filteredPrenotazioni = currentViewModel.filterByMonthAndYear(list, month, year);
                    updateCountLabel(R.plurals.prenotazioni_archiviate_plurals, filteredPrenotazioni.size());
                    refreshCalendar();
                }

            }
        }
    };

    /**
     * Returns the current binding or throws NullPointerException, so callers must run only while
     * the view exists.
     */
    private final PrenotazioniArchiviateBinding requireBinding() {
        PrenotazioniArchiviateBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwNpe();
        }

        return binding;
    }

    /**
     * Builds the first day of the selected month, falling back to the view model's default month
     * and year. getToday returns this date, so the calendar data source reports the filtered
     * month's first day as today.
     */
    private final Date getSelectedMonthDate() {
        WDate date = new WDate();
        date.setDay(1);
        date.setMonth(this.selectedMonth != null ? this.selectedMonth.intValue() : BookingCalendarViewModel.Companion.getMonth());
        date.setYear(this.selectedYear != null ? this.selectedYear.intValue() : BookingCalendarViewModel.Companion.getYear());
        Intrinsics.checkNotNullExpressionValue(date, "WDate().setDay(1).setMon…tazioniArchiviateVm.YEAR)");
        Date selectedDate = date.getDate();
        Intrinsics.checkNotNullExpressionValue(selectedDate, "WDate().setDay(1).setMon…niArchiviateVm.YEAR).date");
        return selectedDate;
    }

    /**
     * The label names the action the button performs: in LIST mode it offers the calendar, in
     * CALENDAR mode the list. It reads viewMode, so callers must update viewMode first.
     */
    private final int getButtonTextRes() {
        return this.viewMode == ViewMode.LIST ? R.string.prenotazioni_vai_al_calendario : R.string.prenotazioni_vai_elenco;
    }

    /**
     * Follows the same rule as getButtonTextRes: the calendar icon while the list is shown and the
     * list icon while the calendar is shown.
     */
    private final int getButtonIconRes() {
        return this.viewMode == ViewMode.LIST ? R.drawable.icn_calendar_grey : R.drawable.icn_list_grey;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = PrenotazioniArchiviateBinding.inflate(inflater, container, false);
        return this.requireBinding().getRoot();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.cache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        ViewModel model = ViewModelProviders.of(this).get(BookingCalendarViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(this).get( T::class.java )");
        this.viewModel = (BookingCalendarViewModel) model;
        AppComponent appComponent = this.getAppComponent();
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Dependencies are injected into the view model here; injection must be complete before
        // any of its load methods are called.
        appComponent.inject(currentViewModel);
    }

    @Override
    public void initData(@Nullable Bundle extras) {
        this.setUseCountly(true);
        // Tapping the month/year text opens the picker. The same TextView shows the label written
        // by updateMonthYearLabel.
        this.requireBinding().emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showMonthYearPicker();
            }
        });
        // Toggles viewMode. Going to the calendar keeps any selected month and year, reloads the
        // bookings, updates the header and FAB, and replaces the content with a new
        // CalendarFragment. Going back to the list is handled by switchToList, which also clears
        // the filter.
        this.requireBinding().addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewMode currentMode = PrenotazioniArchiviateFragment.this.viewMode;
                switch (currentMode) {
                    case LIST: {
                        // Must be set before getButtonIconRes and getButtonTextRes below,
                        // otherwise the FAB would keep the list-mode icon and label.
                        PrenotazioniArchiviateFragment.this.viewMode = ViewMode.CALENDAR;
                        BookingCalendarViewModel currentViewModel = PrenotazioniArchiviateFragment.this.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }

                        currentViewModel.reloadPrenotazioni();
                        int iconRes = getButtonIconRes();
                        int textRes = getButtonTextRes();
                        Integer headerMonth = PrenotazioniArchiviateFragment.this.selectedMonth;
                        if (headerMonth == null) {
                            headerMonth = BookingCalendarViewModel.Companion.getMonth();
                        }

                        Integer headerYear = PrenotazioniArchiviateFragment.this.selectedYear;
                        if (headerYear == null) {
                            headerYear = BookingCalendarViewModel.Companion.getYear();
                        }

                        updateHeader(R.string.prenotazioni_archiviate_mese_anno, iconRes, textRes, headerMonth, headerYear);
                        Integer storedMonth = PrenotazioniArchiviateFragment.this.selectedMonth;
                        int month = storedMonth != null ? storedMonth : BookingCalendarViewModel.Companion.getMonth();
                        Integer storedYear = PrenotazioniArchiviateFragment.this.selectedYear;
                        int year = storedYear != null ? storedYear : BookingCalendarViewModel.Companion.getYear();
                        showCalendarFragment(month, year);
                        break;
                    }
                    case CALENDAR:
                        switchToList();
                        break;
                    default:
                        break;
                }

            }
        });
        // Starts DrawerActivity on the PRENOTA_UNA_VISITA menu item instead of reloading this
        // screen.
        this.requireBinding().retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openBooking();
            }
        });
        // Pull-to-refresh calls loadIfNeeded. The spinner is stopped by the observer when a
        // non-null list is emitted.
        this.requireBinding().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                BookingCalendarViewModel currentViewModel = PrenotazioniArchiviateFragment.this.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }

                currentViewModel.loadIfNeeded();
            }
        });
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Sets the initial state: the load is started, refresh is enabled, the header is hidden,
        // progressView is shown and emptyView hidden, and the FAB is set for list mode. The
        // observer later flips the content visibility.
        currentViewModel.fetchPrenotazioni();
        this.setRefreshEnabled(true);
        this.setHeaderVisible(false);
        this.setFragmentContentVisible(true);
        this.setFabIcon(this.getButtonIconRes(), this.getButtonTextRes());
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // LiveData delivers its latest value to a newly registered observer, so a result that has
        // already loaded still reaches the observer.
        currentViewModel.getPrenotazioniLiveData().observe(this, this.observer);
    }

    // Opens the month/year picker, delivering its result back to this fragment
    private final void showMonthYearPicker() {
        MonthYearPickerDialog dialog = new MonthYearPickerDialog();
        dialog.setTargetFragment(this, 11012);
        FragmentManager fragmentManager = this.getFragmentManager();
        // Throws if the fragment has no fragment manager, i.e. it is not attached.
        if (fragmentManager == null) {
            Intrinsics.throwNpe();
        }

        // The dialog class's canonical name is used as the fragment tag.
        dialog.show(fragmentManager, MonthYearPickerDialog.class.getCanonicalName());
    }

    @Override
    public void onShow(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Prenotazione prenotazione = currentViewModel.findPrenotazioneById(id);
        if (prenotazione != null) {
            this.openPrenotazioneDetail(prenotazione);
        }

    }

    @Override
    public void onEdit(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public void onDelete(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setMenuVisibility(true);
    }

    @Override
    public boolean isSelectable() {
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return currentViewModel.isReloadPending();
    }

    @Override
    public void setMenuVisibility(boolean menuvisible) {
        super.setMenuVisibility(menuvisible);
        if (menuvisible) {
            FragmentActivity activity = this.getActivity();
            ToolbarHost host;
            if (activity instanceof ToolbarHost) {
                host = (ToolbarHost) activity;
            } else {
                host = null;
            }

            if (host != null) {
                host.hideKeyboard();
                host.setSwipeEnabled(true);
                host.showErrorResource(R.color.green_intesa_sanpaolo);
                String title = this.getString(R.string.prenotazioni_in_programma_le_tue_prenotazioni);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.preno…amma_le_tue_prenotazioni)");
                host.showTitle(title, true, true);
            }
        }

    }

    /**
     * Posts to the main looper so that it can be called from any thread. The binding check runs
     * when the runnable executes, because the view may be destroyed in between and requireBinding
     * would then throw.
     */
    public final void setRefreshing(final boolean refreshing) {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (PrenotazioniArchiviateFragment.this.binding != null) {
                    SwipeRefreshLayout refreshLayout = requireBinding().refreshLayout;
                    Intrinsics.checkNotNullExpressionValue(refreshLayout, "this.binding.swiperefresh");
                    refreshLayout.setRefreshing(refreshing);
                }

            }
        };
        (new Handler(Looper.getMainLooper())).post(runnable);
    }

    /**
     * Passing true hides emptyView and shows progressView; passing false shows emptyView and hides
     * progressView.
     */
    private final void setFragmentContentVisible(boolean isListVisible) {
        if (isListVisible) {
            this.setListContainerVisible(false);
            this.setNoBookingsVisible(true);
        } else {
            this.setListContainerVisible(true);
            this.setNoBookingsVisible(false);
        }

    }

    @Override
    public int getPrimaryActionLabel(@NotNull MonthYearPickerDialog monthYearPicker) {
        Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
        return MonthYearPickerDataSource.DefaultImpls.getDefaultPrimaryActionLabel(this, monthYearPicker);
    }

    @Override
    public int getSecondaryActionLabel(@NotNull MonthYearPickerDialog monthYearPicker) {
        Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
        return R.string.prenotazioni_archiviate_vedi_tutte;
    }

    @Override
    public int getInitialSelectedIndex(@NotNull MonthYearPickerDialog monthYearPicker) {
        Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
        Integer month = this.selectedMonth;
        return month != null ? month.intValue() : -1;
    }

    @Override
    public int getInitialYear(@NotNull MonthYearPickerDialog monthYearPicker) {
        Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
        Integer year = this.selectedYear;
        return year != null ? year.intValue() : BookingCalendarViewModel.Companion.getYear();
    }

    @Override
    @NotNull
    public ArrayList<MonthItem> getMonths(@NotNull MonthYearPickerDialog monthYearPicker) {
        Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        List monthItems = currentViewModel.buildMonthItems();
        return new ArrayList<MonthItem>(monthItems);
    }

    @Override
    public void onMonthYearConfirmed(@NotNull MonthYearPickerDialog monthYearPicker, final int selectedMonth, final int selectedYear) {
        Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
        this.setRefreshing(true);
        this.selectedMonth = selectedMonth;
        this.selectedYear = selectedYear;
        if (this.viewMode == ViewMode.LIST) {
            BookingCalendarViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            currentViewModel.loadPrenotazioniForMonth(selectedMonth, selectedYear);
        } else {
            BookingCalendarViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            currentViewModel.reloadPrenotazioni();
        }

        this.updateMonthYearLabel(R.string.prenotazioni_archiviate_mese_anno, this.getMonthName(selectedMonth), selectedYear);
    }

    @Override
    public void onRangeChanged(int month, int year) {
        this.selectedMonth = month;
        this.selectedYear = year;
        WDate monthStart = new WDate();
        monthStart.setDay(1);
        monthStart.setMonth(month);
        monthStart.setYear(year);
        // atMidNight moves the start to the very beginning of day 1.
        monthStart.atMidNight();
        Intrinsics.checkNotNullExpressionValue(monthStart, "WDate().setDay(1).setMon…etYear(year).atMidNight()");
        Date from = monthStart.getDate();
        // Last millisecond of the month
        WDate monthEnd = new WDate();
        monthEnd.setDay(1);
        monthEnd.setMonth(month);
        monthEnd.setYear(year);
        monthEnd.atMidNight();
        // Example: for March, one month after 1 March 00:00 is 1 April 00:00, and subtracting 1 ms
        // gives 31 March 23:59:59.999. This works for months of any length.
        monthEnd.addMonths(1);
        monthEnd.addMilliSeconds(-1);
        Intrinsics.checkNotNullExpressionValue(monthEnd, "WDate().setDay(1).setMon…hs(1).addMilliSeconds(-1)");
        Date to = monthEnd.getDate();
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Iterable allPrenotazioni = currentViewModel.getPrenotazioniWithDate();
        ArrayList inMonth = new ArrayList<>();
        for (Object item : allPrenotazioni) {
            Prenotazione prenotazione = (Prenotazione) item;
            if (new WDate(prenotazione.getData()).isBetween(from, to)) {
                inMonth.add(item);
            }
        }

        this.updateCountLabel(R.plurals.prenotazioni_archiviate_plurals, inMonth.size());
        this.updateMonthYearLabel(R.string.prenotazioni_archiviate_mese_anno, this.getMonthName(month), year);
    }

    /**
     * Uses a Calendar in the view model's locale. Field 2 is Calendar.MONTH, so month is
     * zero-based as in Calendar, e.g. 0 gives January. getDisplayName(MONTH, LONG, locale) returns
     * the full localized name.
     */
    private final String getMonthName(int month) {
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Calendar calendar = Calendar.getInstance(currentViewModel.getLocale());
        // Day 1 is set first so that changing the month cannot roll over from a day the target
        // month lacks, such as the 31st into a 30-day month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(2, month);
        BookingCalendarViewModel localeViewModel = this.viewModel;
        if (localeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        String displayName = calendar.getDisplayName(2, 2, localeViewModel.getLocale());
        Intrinsics.checkNotNullExpressionValue(displayName, "calendar.getDisplayName(…r.LONG, viewModel.locale)");
        return displayName;
    }

    /**
     * Skipped when detached, since getString and the binding need an attached context. The label
     * resource is formatted with the month name and the year, and either may be null as passed by
     * updateHeader.
     */
    public final void updateMonthYearLabel(int label, @Nullable String monthName, @Nullable Integer selectedYear) {
        if (this.getActivity() != null) {
            TextView monthYearText = this.requireBinding().emptyText;
            Intrinsics.checkNotNullExpressionValue(monthYearText, "binding.prenotazioniArchiviateMeseAnnoTv");
            monthYearText.setText(this.getString(label, monthName, selectedYear));
        }

    }

    /**
     * Builds a new CalendarFragment for the month and year. It wires this fragment as presenter
     * and data source before the replace transaction, so the calendar has both callbacks when it
     * is attached.
     */
    private final void showCalendarFragment(int month, int year) {
        this.calendarFragment = CalendarFragment.factory.newInstance(month, year);
        CalendarFragment current = this.calendarFragment;
        if (current != null) {
            current.setPresenter((CalendarListener) this);
        }

        current = this.calendarFragment;
        if (current != null) {
            current.setModel((CalendarDataSource) this);
        }

        CalendarFragment calendarFragment = this.calendarFragment;
        if (calendarFragment != null) {
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.prenotazioniContent, (Fragment) calendarFragment);
            transaction.commit();
        }

    }

    /**
     * Reuses the existing list fragment and rewires its provider and listener before each replace.
     */
    private final void showListFragment() {
        if (this.listFragment == null) {
            this.listFragment = PrenotazioniListFragment.Companion.newInstance();
        }

        PrenotazioniListFragment current = this.listFragment;
        if (current != null) {
            current.setProvider(this);
        }

        current = this.listFragment;
        if (current != null) {
            current.setListener((PrenotazioniActionListener) this);
        }

        PrenotazioniListFragment listFragment = this.listFragment;
        if (listFragment != null) {
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.prenotazioniContent, (Fragment) listFragment);
            transaction.commit();
        }

    }

    /**
     * Does nothing until a calendar fragment has been created.
     */
    private final void updateCalendarEvents(List bookings) {
        CalendarFragment current = this.calendarFragment;
        if (current != null) {
            current.updateReservations(bookings);
        }

    }

    @Override
    public void onViewAllRequested(@NotNull MonthYearPickerDialog monthYearPicker) {
        Intrinsics.checkNotNullParameter(monthYearPicker, "monthYearPicker");
        if (this.viewMode == ViewMode.CALENDAR) {
            this.setRefreshing(true);
            this.setHeaderVisible(false);
            this.switchToList();
        } else if (!this.hasNoFilter()) {
            this.setRefreshing(true);
            this.clearFilters();
            BookingCalendarViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            currentViewModel.reloadPrenotazioni();
            this.updateHeader(R.string.prenotazioni_archiviate_vedi_tutte, R.drawable.icn_calendar_grey, R.string.prenotazioni_vai_al_calendario, (Integer) null, (Integer) null);
        }

    }

    @Override
    public void onDateSelected(@NotNull MaterialCalendarView widget, @NotNull CalendarDay date, boolean selected) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(date, "date");
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Date selectedDate = date.getDate();
        Intrinsics.checkNotNullExpressionValue(selectedDate, "date.date");
        List prenotazioni = currentViewModel.getPrenotazioniForDate(selectedDate);
        if (prenotazioni != null) {
            Iterable source = (Iterable) prenotazioni;
            // Presized to the source's size when it is a Collection, otherwise to 10.
            Collection bookingItems = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10)));
            Iterator iterator = source.iterator();

            while (iterator.hasNext()) {
                Prenotazione prenotazione = (Prenotazione) iterator.next();
                BookingCalendarViewModel itemViewModel = this.viewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }

                bookingItems.add(itemViewModel.toBookingItem(prenotazione));
            }

            this.updateCalendarEvents((List) bookingItems);
        }

    }

    @Override
    @NotNull
    public Map getEventsByDate() {
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return (Map) currentViewModel.groupAderentiByDay();
    }

    @Override
    @NotNull
    public Locale getLocale() {
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return currentViewModel.getLocale();
    }

    @Override
    @NotNull
    public Date getToday() {
        return this.getSelectedMonthDate();
    }

    /**
     * True only when both are null. The picker, onRangeChanged and clearFilters always set or
     * clear the pair together.
     */
    private final boolean hasNoFilter() {
        return this.selectedMonth == null && this.selectedYear == null;
    }

    /**
     * Mode and filters are reset first, so the observer takes the LIST branch on the next
     * emission. The header is then set with a null month and year, which gives the view-all label,
     * and the list fragment is shown.
     */
    private final void switchToList() {
        this.viewMode = ViewMode.LIST;
        this.clearFilters();
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentViewModel.reloadPrenotazioni();
        this.updateHeader(R.string.prenotazioni_archiviate_vedi_tutte, R.drawable.icn_calendar_grey, R.string.prenotazioni_vai_al_calendario, null, null);
        this.showListFragment();
    }

    /**
     * Does nothing until the calendar fragment exists.
     */
    private final void refreshCalendar() {
        CalendarFragment current = this.calendarFragment;
        if (current != null) {
            current.refreshDayDescriptions();
        }

    }

    private final void clearFilters() {
        this.selectedMonth = null;
        this.selectedYear = null;
    }

    /**
     * Does nothing when the fragment is detached.
     */
    private final void openBooking() {
        Activity activity = this.getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity");
            activity.startActivity(DrawerActivity.Companion.createIntent(activity, DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA, null, null));
        }

    }

    @Override
    @Nullable
    public VisitsView getPrenotazioniContainer() {
        Fragment parent = this.getParentFragment();
        VisitsView container;
        if (parent instanceof VisitsView) {
            container = (VisitsView) parent;
        } else {
            container = null;
        }

        return container;
    }

    @Override
    @NotNull
    public List getPrenotazioni() {
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return currentViewModel.getPrenotazioneItems();
    }

    /**
     * Toggles emptyView; 0 and 8 are View.VISIBLE and View.GONE.
     */
    public final void setListContainerVisible(boolean visible) {
        LinearLayout container = this.requireBinding().emptyView;
        Intrinsics.checkNotNullExpressionValue(container, "this.binding.prenotazion…viateElencoPrenotazioniLl");
        container.setVisibility(visible ? 0 : 8);
    }

    /**
     * Toggles progressView with the same visible and gone values.
     */
    public final void setNoBookingsVisible(boolean visible) {
        LinearLayout container = this.requireBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(container, "this.binding.prenotazion…ProgrammaNoPrenotazioniLl");
        container.setVisibility(visible ? 0 : 8);
    }

    /**
     * Sets the FAB drawable and its content description. It is skipped when detached, because both
     * need a context.
     */
    public final void setFabIcon(int iconRes, int contentDescriptionRes) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Drawable icon = ContextCompat.getDrawable(activity, iconRes);
            this.requireBinding().addButton.setImageDrawable(icon);
            ImageButton fab = this.requireBinding().addButton;
            Intrinsics.checkNotNullExpressionValue(fab, "binding.prenotazioniArchiviateCalendarioFab");
            fab.setContentDescription(this.getString(contentDescriptionRes));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BookingCalendarViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentViewModel.releaseFetchResult();
        this.binding = (PrenotazioniArchiviateBinding) null;
        this.clearViewCache();
    }

    /**
     * The count both selects the plural form and fills the format argument, e.g. 1 picks the
     * singular form and shows 1.
     */
    public final void updateCountLabel(int plurals, int numeroPrenotazioni) {
        String label = this.getResources().getQuantityString(plurals, numeroPrenotazioni, new Object[]{numeroPrenotazioni});
        Intrinsics.checkNotNullExpressionValue(label, "resources.getQuantityStr…ioni, numeroPrenotazioni)");
        TextView countText = this.requireBinding().countText;
        Intrinsics.checkNotNullExpressionValue(countText, "this.binding.prenotazion…viateNumeroPrenotazioniTv");
        countText.setText((CharSequence) label);
    }

    /**
     * Enables or disables the pull-to-refresh gesture.
     */
    public final void setRefreshEnabled(boolean enabled) {
        SwipeRefreshLayout refreshLayout = this.requireBinding().refreshLayout;
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "this.binding.swiperefresh");
        refreshLayout.setEnabled(enabled);
    }

    /**
     * Shows or hides listContainer, which serves here as the header row.
     */
    public final void setHeaderVisible(boolean visible) {
        LinearLayout header = this.requireBinding().listContainer;
        Intrinsics.checkNotNullExpressionValue(header, "this.binding.prenotazioniArchiviateHeaderLl");
        header.setVisibility(visible ? 0 : 8);
    }

    /**
     * A null month gives a null month name in the label, which is how the view-all state is shown.
     */
    private final void updateHeader(int monthRes, int iconRes, int buttonTextRes, Integer month, Integer year) {
        this.setFabIcon(iconRes, buttonTextRes);
        this.updateMonthYearLabel(monthRes, month != null ? this.getMonthName(month) : null, year);
    }

    // Updates the list currently shown, or shows the list when another content is displayed
    private final void updateListFragment(List bookings) {
        // A list fragment already in the container gets its items replaced in place. An empty
        // container, as on the first LIST emission, or a calendar falls through to
        // showListFragment.
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.prenotazioniContent);
        if (fragment != null) {
            PrenotazioniListFragment shownList;
            if (!(fragment instanceof PrenotazioniListFragment)) {
                shownList = null;
            } else {
                shownList = (PrenotazioniListFragment) fragment;
            }

            if (shownList != null) {
                shownList.updateList(bookings);
                return;
            }
        }

        this.showListFragment();
    }

    /**
     * Starts the detail activity for the booking's id and plays a slide-in transition with no exit
     * animation.
     */
    public final void openPrenotazioneDetail(@NotNull Prenotazione prenotazione) {
        Intrinsics.checkNotNullParameter(prenotazione, "prenotazione");
        Activity activity = this.getActivity();
        if (activity != null) {
            DettaglioPrenotazioniActivity.Companion detailCompanion = DettaglioPrenotazioniActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(activity, "fragmentActivity");
            Intent intent = detailCompanion.newIntent(activity, prenotazione.getPrenotazioneId());
            this.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_left_no_alpha, R.anim.no_animation);
        }

    }

    static {
        UUID randomId = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(randomId, "UUID.randomUUID()");
    }

    /**
     * The constructor that takes a DefaultConstructorMarker delegates to the private one, and it
     * is the one the static companion field calls.
     */
    public static final class Companion {
        @NotNull
        public final PrenotazioniArchiviateFragment newInstance() {
            return new PrenotazioniArchiviateFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * LIST is the initial mode, and the add button switches between the two modes.
     */
    public enum ViewMode {
        LIST,
        CALENDAR
    }
}
