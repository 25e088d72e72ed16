/*
 * Feeds a RecyclerView from a list of MessageLayout rows. Each new row inflates the message item
 * binding and wraps it in a TicketDetailViewHolder. Binding looks up the row for a position and
 * hands it to the holder. The item count follows the size of the list given to the constructor.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.ParlaConNoiTicketDettaglioMessaggioItemBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class TicketDetailAdapter extends RecyclerView.Adapter<TicketDetailViewHolder> {
    @NotNull
    private final List<TicketDetailViewHolder.MessageLayout> layouts;

    /**
     * The list is kept by reference, so later changes to it show only after the adapter is
     * notified.
     */
    public TicketDetailAdapter(@NotNull List<TicketDetailViewHolder.MessageLayout> layouts) {
        Intrinsics.checkNotNullParameter(layouts, "layouts");
        this.layouts = layouts;
    }

    @NotNull
    public final List<TicketDetailViewHolder.MessageLayout> getLayouts() {
        return layouts;
    }

    @Override
    public void onBindViewHolder(@NotNull TicketDetailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull gives null for a position past the end, so that holder is left as it was
        // instead of throwing.
        TicketDetailViewHolder.MessageLayout layout = CollectionsKt.getOrNull(layouts, position);
        if (layout != null) {
            holder.bind(layout);
        }
    }

    @NotNull
    @Override
    public TicketDetailViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row view itself.
        ParlaConNoiTicketDettaglioMessaggioItemBinding binding = ParlaConNoiTicketDettaglioMessaggioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ParlaConNoiTicketDettagl…tInflater, parent, false)");
        return new TicketDetailViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }
}
