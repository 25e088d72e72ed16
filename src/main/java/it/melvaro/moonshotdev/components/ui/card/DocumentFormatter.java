/*
 * Maps a Document to the row layout of a document list. A date of today or yesterday fills the day
 * slot with a relative span and leaves the month-year slot null. Any other date gets a two-digit
 * day and a short month with a two-digit year, in the locale from getLocale. The read flag picks
 * the text and background colour resources and is also passed on as is. A dd MM yyyy date is
 * always included.
 */
package it.melvaro.moonshotdev.components.ui.card;

import date.time.api.util.WDate;
import android.text.format.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder;
import it.melvaro.moonshotdev.extensions.DateHelper;
import it.melvaro.moonshotdev.model.appentity.Document;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public interface DocumentFormatter {

    /**
     * Supplies the locale for the "dd" and "MMM yy" patterns only. The relative span and the WDate
     * text are produced without it.
     */
    Locale getLocale();

    final class DocumentMapper {
        private static Integer backgroundColor(DocumentFormatter receiver, boolean read) {
            // Read documents get the default background, unread ones the archive row colour. The
            // value is returned boxed because RowLayout takes an Integer.
            return read ? R.color.default_background : Integer.valueOf(R.color.archivio_documenti_background_row);
        }

        private static String dayOfMonth(DocumentFormatter receiver, Date date) {
            String format = new SimpleDateFormat("dd", receiver.getLocale()).format(date);
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"dd\", this.locale).format(date)");
            return format;
        }

        private static String monthAndYear(DocumentFormatter receiver, Date date) {
            String format = new SimpleDateFormat("MMM yy", receiver.getLocale()).format(date);
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"MMM yy\u2026this.locale).format(date)");
            return format;
        }

        private static String relativeTime(DocumentFormatter receiver, Date date) {
            // A minimum resolution of 86400000 ms, one day, makes the span count whole days rather
            // than minutes or hours. "Now" is read at each call, so the text depends on when the
            // row is built.
            CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(date.getTime(), new Date().getTime(), 86400000L, 2);
            return relativeTimeSpanString.toString();
        }

        private static int textColor(DocumentFormatter receiver, boolean read) {
            // Unread documents use the green text resource, read ones the default black.
            return read ? R.color.default_black_for_text : R.color.default_green_for_text;
        }

        public static DocumentRowViewHolder.RowLayout toDocumentItem(DocumentFormatter receiver, Document documento) {
            String dayOfMonth;
            String monthAndYear;
            Intrinsics.checkNotNullParameter(documento, "documento");
            Date date = documento.getDate();
            // Today is tested through DateHelper and yesterday through WDate. In either case
            // monthAndYear is null, so RowLayout receives null as its second argument.
            if (DateHelper.isToday(date) || new WDate(date).isYesterday()) {
                dayOfMonth = relativeTime(receiver, date);
                monthAndYear = null;
            } else {
                dayOfMonth = dayOfMonth(receiver, date);
                monthAndYear = monthAndYear(receiver, date);
            }
            String name = documento.getName();
            String memberFullName = documento.getMemberFullName();
            Integer textColor = Integer.valueOf(textColor(receiver, documento.isRead()));
            Integer backgroundColor = backgroundColor(receiver, documento.isRead());
            // The full numeric date is set regardless of which branch ran above.
            String formattedDate = new WDate(date).format("dd MM yyyy");
            boolean isRead = documento.isRead();
            return new DocumentRowViewHolder.RowLayout(dayOfMonth, monthAndYear, formattedDate, name, memberFullName, textColor, isRead, backgroundColor);
        }
    }
}
