/*
 * Shows a month-grid date picker in a dialog and reports the date the user confirms. The factory
 * stores the locale and optional dates as arguments, so onCreate can restore them before
 * onActivityCreated configures the calendar with them. Taps on a day update the held date through
 * onDateSelected. Tapping the month title opens the platform date picker, whose result moves the
 * calendar and updates the held date. The OK button passes the held date to the listener and
 * closes the dialog, and Cancel only closes it.
 */
package it.melvaro.moonshotdev.components.ui.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayFormatterContentDescription;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.components.ui.base.SelectionDialogFragment;
import it.melvaro.moonshotdev.navigation.UiUtils;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as the calendar's own day-selection listener, so the calendar and the OK button share one
 * held date in selectedDate.
 */
public final class DatePickerDialogFragment extends SelectionDialogFragment implements OnDateSelectedListener {
    /**
     * Shared factory instance; callers build the fragment through it so that the required locale
     * argument is always set.
     */
    @NonNull
    public static final Factory companion = new Factory(null);
    /**
     * Starts from the arguments and is then replaced by each day tap or platform-picker result.
     * The OK button reads it, and so does the title picker's starting day. It stays null when none
     * was given and none was picked.
     */
    private Date selectedDate;
    /**
     * Optional bounds from the arguments; each one applies to the calendar and to the platform
     * picker only when it is non-null.
     */
    private Date minDate;
    private Date maxDate;
    /**
     * Set only in onCreate, which throws if the locale argument is missing, so the weekday and
     * title formatters can rely on it afterwards.
     */
    private Locale locale;
    private DatePickerDialogFragment.DateConfirmListener listener;
    /**
     * Only ever cleared here, when the view is destroyed, through clearSavedValues.
     */
    private HashMap cache;
    /**
     * Uses the device default locale, not the argument locale, so spoken day descriptions can
     * differ in language from the visible labels.
     */
    @NonNull
    private final SimpleDateFormat contentDateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault());

    /**
     * These static accessors let the anonymous and nested listener classes reach private members
     * of a given fragment instance.
     */
    @NonNull
    public static final SimpleDateFormat contentDateFormat(@NonNull DatePickerDialogFragment fragment) {
        return fragment.contentDateFormat;
    }

    @NonNull
    public static final String formatWeekdayOf(@NonNull DatePickerDialogFragment fragment, int dayOfWeek) {
        return fragment.formatWeekday(dayOfWeek);
    }

    public static final Date getMinDate(@NonNull DatePickerDialogFragment fragment) {
        return fragment.minDate;
    }

    @NonNull
    public static final String formatMonthTitleOf(@NonNull DatePickerDialogFragment fragment, @NonNull Date day) {
        return fragment.formatMonthTitle(day);
    }

    public static final Date getSelectedDate(@NonNull DatePickerDialogFragment fragment) {
        return fragment.selectedDate;
    }

    public static final void setSelectedDate(@NonNull DatePickerDialogFragment fragment, Date selectedDate) {
        fragment.selectedDate = selectedDate;
    }

    /**
     * Builds the one-letter column header for a weekday number. Field 7 is Calendar.DAY_OF_WEEK,
     * so the current week's day with that number is formatted with the short pattern "E". Only its
     * first character is kept and capitalized; with an English locale, Monday gives "Mon" and then
     * "M".
     */
    @NonNull
    private final String formatWeekday(int dayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(7, dayOfWeek);
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("E", this.locale);
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        String shortName = String.valueOf(weekdayFormat.format(calendar.getTime()).charAt(0));
        return StringsKt.capitalize(shortName);
    }

    /**
     * Gives the header text as full month name and year in the argument locale, with the first
     * letter capitalized for languages that write month names in lowercase.
     */
    @NonNull
    private final String formatMonthTitle(@NonNull Date day) {
        SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy", this.locale);
        String title = titleFormat.format(day);
        Intrinsics.checkNotNullExpressionValue(title, "SimpleDateFormat(\"MMMM y\u2026 this.locale).format(day)");
        return StringsKt.capitalize(title);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.date_picker_dialog_fragment, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title bar is removed here because a window feature must be requested before content
        // is added, and onCreateDialog runs before the view is attached.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // Window.FEATURE_NO_TITLE
            window.requestFeature(1);
        }

        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Configures the calendar once the view exists. Each step checks for a null view or
        // calendar, so a layout without the calendar id gets no setup and no crash.
        super.onActivityCreated(savedInstanceState);
        View view = this.getView();
        Button cancelButton = null;
        MaterialCalendarView calendarView;
        if (view != null) {
            calendarView = (MaterialCalendarView) view.findViewById(R.id.date_picker_calendar_view);
        } else {
            calendarView = null;
        }

        // Colors, arrow icons and tile height need a context, so they are skipped when the
        // fragment is not attached to an activity.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (calendarView != null) {
                calendarView.setArrowColor(ContextCompat.getColor(activity, R.color.green_intesa_sanpaolo));
            }

            if (calendarView != null) {
                calendarView.setLeftArrowMask(ContextCompat.getDrawable(activity, R.drawable.chevron_left));
            }

            if (calendarView != null) {
                calendarView.setRightArrowMask(ContextCompat.getDrawable(activity, R.drawable.chevron_right));
            }

            if (calendarView != null) {
                UiUtils uiUtils = UiUtils.instance;
                Intrinsics.checkNotNullExpressionValue(activity, "activity");
                // 40 dp is converted to pixels for the current screen density, so tiles keep the
                // same physical height on every screen.
                calendarView.setTileHeight(uiUtils.dpToPx(activity, 40));
            }

            if (calendarView != null) {
                calendarView.setSelectionColor(ContextCompat.getColor(activity, R.color.green_intesa_sanpaolo));
            }

            if (calendarView != null) {
                calendarView.setContentDescriptionArrowFuture(this.getString(R.string.calendar_view_next_month));
            }

            if (calendarView != null) {
                calendarView.setContentDescriptionArrowPast(this.getString(R.string.calendar_view_previous_month));
            }
        }

        MaterialCalendarView.State state;
        MaterialCalendarView.StateBuilder stateBuilder;
        // The value 2 is Calendar.MONDAY, so weeks start on Monday whatever the locale. The
        // builder is null when the calendar or its state is missing, and every later bound step
        // checks for that.
        if (calendarView != null && (state = calendarView.state()) != null && (stateBuilder = state.edit()) != null) {
            stateBuilder.setFirstDayOfWeek(2);
        } else {
            stateBuilder = null;
        }

        // Bounds go into the same builder as the first weekday, so a single commit applies all of
        // them together.
        if (this.minDate != null && stateBuilder != null) {
            stateBuilder.setMinimumDate(this.minDate);
        }

        if (this.maxDate != null && stateBuilder != null) {
            stateBuilder.setMaximumDate(this.maxDate);
        }

        if (stateBuilder != null) {
            // The builder's settings apply to the calendar only when commit runs; if this call is
            // dropped, the first weekday and the bounds are lost.
            stateBuilder.commit();
        }

        if (calendarView != null) {
            // The calendar asks this formatter for each column header, and it returns the
            // one-letter label from formatWeekday.
            calendarView.setWeekDayFormatter(new WeekDayFormatter() {
                @NonNull
                @Override
                public final CharSequence format(int dayOfWeek) {
                    return DatePickerDialogFragment.formatWeekdayOf(DatePickerDialogFragment.this, dayOfWeek);
                }
            });
        }

        if (calendarView != null) {
            // The month header is formatted from the date of the CalendarDay being shown.
            calendarView.setTitleFormatter(new TitleFormatter() {
                @NonNull
                @Override
                public final String format(@NonNull CalendarDay day) {
                    Intrinsics.checkNotNullParameter(day, "day");
                    DatePickerDialogFragment fragment = DatePickerDialogFragment.this;
                    Date date = day.getDate();
                    Intrinsics.checkNotNullExpressionValue(date, "day.date");
                    return DatePickerDialogFragment.formatMonthTitleOf(fragment, date);
                }
            });
        }

        if (calendarView != null) {
            calendarView.setDateTextAppearance(R.style.DatePickerTextAppearance_CalendarView);
        }

        if (calendarView != null) {
            calendarView.setHeaderTextAppearance(R.style.IntesaCalendarHeaderTextAppearance);
        }

        if (calendarView != null) {
            calendarView.setContentDescriptionArrowFuture(this.getString(R.string.calendar_view_next_month));
        }

        if (calendarView != null) {
            calendarView.setContentDescriptionArrowPast(this.getString(R.string.calendar_view_previous_month));
        }

        // Each day's accessibility text is the full weekday, two-digit day, full month name and
        // year, followed by a period so screen readers pause after the date.
        DayFormatter contentDescriptionFormatter = new DayFormatter() {
            @NonNull
            @Override
            public final String format(@NonNull CalendarDay day) {
                Intrinsics.checkNotNullParameter(day, "day");
                StringBuilder builder = new StringBuilder();
                SimpleDateFormat contentDateFormat = DatePickerDialogFragment.contentDateFormat(DatePickerDialogFragment.this);
                Date date = day.getDate();
                return builder.append(contentDateFormat.format(date)).append('.').toString();
            }
        };
        if (calendarView != null) {
            DayFormatterContentDescription.setDayFormatterContentDescription(calendarView, contentDescriptionFormatter);
        }

        if (calendarView != null) {
            // The value is handed to the calendar unchanged as its rule for showing days outside
            // the current month.
            calendarView.setShowOtherDates(1);
        }

        // An initial date both scrolls the grid to its month and marks it selected. The held date
        // is not changed here, because it already holds that value.
        if (this.selectedDate != null) {
            if (calendarView != null) {
                calendarView.setCurrentDate(CalendarDay.from(this.selectedDate));
            }

            if (calendarView != null) {
                calendarView.setSelectedDate(CalendarDay.from(this.selectedDate));
            }
        }

        if (calendarView != null) {
            // From now on, each day tap writes into selectedDate through onDateSelected.
            calendarView.setOnDateChangedListener(this);
        }

        if (calendarView != null) {
            // The title listener holds this calendar so that a platform-picker result can move and
            // select it.
            calendarView.setOnTitleClickListener(new DatePickerDialogFragment.TitleClickListener(this, calendarView));
        }

        // The view is looked up again for each button; either button may be missing, and each one
        // is wired only when found.
        View okRoot = this.getView();
        Button okButton;
        if (okRoot != null) {
            okButton = (Button) okRoot.findViewById(R.id.date_picker_ok_btn);
        } else {
            okButton = null;
        }

        // The listener is called before dismiss. When no date is held, pressing OK does nothing at all.
        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Date availableDate = DatePickerDialogFragment.getSelectedDate(DatePickerDialogFragment.this);
                    if (availableDate != null) {
                        DatePickerDialogFragment.DateConfirmListener confirmListener = DatePickerDialogFragment.this.getListener();
                        if (confirmListener != null) {
                            confirmListener.onDateConfirmed(availableDate);
                        }

                        DatePickerDialogFragment.this.dismiss();
                    }
                }
            });
        }

        View cancelRoot = this.getView();
        if (cancelRoot != null) {
            cancelButton = (Button) cancelRoot.findViewById(R.id.date_picker_cancel_btn);
        }

        if (cancelButton != null) {
            // Cancel closes the dialog without calling the listener.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    DatePickerDialogFragment.this.dismiss();
                }
            });
        }
    }

    /**
     * The listener is neither saved in the arguments nor restored, so a fragment rebuilt by the
     * system has none until the caller sets it again.
     */
    @Nullable
    public final DatePickerDialogFragment.DateConfirmListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable DatePickerDialogFragment.DateConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The held date takes the day's date whatever the selected flag says. It is only read when OK
     * is pressed, so nothing is reported at the moment of the tap.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(date, "date");
        this.selectedDate = date.getDate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments;
        // getLong returns 0 when the key is absent, so containsKey keeps a missing selected date
        // null.
        if (this.getArguments() != null && this.getArguments().containsKey("ArgsSelectedDate")) {
            arguments = this.getArguments();
            long selectedTime = arguments.getLong("ArgsSelectedDate");
            this.selectedDate = new Date(selectedTime);
        }

        // Minimum and maximum follow the same rule: an absent key leaves the field null, so that
        // bound is not applied.
        if (this.getArguments() != null && this.getArguments().containsKey("ArgsMinDate") && this.getArguments() != null) {
            arguments = this.getArguments();
            long minTime = arguments.getLong("ArgsMinDate");
            this.minDate = new Date(minTime);
        }

        if (this.getArguments() != null && this.getArguments().containsKey("ArgsMaxDate") && this.getArguments() != null) {
            arguments = this.getArguments();
            long maxTime = arguments.getLong("ArgsMaxDate");
            this.maxDate = new Date(maxTime);
        }

        // The locale comes back as a plain object, so a missing argument or a value of another
        // type both end in null and then in the exception below.
        Object localeArgument;
        if (this.getArguments() != null) {
            arguments = this.getArguments();
            localeArgument = arguments.get("ArgsLocale");
        } else {
            localeArgument = null;
        }

        Locale locale;
        if (localeArgument instanceof Locale) {
            locale = (Locale) localeArgument;
        } else {
            locale = null;
        }

        if (locale != null) {
            this.locale = locale;
        } else {
            throw new RuntimeException("A locale must be passed as argument of DatePickerDialogFragment");
        }
    }

    /**
     * Clearing the cache here keeps it from outliving the view it belongs to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearSavedValues();
    }

    @Override
    public void clearSavedValues() {
        if (this.cache != null) {
            this.cache.clear();
        }

    }

    /**
     * Called with the held date only when OK is pressed and a date is held; Cancel does not call
     * it.
     */
    public interface DateConfirmListener {
        void onDateConfirmed(@NonNull Date date);
    }

    /**
     * Its private constructor keeps construction to the marker overload used by the shared
     * companion field.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Each set bit in mask replaces one date argument with null: 2 for the selected date, 4
         * for the minimum and 8 for the maximum. For example, mask 6 keeps only maxDate, and mask
         * 0 passes all three through unchanged.
         */
        public static DatePickerDialogFragment newInstanceWithDefaults(DatePickerDialogFragment.Factory factory, Locale locale, Date selectedDate, Date minDate, Date maxDate, int mask, Object marker) {
            if ((mask & 2) != 0) {
                selectedDate = null;
            }

            if ((mask & 4) != 0) {
                minDate = null;
            }

            if ((mask & 8) != 0) {
                maxDate = null;
            }

            return factory.newInstance(locale, selectedDate, minDate, maxDate);
        }

        /**
         * Dates are stored as epoch milliseconds and a null date leaves its key absent, which
         * onCreate reads back as null. Only the locale is required.
         */
        @NonNull
        public final DatePickerDialogFragment newInstance(@NonNull Locale locale, @Nullable Date selectedDate, @Nullable Date minDate, @Nullable Date maxDate) {
            Intrinsics.checkNotNullParameter(locale, "locale");
            Bundle args = new Bundle();
            args.putSerializable("ArgsLocale", locale);
            if (selectedDate != null) {
                args.putLong("ArgsSelectedDate", selectedDate.getTime());
            }

            if (minDate != null) {
                args.putLong("ArgsMinDate", minDate.getTime());
            }

            if (maxDate != null) {
                args.putLong("ArgsMaxDate", maxDate.getTime());
            }

            DatePickerDialogFragment fragment = new DatePickerDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Opens the platform date dialog from the month title as a quicker way to jump to a distant
     * month. The result flows back to the stored calendar and fragment.
     */
    static final class TitleClickListener implements View.OnClickListener {
        final DatePickerDialogFragment fragment;
        final MaterialCalendarView calendarView;

        @Override
        public final void onClick(View it) {
            Calendar currentDate = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(currentDate, "calendar");
            // Without a selected date the platform dialog opens on today.
            if (DatePickerDialogFragment.getSelectedDate(fragment) != null) {
                currentDate.setTime(DatePickerDialogFragment.getSelectedDate(fragment));
            }
            FragmentActivity host = fragment.getActivity();
            // A detached fragment has no activity to host the dialog, so this path fails with a
            // NullPointerException instead of showing it.
            if (host == null) {
                Intrinsics.throwNpe();
            }

            DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialogFragment.TitleClickListener.DateSetListener(this);
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which is
            // what the platform dialog expects, so no offset is applied.
            DatePickerDialog datePickerDialog = new DatePickerDialog(host, R.style.ImpostazioniDatePickerDialog, onDateSetListener, currentDate.get(1), currentDate.get(2), currentDate.get(5));
            // The platform picker gets each bound only when that date was given.
            if (DatePickerDialogFragment.getMinDate(fragment) != null) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Intrinsics.checkNotNullExpressionValue(datePicker, "datePickerDialog.datePicker");
                datePicker.setMinDate(DatePickerDialogFragment.getMinDate(fragment).getTime());
            }

            // The maximum is read from the field directly; it has the same effect as the minimum
            // path above.
            if (fragment.maxDate != null) {
                datePickerDialog.getDatePicker().setMaxDate(fragment.maxDate.getTime());
            }

            datePickerDialog.show();
        }

        TitleClickListener(DatePickerDialogFragment fragment, MaterialCalendarView calendarView) {
            this.fragment = fragment;
            this.calendarView = calendarView;
        }

        /**
         * Copies the platform dialog's chosen day into the calendar view and into the fragment's
         * held date.
         */
        static final class DateSetListener implements DatePickerDialog.OnDateSetListener {
            final DatePickerDialogFragment.TitleClickListener titleClickListener;

            @Override
            public final void onDateSet(@Nullable DatePicker view, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                // The month passed in is zero-based, and Calendar.set expects the same, so March
                // arrives as 2 and is stored as 2. The hour and minute of the current moment stay
                // in the calendar.
                calendar.set(year, month, day);
                // The calendar first scrolls to the chosen month, then marks and selects the day
                // there.
                titleClickListener.calendarView.setCurrentDate(calendar);
                titleClickListener.calendarView.setDateSelected(calendar, true);
                titleClickListener.calendarView.setSelectedDate(calendar);
                // The held date is read back from the calendar's selection, so it matches what the
                // grid shows. It is written directly here, without going through onDateSelected.
                CalendarDay selected = titleClickListener.calendarView.getSelectedDate();
                Intrinsics.checkNotNullExpressionValue(selected, "calendarView.selectedDate");
                DatePickerDialogFragment.setSelectedDate(titleClickListener.fragment, selected.getDate());
            }

            DateSetListener(DatePickerDialogFragment.TitleClickListener titleClickListener) {
                this.titleClickListener = titleClickListener;
            }
        }
    }
}
