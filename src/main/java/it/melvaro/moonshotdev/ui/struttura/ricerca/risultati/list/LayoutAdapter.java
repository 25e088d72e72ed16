/*
 * Feeds a RecyclerView from a list of StrutturaItemLayout values. getItemCount follows the list
 * size, and onCreateViewHolder inflates one StrutturaResultsItemBinding row per holder.
 * onBindViewHolder gives the holder the layout at that position and wires a row tap to the
 * optional callback with that item's struttura id. The list is kept by reference, so changes to it
 * appear only after the owner calls a RecyclerView notify method.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.databinding.StrutturaResultsItemBinding;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder;

import java.util.List;

public final class LayoutAdapter extends RecyclerView.Adapter<StrutturaItemViewHolder> {

    @NonNull
    private List<StrutturaItemViewHolder.StrutturaItemLayout> layouts;
    /**
     * Receives the tapped row's struttura id. It may be null, and then taps do nothing.
     */
    @Nullable
    private Function1<? super String, Unit> listener;

    public LayoutAdapter(@NonNull List<StrutturaItemViewHolder.StrutturaItemLayout> layouts, @Nullable Function1<? super String, Unit> listener) {
        this.layouts = layouts;
        this.listener = listener;
    }

    @NonNull
    public final List<StrutturaItemViewHolder.StrutturaItemLayout> getLayouts() {
        return layouts;
    }

    @Override
    public void onBindViewHolder(@NonNull StrutturaItemViewHolder holder, int position) {
        StrutturaItemViewHolder.StrutturaItemLayout placeItem = getLayouts().get(position);
        holder.bind(placeItem);

        if (holder.itemView.getRootView() != null) {
            // setOnClickListener replaces any handler left by an earlier bind, so a recycled
            // holder reports the id of the item it now shows, captured here as placeItem.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.invoke(placeItem.getStrutturaId());
                }
            });
        }
    }

    @NonNull
    @Override
    public StrutturaItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StrutturaResultsItemBinding binding = StrutturaResultsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StrutturaItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return getLayouts().size();
    }
}
