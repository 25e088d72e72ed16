/*
 * Shows a date relative to the current day. Today shows HH:mm, yesterday shows a localized word,
 * and any other day shows dd.MM.yy. Each case also sets a longer spoken description, optionally
 * wrapped in a format string taken from the contentDescriptionResId attribute or setter. The
 * locale and the resource id are read only inside setDate, so changing them affects the next
 * setDate call and not the text already shown. "Today" is judged by the clock when setDate runs,
 * so the text does not update on its own when the day changes.
 */
package melvaro.it.uilibrary.textViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import melvaro.it.uilibrary.StringIds;
import melvaro.it.uilibrary.StyleableIds;

public final class TextViewItemActionDate extends TextView {
    /**
     * Null means descriptions are used without wrapping.
     */
    private Integer contentDescriptionResId;
    /**
     * Captured once at construction, so a later change of the device default is not picked up
     * here.
     */
    private Locale locale = Locale.getDefault();

    public TextViewItemActionDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, StyleableIds.TextViewItemActionDate, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray,
                "context.obtainStyledAttr\u2026ViewItemActionDate, 0, 0)");
        try {
            int rsrc = typedArray.getResourceId(
                    StyleableIds.contentDescriptionResId,-1);
            // -1 means the attribute is absent, and the field then stays null.
            if (rsrc != -1) {
                this.contentDescriptionResId = rsrc;
            }
        } finally {
            typedArray.recycle();
        }


    }

    private final String formatDate(Date date) {
        // For example, day 5 of month 3 gives "05.03." followed by two year digits.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy", this.locale);
        String result = sdf.format(date);
        Intrinsics.checkNotNullExpressionValue(result,
                "SimpleDateFormat(\"dd.MM.\u2026this.locale).format(date)");
        return result;
    }

    private final String formatTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", this.locale);
        String result = sdf.format(date);
        Intrinsics.checkNotNullExpressionValue(result,
                "SimpleDateFormat(\"HH:mm\"\u2026this.locale).format(date)");
        return result;
    }

    private final String formatLongDate(Date date) {
        // MMMM writes the full month name in this.locale, which suits speech better than the short
        // visible form.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", this.locale);
        String result = sdf.format(date);
        Intrinsics.checkNotNullExpressionValue(result,
                "SimpleDateFormat(\"dd MMM\u2026this.locale).format(date)");
        return result;
    }

    // Wraps the text in the configured content description format, if one is set.
    private final String withContentDescriptionResource(String contentDescription) {
        // The resource is expected to take one format argument, which receives the already built
        // description.
        String result = contentDescriptionResId != null ?
                getContext().getString(contentDescriptionResId, contentDescription) :
                contentDescription;
        return result != null ? result : contentDescription;
    }

    private final boolean isToday(Date date) {
        // Calendar.getInstance uses the default time zone, so day boundaries follow the device
        // zone.
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        Calendar today = Calendar.getInstance();
        return calendarDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendarDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    private final boolean isYesterday(Date date) {
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add also adjusts the year, so on 1 January this moves to 31 December of the
        // previous year. That is why the year is compared too.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        return calendarDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && calendarDate.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
    }

    public final Integer getContentDescriptionResId() {
        return this.contentDescriptionResId;
    }

    public final void setContentDescriptionResId(Integer contentDescriptionResId) {
        this.contentDescriptionResId = contentDescriptionResId;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public final void setLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "<set-?>");
        this.locale = locale;
    }

    public final void setDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String contentDescription;
        // Today is tested before yesterday, and a future date on any other day falls to the
        // full-date branch.
        if (isToday(date)) {
            String formattedHour = formatTime(date);
            setText(formattedHour);
            contentDescription = getContext().getString(StringIds.actionDateTodayCd,
                    formattedHour);
            Intrinsics.checkNotNullExpressionValue(contentDescription,
                    "context.getString(R.stri…day_at_cd, formattedHour)");
            setContentDescription(withContentDescriptionResource(contentDescription));
        } else if (isYesterday(date)) {
            // The same localized word is used for both the visible text and the description.
            contentDescription = getContext().getString(StringIds.actionDateYesterday);
            Intrinsics.checkNotNullExpressionValue(contentDescription,
                    "context.getString(R.stri…em_action_date_yesterday)");
            setText(contentDescription);
            setContentDescription(withContentDescriptionResource(contentDescription));
        } else {
            // Short numeric text is shown, while the description carries the long form with the
            // month name.
            setText(formatDate(date));
            contentDescription = getContext().getString(StringIds.actionDateCd,
                    formatLongDate(date));
            Intrinsics.checkNotNullExpressionValue(contentDescription,
                    "context.getString(R.stri…n_cd, formatDateCd(date))");
            setContentDescription(withContentDescriptionResource(contentDescription));
        }
    }
}
