/*
 * Keeps the optional start and end dates of the ticket filter and pushes them to an attached
 * TicketFiltroView. The setters adjust the picked day's time and show it in two forms: text with
 * dots, and a content description with spaces. Unset dates appear as hints showing the current
 * month's first and last day. Each stored date is passed as a bound for the other field's picker,
 * and confirm returns both dates through the view. With no view attached, every callback is
 * skipped and only the stored dates change.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro;

import date.time.api.util.WDate;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TicketFiltroViewModelImpl implements TicketFiltroViewModel {
    private Date endDate;
    /**
     * Declared transient, so the view is left out if the model is serialized; the fragment sets
     * and clears it with its own lifecycle.
     */
    private transient TicketFiltroView view;
    private Date startDate;

    public TicketFiltroViewModelImpl(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Builds label text: day 5 of month 3 gives 05.03 followed by the four-digit year. A new
     * formatter is made per call, with the Italian locale fixed regardless of device settings.
     */
    private final String formatDateDots(Date date) {
        String strFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ITALY).format(date);
        Intrinsics.checkNotNullExpressionValue(strFormat, "SimpleDateFormat(\"dd.MM.\u2026ocale.ITALY).format(date)");
        return strFormat;
    }

    /**
     * Same fields separated by spaces (05 03 and the year); this form is passed as the
     * content-description part.
     */
    private final String formatDateSpaces(Date date) {
        String strFormat = new SimpleDateFormat("dd MM yyyy", Locale.ITALY).format(date);
        Intrinsics.checkNotNullExpressionValue(strFormat, "SimpleDateFormat(\"dd MM \u2026ocale.ITALY).format(date)");
        return strFormat;
    }

    @Override // ViewModelLifecycle
    public void onCleared() {
        TicketFiltroViewModelDefaults.applyDefaultBehavior(this);
    }

    @Override // ViewModelLifecycle
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override // TicketFiltroViewModel
    public void setView(TicketFiltroView ticketFiltroView) {
        this.view = ticketFiltroView;
    }

    @Override // TicketFiltroViewModel
    public void setStartDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // The picked date is passed through WDate.atMidNight before it is stored and shown.
        WDate wDate = new WDate(date);
        wDate.atMidNight();
        Intrinsics.checkNotNullExpressionValue(wDate, "WDate(date).atMidNight()");
        this.startDate = wDate.getDate();
        TicketFiltroView ticketFiltroView = getView();
        if (ticketFiltroView != null) {
            Date date2 = this.startDate;
            // A null from WDate.getDate throws a NullPointerException here. Otherwise the dotted
            // form becomes the text and the spaced form the content description.
            if (date2 != null) {
                String strFormatDateDots = formatDateDots(date2);
                Date date3 = this.startDate;
                if (date3 != null) {
                    ticketFiltroView.showStartDate(strFormatDateDots, formatDateSpaces(date3));
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override // TicketFiltroViewModel
    public void confirm() {
        TicketFiltroView ticketFiltroView = getView();
        if (ticketFiltroView != null) {
            // Either date may be null; the fragment writes only the non-null ones into the result.
            ticketFiltroView.returnResult(this.startDate, this.endDate);
        }
    }

    @Override // TicketFiltroViewModel
    public void pickStartDate() {
        TicketFiltroView ticketFiltroView = getView();
        if (ticketFiltroView != null) {
            // Opens at today, with the stored start date as the earliest allowed day. The fragment
            // routes this picker's result to setEndDate, so the end date cannot fall before the
            // start.
            ticketFiltroView.showDatePicker(new Date(), this.startDate, null);
        }
    }

    @Override // TicketFiltroViewModel
    public void reset() {
        // Both dates are cleared first, then blank text is set so the month hints underneath
        // become visible.
        this.startDate = null;
        this.endDate = null;
        TicketFiltroView ticketFiltroView = getView();
        if (ticketFiltroView != null) {
            ticketFiltroView.showEndDate("", "");
        }
        TicketFiltroView ticketFiltroView2 = getView();
        if (ticketFiltroView2 != null) {
            ticketFiltroView2.showStartDate("", "");
        }
        TicketFiltroView ticketFiltroView3 = getView();
        if (ticketFiltroView3 != null) {
            // The hints are recomputed from the current month on each reset.
            ticketFiltroView3.showStartDateHint(getFirstDayOfMonthText());
        }
        TicketFiltroView ticketFiltroView4 = getView();
        if (ticketFiltroView4 != null) {
            ticketFiltroView4.showEndDateHint(getLastDayOfMonthText());
        }
    }

    @Override // TicketFiltroViewModel
    public boolean canClose() {
        return TicketFiltroViewModelDefaults.canCloseByDefault(this);
    }

    /**
     * Built from a fresh WDate, so it follows the month at call time.
     */
    public String getFirstDayOfMonthText() {
        Date firstDay = new WDate().getFirstDayOfMonth();
        Intrinsics.checkNotNullExpressionValue(firstDay, "WDate().firstDayOfMonth");
        return formatDateDots(firstDay);
    }

    public String getLastDayOfMonthText() {
        Date lastDay = new WDate().getLastDayOfMonth();
        Intrinsics.checkNotNullExpressionValue(lastDay, "WDate().lastDayOfMonth");
        return formatDateDots(lastDay);
    }

    // Shows each selected date or, when it is not set, the month's bound as a hint.
    @Override // TicketFiltroViewModel
    public void refreshLabels() {
        // Both halves follow the same pattern: a date is shown only when both the date and the
        // view exist. Otherwise the labeled block, or the still-null unit, falls through to the
        // hint branch, which again does nothing without a view.
        Date date = this.startDate;
        Unit unit = null;
        startLabel:
        {
            if (date != null) {
                TicketFiltroView ticketFiltroView = getView();
                Unit shown;
                if (ticketFiltroView != null) {
                    ticketFiltroView.showStartDate(formatDateDots(date), formatDateSpaces(date));
                    shown = Unit.INSTANCE;
                } else {
                    shown = null;
                }
                if (shown != null) {
                    break startLabel;
                }
            }
            TicketFiltroView ticketFiltroView2 = getView();
            if (ticketFiltroView2 != null) {
                ticketFiltroView2.showStartDateHint(getFirstDayOfMonthText());
                Unit unit2 = Unit.INSTANCE;
            }
        }
        Date date2 = this.endDate;
        if (date2 != null) {
            TicketFiltroView ticketFiltroView3 = getView();
            if (ticketFiltroView3 != null) {
                ticketFiltroView3.showEndDate(formatDateDots(date2), formatDateSpaces(date2));
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return;
            }
        }
        TicketFiltroView ticketFiltroView4 = getView();
        if (ticketFiltroView4 != null) {
            ticketFiltroView4.showEndDateHint(getLastDayOfMonthText());
            Unit unit3 = Unit.INSTANCE;
        }
    }

    public TicketFiltroView getView() {
        return this.view;
    }

    @Override // TicketFiltroViewModel
    public void setEndDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        WDate wDate = new WDate(date);
        // The stored end is the last millisecond of the picked day, so any time on day 5 becomes
        // day 5 at 23:59:59.999 and the range covers that whole day.
        wDate.setHours(23);
        wDate.setMinutes(59);
        wDate.setSeconds(59);
        wDate.setMilliSeconds(999);
        Intrinsics.checkNotNullExpressionValue(wDate, "WDate(date).setHours(23)\u2026(59).setMilliSeconds(999)");
        this.endDate = wDate.getDate();
        TicketFiltroView ticketFiltroView = getView();
        if (ticketFiltroView != null) {
            Date date2 = this.endDate;
            if (date2 != null) {
                String strFormatDateDots = formatDateDots(date2);
                Date date3 = this.endDate;
                if (date3 != null) {
                    ticketFiltroView.showEndDate(strFormatDateDots, formatDateSpaces(date3));
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override // TicketFiltroViewModel
    public void pickEndDate() {
        TicketFiltroView ticketFiltroView = getView();
        if (ticketFiltroView != null) {
            // Opens at today, with the stored end date as the latest allowed day. The fragment
            // routes this picker's result to setStartDate, so the start date cannot pass the end.
            ticketFiltroView.showDatePicker(new Date(), null, this.endDate);
        }
    }

    @Override // TicketFiltroViewModel
    public int getBackButtonTitleResId() {
        return R.string.annulla;
    }

    @Override // TicketFiltroViewModel
    public int getAppBarTitleResId() {
        return R.string.archivio_filtro_documenti_app_bar_title;
    }
}
