/*
 * Binds a list of layout items into RecyclerView rows inflated from the title-and-icon binding,
 * and gives each row the shared click callback. RecyclerView calls onCreateViewHolder to wrap a
 * fresh binding in a LayoutViewHolder, then calls onBindViewHolder to hand that holder the item at
 * a position. getItemCount sets the range of those positions.
 */
package it.melvaro.moonshotdev.components.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.components.ui.drawer.LayoutViewHolder;
import it.melvaro.moonshotdev.databinding.ItemTitleIconBinding;

import java.util.List;

public final class TitleIconAdapter extends RecyclerView.Adapter<LayoutViewHolder> {
    /**
     * The list is stored by reference, not copied, so the row count follows later changes to the
     * caller's list.
     */
    private final List<LayoutViewHolder.LayoutItem> layouts;
    private final Function1<Integer, Unit> onItemClick;

    public TitleIconAdapter(List<LayoutViewHolder.LayoutItem> layouts, Function1<? super Integer, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(layouts, "layouts");
        this.layouts = layouts;
        // Unlike the list, the callback gets no null check. It is passed unchanged to every holder
        // that is bound.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(LayoutViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Uses the position argument supplied for this bind.
        holder.bind(layouts.get(position), onItemClick);
    }

    @Override
    public LayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemTitleIconBinding binding = ItemTitleIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemTitleIconBinding.inf\u2026nt.context),parent,false)");
        return new LayoutViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }
}
