/*
 * Adapts a list of PrenotazioneItem for a RecyclerView. onCreateViewHolder inflates a
 * HomeDashboardPrenotazioneItemBinding from the parent's context. onBindViewHolder passes each
 * item, and the one selection callback shared by all rows, to PrenotazioneViewHolder.bind. The
 * callback therefore receives an adapter position rather than the item itself.
 */
package it.melvaro.moonshotdev.dashboard.prenotazioni;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.databinding.HomeDashboardPrenotazioneItemBinding;

import java.util.List;

public final class PrenotazioniAdapter extends RecyclerView.Adapter<PrenotazioneViewHolder> {


    private final List<PrenotazioneViewHolder.PrenotazioneItem> items;
    /**
     * Shared by every row. It must be non-null because the holder invokes it without a check.
     */
    private final Function1<Integer, Unit> onSelection;

    public PrenotazioniAdapter(List<PrenotazioneViewHolder.PrenotazioneItem> visiteInProgrammaList,Function1<? super Integer, Unit> selectionAction){
        this.items=visiteInProgrammaList;
        // The unchecked cast narrows the wildcard so the holder can pass an Integer position.
        this.onSelection=(Function1<Integer, Unit>)selectionAction;
    }

    /**
     * Returns the held list itself, the same reference the adapter indexes in onBindViewHolder.
     */
    public final List<PrenotazioneViewHolder.PrenotazioneItem> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(@NonNull PrenotazioneViewHolder holder, int position) {
        final PrenotazioneViewHolder.PrenotazioneItem item = items.get(position);
        holder.bind(
                item
                ,this.onSelection
        );
    }

    @NonNull
    @Override
    public PrenotazioneViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        HomeDashboardPrenotazioneItemBinding binding = HomeDashboardPrenotazioneItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new PrenotazioneViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return items.size();
    }
}
