/*
 * Shows a list of ticket rows in a RecyclerView. Each row is inflated from
 * ConversazioniListItemBinding into a TicketListViewHolder. It is then bound to the TicketLayout
 * at its position and given the click callback, which receives the row's adapter position.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.ConversazioniListItemBinding;

import java.util.List;

public final class TicketListAdapter extends RecyclerView.Adapter<TicketListViewHolder> {
    private final Function1<Integer, Unit> onItemClick;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up in
     * getItemCount and in binding.
     */
    private List<TicketListViewHolder.TicketLayout> tickets;

    public TicketListAdapter(List<TicketListViewHolder.TicketLayout> conversazioniLayouts, final Function1<? super Integer, Unit> onClick) {
        Intrinsics.checkNotNullParameter(conversazioniLayouts, "conversazioniLayouts");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.tickets = conversazioniLayouts;
        // The cast drops the wildcard so the same callback can be stored and handed to every
        // holder; it is only ever invoked with Integer positions.
        this.onItemClick = (Function1<Integer, Unit>) onClick;
    }

    public final List<TicketListViewHolder.TicketLayout> getTickets() {
        return this.tickets;
    }

    @Override
    public void onBindViewHolder(final TicketListViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.tickets.get(position), this.onItemClick);
    }

    @Override
    public TicketListViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with attachToParent false because RecyclerView adds the view to the
        // parent itself.
        final ConversazioniListItemBinding binding = ConversazioniListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ConversazioniListItemBin…tInflater, parent, false)");
        return new TicketListViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }
}
