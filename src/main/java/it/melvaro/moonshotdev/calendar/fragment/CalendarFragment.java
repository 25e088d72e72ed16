/*
 * Shows a month calendar with the booked days marked, a legend of whose bookings fall in the shown
 * month, and a spoken description for each day. In onCreate the parent fragment supplies the
 * visits container and the action listener. The presenter and data source come through
 * setPresenter and setModel, and setup is skipped while either one is null. For a selectable
 * presenter, initViews calls setupDayDescriptions, which caches the model's events by date and
 * builds the legend, the day decorators and the descriptions from that one map. Day taps and month
 * changes go to the presenter, and a month change also rebuilds the legend from the cached map.
 */
package it.melvaro.moonshotdev.calendar.fragment;

import date.time.api.util.WDate;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayFormatterContentDescription;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.databinding.CalendarBinding;
import it.melvaro.moonshotdev.extensions.AdapterDiffHelper;
import it.melvaro.moonshotdev.prenotazioni.visite.VisitsView;
import it.melvaro.moonshotdev.prenotazioni.calendar.adapter.CalendarLegendAdapter;
import it.melvaro.moonshotdev.prenotazioni.calendar.data.CalendarDataSource;
import it.melvaro.moonshotdev.prenotazioni.calendar.data.CalendarListener;
import it.melvaro.moonshotdev.prenotazioni.calendar.decorator.ReservedDayDecorator;
import it.melvaro.moonshotdev.prenotazioni.calendar.decorator.SelectedDayDecorator;
import it.melvaro.moonshotdev.prenotazioni.calendar.legend.LegendViewHolder.LegendItem;
import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniActionListener;
import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniHost;
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder.Visit;
import it.melvaro.moonshotdev.navigation.UiUtils;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
- mantiene riferimento di un presenter a cui notifica selezione del giorno e cambio mese
- mantiene riferimento di un model da cui legge i dati mostrati
- PrenotazioniHost: fragment padre che fornisce il contenitore delle visite
 */
public final class CalendarFragment extends ViewModelFragment
        implements BindingHost<CalendarBinding>, OnDateSelectedListener, OnMonthChangedListener {
    /**
     * This is the single factory instance, since its constructor is private; newInstance puts the
     * month and year arguments that setupDayDescriptions reads back.
     */
    public static final CalendarFragmentFactory factory = new CalendarFragmentFactory();
    public CalendarBinding binding;
    /**
     * The presenter is injected through setPresenter and stays null until then; every use of it
     * checks for null first.
     */
    private CalendarListener presenter;
    /**
     * The data source is injected through setModel; while it is null, setup, reservations and
     * locale lookups are skipped, and the header falls back to the default locale.
     */
    private CalendarDataSource model;
    /**
     * This is set after setupDayDescriptions runs with an activity attached, even if the model was
     * null, so initViews does not repeat the setup for the same view; onDestroyView resets it.
     */
    private boolean dataLoaded = false;
    private PrenotazioniActionListener parentCallback;
    private VisitsView prenotazioniPresenter;
    private HashMap findViewCache;
    /**
     * It starts empty, so a month change before the data loads gives an empty legend. The day
     * formatter looks dates up only after resetting them to midnight, so it finds only entries
     * keyed at midnight.
     */
    private Map<Date, ? extends List<LegendItem>> aderentiByDate = MapsKt.emptyMap();
    /**
     * This one uses the device's default locale, while the weekday letters and the month title use
     * the model's locale when it has one.
     */
    private final SimpleDateFormat fullDateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault());

    //region Flow Overrides
    @Override
    public int getLayoutId() {
        return R.layout.prenotazioni_calendario_prenotazioni_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Styling needs the activity for colors, drawables and the dp conversion, so nothing is
        // configured while the fragment is detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The headers are lambdas, so each redraw calls weekDayName and monthTitle again and
            // picks up the model's locale as it is at that moment.
            getBinding().calendarView.setWeekDayFormatter(dayOfWeek -> weekDayName(dayOfWeek));
            getBinding().calendarView.setTitleFormatter(day -> {
                Date date = day.getDate();
                return monthTitle(date);
            });
            getBinding().calendarView.setHeaderTextAppearance(R.style.IntesaCalendarHeaderTextAppearance);
            MaterialCalendarView calendar = getBinding().calendarView;
            calendar.setShowOtherDates(1);
            //listener for dates change
            getBinding().calendarView.setOnDateChangedListener(this);
            getBinding().calendarView.setDateTextAppearance(R.color.calendar_view_day_color);
            // The widget's own selection highlight is made transparent, and a selected day is set
            // up with a SelectedDayDecorator in updateDecorators.
            getBinding().calendarView.setSelectionColor(android.R.color.transparent);
            getBinding().calendarView.setOnMonthChangedListener(this);
            getBinding().calendarView.setArrowColor(ContextCompat.getColor(activity, R.color.green_intesa_sanpaolo));
            getBinding().calendarView.setLeftArrowMask(ContextCompat.getDrawable(activity, R.drawable.chevron_left));
            getBinding().calendarView.setRightArrowMask(ContextCompat.getDrawable(activity, R.drawable.chevron_right));
            // The tile height is 42 dp, converted to pixels for this activity's screen density.
            getBinding().calendarView.setTileHeight(UiUtils.instance
                    .dpToPx(activity, 42));
            getBinding().calendarView.setContentDescriptionArrowFuture(getString(R.string.calendar_view_next_month));
            getBinding().calendarView.setContentDescriptionArrowPast(getString(R.string.calendar_view_previous_month));

            RecyclerView aderentiLegendRecyclerView = getBinding().aderentiLegendRecyclerView;
            //vertical list for the legend
            aderentiLegendRecyclerView.setLayoutManager(new LinearLayoutManager(
                    getActivity()));
            // The legend starts with an empty list; updateLegend fills it once the data is known.
            ArrayList<LegendItem> layouts = new ArrayList<>();
            aderentiLegendRecyclerView.setAdapter(new CalendarLegendAdapter(layouts));
            aderentiLegendRecyclerView.setNestedScrollingEnabled(false);

            CalendarListener presenter = getPresenter();
            // Descriptions, decorators and the legend load only for a selectable presenter and
            // only once per view; without a presenter the calendar stays unmarked until
            // refreshDayDescriptions is called.
            if (presenter != null && presenter.isSelectable() && !dataLoaded) {
                setupDayDescriptions();
            }
        }
    }

    /**
     * LIFECYCLE
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is reset so that the next view that initViews builds loads descriptions and
        // decorators again against the new binding.
        dataLoaded = false;
        clearViewCache();
    }
    //endregion

    //region OnDateSelectedListener, OnMonthChangedListener
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date,
                                  boolean selected) {
        // The presenter handles the tap first; only after that is the widget's selection scheduled
        // to be cleared.
        CalendarListener presenter = getPresenter();
        if (presenter != null) {
            presenter.onDateSelected(widget, date, selected);
        }

        // clears the selection after one second
        BackgroundExecutor.Companion.runOnMainThread(1000L, () -> {
            getBinding().calendarView.clearSelection();
            return kotlin.Unit.INSTANCE;
        });
    }


    /**
     * Callback on month change
     *
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The legend is filtered from the cached map before the presenter hears of the new month,
        // so it reflects the data already loaded rather than anything the presenter fetches next.
        if (date != null) {
            // The month and year go through WDate, so they share its numbering with the month and
            // year arguments that setupDayDescriptions passes to filterLayoutsForMonth.
            WDate requestedMonth = new WDate(date.getDate());
            updateLegend(filterLayoutsForMonth(aderentiByDate, requestedMonth.getMonth(),
                    requestedMonth.getYear()));
            CalendarListener presenter = getPresenter();
            if (presenter != null) {
                presenter.onRangeChanged(requestedMonth.getMonth(),
                        requestedMonth.getYear());
            }
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent can fill either role, both or neither; a role it lacks leaves that field
        // null, so updateReservations then does nothing or passes a null callback.
        Fragment prenotazioniHost = getParentFragment();
        if (prenotazioniHost instanceof PrenotazioniHost) {
            prenotazioniPresenter = ((PrenotazioniHost) prenotazioniHost).getPrenotazioniContainer();
        }
        Fragment prenotazioniActionListener = getParentFragment();
        if (prenotazioniActionListener instanceof PrenotazioniActionListener) {
            parentCallback = (PrenotazioniActionListener) prenotazioniActionListener;
        }
    }

    /**
     * Crea la lista iniziale dei giorni di sedute, a partire dal mese indicato negli argomenti
     * (o da quello corrente). Mostra nella legenda la composizione delle sedute di quel mese
     */
    private void setupDayDescriptions() {
        // The steps run in a fixed order. The map is cached first because the legend, the
        // decorators and the description formatter all read that one field.
        if (getActivity() != null) {
            CalendarDataSource modelItem = getModel();
            if (modelItem != null) {
                aderentiByDate = modelItem.getEventsByDate();
                //data di oggi, usata se mese o anno mancano negli argomenti
                WDate todayDate = new WDate();
                Bundle arguments = getArguments();
                // Only an Integer is accepted, and newInstance stores one through putInt. A
                // missing argument or one of another type falls back to today's month, and the
                // year is handled the same way.
                Object monthArgument = arguments != null ? arguments.get("month") : null;
                int initialMonth = monthArgument instanceof Integer ? (Integer) monthArgument : todayDate.getMonth();
                Bundle arguments1 = getArguments();
                Object yearArgument = arguments1 != null ? arguments1.get("year") : null;
                int initialYear = yearArgument instanceof Integer ? (Integer) yearArgument : todayDate.getYear();
                updateLegend(filterLayoutsForMonth(aderentiByDate, initialMonth,
                        initialYear));
                updateDecorators(aderentiByDate);
                // The calendar moves to the model's today only if the fragment is visible;
                // otherwise setCurrentDate drops the date.
                setCurrentDate(modelItem.getToday());//passed as date to set the initial date
                // For each day the formatter resets the date to midnight and looks it up in the
                // cached map. The full names are joined, with "Io" shown as "Me", and the text
                // goes into the reservations string resource after the full date. For example,
                // items named "Io" and "B" give "Me, e B".
                DayFormatter descriptionFormatter = day -> {
                    WDate dateObj = new WDate(day.getDate());
                    dateObj.atMidNight();//reset a mezzanotte
                    Date currentDay = dateObj.getDate();
                    List<LegendItem> layoutItems = aderentiByDate.get(currentDay);
                    String reservations = null;
                    if (layoutItems != null) {
                        // The initial capacity is the size of the list, since
                        // collectionSizeOrDefault returns the size for a collection.
                        List<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(layoutItems, 10));
                        for (LegendItem item : layoutItems) {
                            names.add(item.getFullName());
                        }
                        Collection<String> displayNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
                        for (String name : names) {
                            String displayName = name;
                            // The match is exact and case-sensitive, so "io" or "Io " stays as it
                            // is.
                            if ("Io".equals(name)) {
                                displayName = "Me";
                            }
                            displayNames.add(displayName);
                        }
                        // The limit of -1 means no truncation, so the "..." marker never appears
                        // and every name is joined.
                        reservations = CollectionsKt.joinToString(displayNames, ", e ", "", "", -1, "...", null);
                    }
                    String daySupplements = "";
                    //replace the TalkBack feature description
                    String accessibilityResId;
                    // A day whose names are all blank, such as a single empty name, joins to ""
                    // and gets only the date followed by ". ".
                    if (reservations != null && !StringsKt.isBlank(reservations)) {
                        accessibilityResId = CalendarFragment.this
                                .getString(R.string.calendar_view_day_with_reservations, reservations);
                    } else {
                        accessibilityResId = daySupplements;
                    }
                    return fullDateFormat.format(day.getDate()) + ". " +
                            accessibilityResId;
                };
                DayFormatterContentDescription.setDayFormatterContentDescription(getBinding().calendarView, descriptionFormatter);
            }

            // This is set even when the model was null, so initViews will not try again for this
            // view; refreshDayDescriptions runs the setup regardless of the flag.
            dataLoaded = true;
        }
    }

    /**
     * It reruns the whole setup against the model's current data: it re-reads the map, rebuilds
     * the legend and decorators, and moves the calendar to the model's today.
     */
    public void refreshDayDescriptions() {
        setupDayDescriptions();
    }

    public void setCurrentDate(Date date) {
        // Skips the update when isVisible reports the view state cannot change, so the call does nothing
        // when not allowed.
        boolean canUpdateViewState = isVisible();
        if (canUpdateViewState) {
            // An update is dropped, not queued, when the fragment is not visible, so a later call
            // is needed to move the calendar.
            getBinding().calendarView.setCurrentDate(date);
        }
    }

    public void updateLegend(List<LegendItem> aderentiLayouts) {
        // The adapter is null until initViews has installed a CalendarLegendAdapter, and in that
        // case the new list is discarded.
        CalendarLegendAdapter adapter = getLegendAdapter();
        if (adapter != null) {
            //Ui and Model Sync, to rebuild data
            AdapterDiffHelper.swapItems(adapter, adapter.getLayouts(), aderentiLayouts);
            adapter.setLayouts(CollectionsKt.toMutableList(aderentiLayouts));
        }
    }

    public void updateReservations(List<Visit> prenotazioniLayouts) {
        // The model is needed for its locale and the parent's container for display; if either is
        // missing, the visits are dropped.
        CalendarDataSource modelItem = getModel();
        if (modelItem != null) {
            VisitsView prenotazioniPresenter = this.prenotazioniPresenter;
            if (prenotazioniPresenter != null) {
                prenotazioniPresenter.showVisits(prenotazioniLayouts,
                        modelItem.getLocale(), parentCallback);
            }
        }
    }

    private void updateDecorators(Map<Date, ? extends List<LegendItem>> eventsMap) {
        //un decoratore per ogni giorno con eventi
        getBinding().calendarView.removeDecorators();
        MaterialCalendarView calendar = getBinding().calendarView;
        Context context = getBinding().getRoot().getContext();
        calendar.addDecorator(new SelectedDayDecorator(context));
        List<ReservedDayDecorator> reservedDayDecorators = new ArrayList<>(eventsMap.size());
        for (Map.Entry<Date, ? extends List<LegendItem>> entry : eventsMap.entrySet()) {
            Date day = entry.getKey();
            // distinct compares legend items before they are mapped to colors. Two different items
            // with the same color therefore give that color twice, and a day with an empty list
            // gets a decorator with no colors.
            List<Integer> colors = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.distinct(CollectionsKt.asSequence(entry.getValue())),
                    LayoutIdSelector.INSTANCE));
            reservedDayDecorators.add(new ReservedDayDecorator(day, colors));
        }

        getBinding().calendarView.addDecorators(reservedDayDecorators);

    }

    private CalendarLegendAdapter getLegendAdapter() {
        RecyclerView aderentiLegendRecyclerView = getBinding().aderentiLegendRecyclerView;
        RecyclerView.Adapter adapter = aderentiLegendRecyclerView.getAdapter();
        // This returns null for a missing adapter or an adapter of another type, and callers skip
        // their work in that case.
        return adapter instanceof CalendarLegendAdapter ? (CalendarLegendAdapter)
                adapter : null;
    }

    private final String weekDayName(int dayOfWeek) {
        // Only DAY_OF_WEEK is set on the current calendar, so the formatted date falls on the
        // requested weekday near today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        CalendarDataSource modelItem = getModel();
        Locale userLocale = modelItem != null ? modelItem.getLocale() : null;
        if (userLocale == null) {
            userLocale = Locale.getDefault();
        }//null safe
        SimpleDateFormat dayFormatter = new SimpleDateFormat("E", userLocale);
        String formattedName = dayFormatter.format(calendar.getTime());
        // only the first letter of the day name
        return StringsKt.capitalize(String.valueOf(formattedName.charAt(0)));
    }

    private final String monthTitle(Date day) {
        CalendarDataSource modelItem = getModel();
        Locale userLocale = modelItem != null ? modelItem.getLocale() : null;
        if (userLocale == null) {
            userLocale = Locale.getDefault();
        }//null safe
        SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMMM yyyy", userLocale);
        String formattedName = monthYearFormat.format(day);
        // Only the first letter is upper-cased, so a lowercase month name such as Italian "marzo"
        // is shown as "Marzo".
        return StringsKt.capitalize(formattedName);
    }

    //elementi della legenda per i giorni del mese indicato
    private List<LegendItem> filterLayoutsForMonth(Map<Date, ? extends List<LegendItem>> apparizioniPerGiorno, int month, int year) {
        //starting date
        Date currentMonthStartDate = new WDate().setDay(1).setMonth(month).setYear(year)
                .atMidNight().getDate();
        //ending date (first day of next month, minus one millisecond)
        Date currentMonthEndDate = new WDate().setDay(1).setMonth(month).setYear(year)
                .atMidNight()
                .addMonths(1)
                .addMilliSeconds(-1).getDate();
        // The month runs from its first day at midnight to one millisecond before the next month's
        // first midnight. The matching entries are then flattened and deduplicated by item
        // equality, so a person booked on two days of the month appears once, and the result is
        // sorted by full name with LayoutDateComparator.
        Map<Date, List<LegendItem>> currentMonthResult = new LinkedHashMap<>();
        for (Map.Entry<Date, ? extends List<LegendItem>> entry :
                apparizioniPerGiorno.entrySet()) {
            if (new WDate(entry.getKey()).isBetween(currentMonthStartDate,
                    currentMonthEndDate)) {
                // The raw List cast lets the wildcard-typed value fit the Map<Date,
                // List<LegendItem>> declared above.
                currentMonthResult.put(entry.getKey(), (List) entry.getValue());
            }
        }

        //flattening list
        List<LegendItem> currentMonthLayouts = CollectionsKt.distinct(CollectionsKt.flatten(currentMonthResult.values()));
        //alphabetical Sort
        return CollectionsKt.sortedWith(currentMonthLayouts, new LayoutDateComparator<LegendItem>());
    }

    @Override
    public CalendarBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // This uses the BindingHost interface's default implementation unchanged.
        return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
    }

    @Override
    public void setBinding(CalendarBinding binding) {
        this.binding = binding;
    }

    public void setModel(CalendarDataSource modelItem) {
        model = modelItem;
    }

    public void setPresenter(CalendarListener calController) {
        this.presenter = calController;
    }

    @Override
    public CalendarBinding getBinding() {
        return this.binding;
    }

    public CalendarDataSource getModel() {
        return model;
    }

    public CalendarListener getPresenter() {
        return presenter;
    }

    @Override
    public void clearViewCache() {
        // The field is read into a local before the null check; only a map that was actually
        // created gets cleared, and onDestroyView calls this after the view is gone.
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    public static final class CalendarFragmentFactory {
        private CalendarFragmentFactory() {
        }

        public final CalendarFragment newInstance(int month, int year) {
            // month and year are stored as Integer arguments, and setupDayDescriptions uses them
            // for the first legend in place of today.
            CalendarFragment fragment = new CalendarFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("month", month);
            arguments.putInt("year", year);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
