/*
 * Binds one ticket row. TicketListViewHolder puts a TicketLayout into the data-binding layout,
 * wires the row container's click to a callback taking the row position, and sets an accessibility
 * description. TicketLayout is an immutable value holding an icon, the subject, the first message
 * text and date, and a read flag. The layout reads its derived getters for colours and date
 * labels. Its equals and hashCode let list diffing treat rows with the same fields as the same.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.ConversazioniListItemBinding;
import it.melvaro.moonshotdev.extensions.DateHelper;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TicketListViewHolder extends RecyclerView.ViewHolder
{
    private final ConversazioniListItemBinding binding;

    public TicketListViewHolder(final ConversazioniListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Runs again each time the holder is reused for another position, so the click listener and
     * description are replaced rather than added to.
     */
    public final void bind(final TicketLayout layout, final Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding.setItem(layout);
        this.binding.container.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(final View it) {
                // The position is read when the click happens, not at bind time, so it follows
                // moves in the adapter; RecyclerView gives NO_POSITION (-1) when the holder has no
                // current position.
                onClick.invoke(TicketListViewHolder.this.getAdapterPosition());
            }
        });
        // Screen readers get subject, last-message sentence and message text joined with commas,
        // e.g. "Rinnovo, ultimo messaggio ricevuto ieri, Testo" for a ticket whose first message
        // date was yesterday.
        final String contentDescription = layout.getSubject() + ", " + layout.getLastMessageLabel() + ", " + layout.getFirstMessageText();
        final LinearLayout conversazioneContainerLl = this.binding.container;
        Intrinsics.checkNotNullExpressionValue(conversazioneContainerLl, "binding.conversazioneContainerLl");
        conversazioneContainerLl.setContentDescription(contentDescription);
    }

    public static final class TicketLayout implements DiffItem
    {
        private final int iconResId;
        private final String subject;
        private final String firstMessageText;
        private final Date firstMessageDate;
        private final boolean read;

        public TicketLayout(final int iconResId, final String oggetto, final String testoPrimoMessaggio, final Date dataPrimoMessaggio, final boolean letta) {
            Intrinsics.checkNotNullParameter(oggetto, "oggetto");
            Intrinsics.checkNotNullParameter(testoPrimoMessaggio, "testoPrimoMessaggio");
            Intrinsics.checkNotNullParameter(dataPrimoMessaggio, "dataPrimoMessaggio");
            this.iconResId = iconResId;
            this.subject = oggetto;
            this.firstMessageText = testoPrimoMessaggio;
            this.firstMessageDate = dataPrimoMessaggio;
            this.read = letta;
        }

        /**
         * Chosen by the read flag alone: read and unread rows use different colour resources.
         */
        public final int getBackgroundColor() {
            return this.read ? R.color.conversazione_letta_bg : R.color.conversazione_non_letta_bg;
        }

        /**
         * Picks one of three formats by how old the first message date is. The same day gives hour
         * and minute, such as 14:05. The previous day gives the fixed text IERI. Any other day
         * gives day.month.year, such as 03.11.2021.
         */
        public final String getDateLabel() {
            String date;
            if (DateHelper.isToday(this.firstMessageDate)) {
                final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                date = sdf.format(this.firstMessageDate);
                Intrinsics.checkNotNullExpressionValue(date, "sdf.format(this.dataPrimoMessaggio)");
            }
            else if (DateHelper.isYesterday(this.firstMessageDate)) {
                date = "IERI";
            }
            else {
                final SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                date = sdf2.format(this.firstMessageDate);
                Intrinsics.checkNotNullExpressionValue(date, "sdf.format(this.dataPrimoMessaggio)");
            }
            return date;
        }

        /**
         * Uses the same three cases as getDateLabel but builds a full sentence for the
         * accessibility text. For example, a date from two days ago gives the "il giorno" prefix
         * followed by that date as dd.MM.yyyy. The date used is the first message date.
         */
        public final String getLastMessageLabel() {
            String messageLabel;
            if (DateHelper.isToday(this.firstMessageDate)) {
                final String s = "ultimo messaggio ricevuto alle ";
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                final String value = simpleDateFormat.format(this.firstMessageDate);
                messageLabel = s + value;
            }
            else if (DateHelper.isYesterday(this.firstMessageDate)) {
                messageLabel = "ultimo messaggio ricevuto ieri";
            }
            else {
                final String s2 = "ultimo messaggio ricevuto il giorno ";
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
                final String value2 = simpleDateFormat2.format(this.firstMessageDate);
                messageLabel = s2 + value2;
            }
            return messageLabel;
        }

        public final int getIconResId() {
            return this.iconResId;
        }

        /**
         * Like getBackgroundColor, switches between the read and unread colour resources.
         */
        public final int getTitleColor() {
            return this.read ? R.color.conversazione_letta_titolo : R.color.conversazione_non_letta_titolo;
        }

        public final String getSubject() {
            return this.subject;
        }

        public final String getFirstMessageText() {
            return this.firstMessageText;
        }

        @Override
        public boolean equals(final Object other) {
            // Two layouts are equal only when all five fields match; dates compare through
            // Date.equals, so they must agree to the millisecond.
            return this == other || (other instanceof TicketLayout && this.iconResId == ((TicketLayout)other).iconResId && Intrinsics.areEqual(this.subject, ((TicketLayout)other).subject) && Intrinsics.areEqual(this.firstMessageText, ((TicketLayout)other).firstMessageText) && Intrinsics.areEqual(this.firstMessageDate, ((TicketLayout)other).firstMessageDate) && this.read == ((TicketLayout)other).read);
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with the usual 31 multiplier, counting null
            // as 0 and read as 1 or 0, so equal layouts give equal hashes.
            final int n = this.iconResId * 31;
            final String subject = this.subject;
            int n2 = 0;
            int hashCode;
            if (subject != null) {
                hashCode = subject.hashCode();
            }
            else {
                hashCode = 0;
            }
            final String firstMessageText = this.firstMessageText;
            int hashCode2;
            if (firstMessageText != null) {
                hashCode2 = firstMessageText.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final Date firstMessageDate = this.firstMessageDate;
            if (firstMessageDate != null) {
                n2 = firstMessageDate.hashCode();
            }
            final int letta = this.read ? 1 : 0;
            return (((n + hashCode) * 31 + hashCode2) * 31 + n2) * 31 + letta;
        }

        @Override
        public String toString() {
            return "Layout(iconaTipoResId=" + this.iconResId + ", oggetto=" + this.subject + ", testoPrimoMessaggio=" + this.firstMessageText + ", dataPrimoMessaggio=" + this.firstMessageDate + ", letta=" + this.read + ")";
        }
    }
}
