/*
 * Holds the row for one available day. bind stores the CarouselLayout in the binding, fills the
 * nested list with a two-column grid of the day's time ranges through TimeRangeAdapter, and
 * connects the shared RecycledViewPool. CarouselLayout carries the day, a padding flag and a date
 * formatter built from the caller's locale.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;

import org.jetbrains.annotations.NotNull;

import melvaro.it.uilibrary.utils.DimensionUtils;
import it.melvaro.moonshotdev.databinding.CartAvailabilityItemBinding;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapter.TimeRangeAdapter;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DisponibilitaCarouselViewHolder extends RecyclerView.ViewHolder {
	private final CartAvailabilityItemBinding binding;
	private final RecycledViewPool            viewPool;

	public DisponibilitaCarouselViewHolder(CartAvailabilityItemBinding binding, RecycledViewPool viewPool) {
		super(binding.getRoot());
		this.binding = binding;
		this.viewPool = viewPool;
	}

	public final void bind(@NotNull CarouselLayout layout) {
		Context context = this.binding.getRoot().getContext();
		this.binding.setItem(layout);
		// A new layout manager and adapter are made on every bind, so a recycled holder drops the
		// previous day's time ranges.
		this.binding.list.setLayoutManager(new GridLayoutManager(context, 2));
		this.binding.list.setAdapter(new TimeRangeAdapter(layout.getGiornoDisponibile()));
		this.binding.list.setRecycledViewPool(this.viewPool);
		// When the flag is false, the padding already on the root is left unchanged.
		if (layout.getWithPadding()) {
			// Converted from dp to pixels and applied to the left and right sides only.
			int padding = (int) DimensionUtils.dpToPx(context, 16.0F);
			this.binding.getRoot().setPadding(padding, 0, padding, 0);
		}

		// Pushes the new item into the views at once instead of on the next frame, so layout
		// measures the bound content.
		this.binding.executePendingBindings();
	}

	public static final class CarouselLayout {
		private final AvailableDay giornoDisponibile;
		private final boolean withPadding;
		/**
		 * Pattern gives a two-digit day, the month's short name in the given locale, and a
		 * four-digit year.
		 */
		private SimpleDateFormat dateSdf;

		public final String formatDate() {
			String data = this.dateSdf.format(this.giornoDisponibile.getDate());
			return data;
		}

		@NotNull
		public final AvailableDay getGiornoDisponibile() {
			return this.giornoDisponibile;
		}

		public final boolean getWithPadding() {
			return this.withPadding;
		}

		public CarouselLayout(@NotNull AvailableDay giornoDisponibile, @NotNull Locale locale, boolean withPadding) {
			this.giornoDisponibile = giornoDisponibile;
			this.withPadding = withPadding;
			this.dateSdf = new SimpleDateFormat("dd MMM yyyy", locale);
		}
	}
}
