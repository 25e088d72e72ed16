/*
 * Holds the see-all row, whose whole root is clickable; bind replaces any earlier listener with
 * one that runs the given function.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import it.melvaro.moonshotdev.databinding.CarrelloDisponibilitaBinding;

public final class SeeAllViewHolder extends RecyclerView.ViewHolder {
	private final CarrelloDisponibilitaBinding binding;

	public SeeAllViewHolder(CarrelloDisponibilitaBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public final void bind(@NotNull Function0<Unit> onClick) {
		// A new ClickListener is set on each bind, so a recycled holder runs only the latest
		// callback.
		this.binding.getRoot().setOnClickListener(new ClickListener(onClick));
	}
}
