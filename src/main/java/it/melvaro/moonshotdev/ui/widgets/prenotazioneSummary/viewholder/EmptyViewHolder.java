/*
 * Wraps only the root of a PrenotazioneCarrelloDisponibilitaTitleBinding; it keeps no binding
 * reference and has no bind step.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import it.melvaro.moonshotdev.databinding.PrenotazioneCarrelloDisponibilitaTitleBinding;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NotNull PrenotazioneCarrelloDisponibilitaTitleBinding binding) {
        super(binding.getRoot());
    }
}
