/*
 * Shows one ticket message in a RecyclerView row. bind hands the MessageLayout to the data
 * binding, then shifts the row to one side with uneven margins: a wide start margin for the user's
 * own messages and a wide end margin for others. MessageLayout is the immutable row value the
 * presenter builds. Its equality and hash cover all four fields.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.ParlaConNoiTicketDettaglioMessaggioItemBinding;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import melvaro.it.uilibrary.utils.DimensionUtils;

public final class TicketDetailViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    private final ParlaConNoiTicketDettaglioMessaggioItemBinding binding;

    public TicketDetailViewHolder(@NotNull ParlaConNoiTicketDettaglioMessaggioItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(@NotNull MessageLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        // Passes the layout to the generated binding as its item variable.
        this.binding.setItem(layout);

        LinearLayout container = this.binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "this.binding.parlaConNoi…ttaglioMessaggioContainer");
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();

        // Margins change only when the container has LinearLayout params; any other type or null
        // leaves the row as it is.
        if (!(layoutParams instanceof LinearLayout.LayoutParams)) {
            layoutParams = null;
        }

        LinearLayout.LayoutParams cc2Layout = (LinearLayout.LayoutParams) layoutParams;
        if (cc2Layout != null) {
            View root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "this.binding.root");
            Context context = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The dpToPx results for 4, 42 and 8 are truncated to int for setMargins.
            int verticalPadding = (int) DimensionUtils.dpToPx(context, 4.0f);
            int startPadding = (int) DimensionUtils.dpToPx(context, 42.0f);
            int topMargin = (int) DimensionUtils.dpToPx(context, 8.0f);

            // Own messages get left 42, top 8, right 0, bottom 4 in dpToPx terms; other messages
            // swap left and right.
            if (layout.isMine()) {
                cc2Layout.setMargins(startPadding, topMargin, 0, verticalPadding);
            } else {
                cc2Layout.setMargins(0, topMargin, startPadding, verticalPadding);
            }

            View rootView = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "this.binding.root");
            // Setting the params again makes the view request a new layout, so the new margins
            // take effect.
            rootView.setLayoutParams(cc2Layout);
        }
    }

    /**
     * Row value holding owner label, formatted time, whether the message is the user's own, and
     * text, all non-null and set once.
     */
    public static final class MessageLayout implements DiffItem {
        @NotNull
        private final String ownerName;
        @NotNull
        private final String formattedTime;
        private final boolean mine;
        @NotNull
        private final String text;

        public MessageLayout(@NotNull String nomeProprietario, @NotNull String oraCreazioneFormattata, boolean mine, @NotNull String testo) {
            Intrinsics.checkNotNullParameter(nomeProprietario, "nomeProprietario");
            Intrinsics.checkNotNullParameter(oraCreazioneFormattata, "oraCreazioneFormattata");
            Intrinsics.checkNotNullParameter(testo, "testo");
            this.ownerName = nomeProprietario;
            this.formattedTime = oraCreazioneFormattata;
            this.mine = mine;
            this.text = testo;
        }

        @NotNull
        public final String getOwnerName() {
            return this.ownerName;
        }

        @NotNull
        public final String getFormattedTime() {
            return this.formattedTime;
        }

        @NotNull
        public final String getText() {
            return this.text;
        }

        public final boolean isMine() {
            return this.mine;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // The same instance is equal at once; otherwise all four fields must match.
            if (this != o) {
                if (o instanceof MessageLayout) {
                    MessageLayout other = (MessageLayout) o;
                    if (Intrinsics.areEqual(this.ownerName, other.ownerName) && Intrinsics.areEqual(this.formattedTime, other.formattedTime) && this.mine == other.mine && Intrinsics.areEqual(this.text, other.text)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Computes h(owner)*31^3 + h(time)*31^2 + m*31 + h(text), where m is 1 or 0 for mine,
            // so equal rows always hash equally.
            String value = this.ownerName;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.formattedTime;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            int mineValue = this.mine ? 1 : 0;
            result = (result + (mineValue != 0 ? 1 : mineValue)) * 31;
            value = this.text;
            return result + (value != null ? value.hashCode() : 0);
        }

        @NotNull
        @Override
        public String toString() {
            // The labels are the constructor's parameter names, not the field names.
            return "Layout(nomeProprietario=" + this.ownerName + ", oraCreazioneFormattata=" + this.formattedTime + ", isMine=" + this.mine + ", testo=" + this.text + ")";
        }
    }
}
