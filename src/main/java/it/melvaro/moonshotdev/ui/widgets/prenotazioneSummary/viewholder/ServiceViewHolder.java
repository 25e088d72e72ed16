/*
 * Holds one service row: bind puts a ServiceItem into the CartRowBinding and sets an Italian
 * accessibility description built from the name and the spoken form of the price. ServiceItem is a
 * value class holding the name, price and optional list price. Its equality, hash and text are
 * derived from all three fields, and it supplies the price-formatting helpers.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import it.melvaro.moonshotdev.databinding.CartRowBinding;
import it.melvaro.moonshotdev.extensions.PriceFormatter;

import java.io.Serializable;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {
	private final CartRowBinding binding;

	public final void bind(@NotNull ServiceItem layout) {
		this.binding.setItem(layout);

		// The description uses prezzo, not the list price, so a screen reader hears only the
		// reserved price.
		binding.getRoot().setContentDescription(layout.getNomePrestazione()+", prezzo riservato a te: "+PriceFormatter.formatPriceForAccessibility(layout.getPrezzo()));
	}

	public ServiceViewHolder(CartRowBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public static final class ServiceItem implements Serializable {
		@NotNull
		private final String nomePrestazione;
		private final double prezzo;
		@Nullable
		private final Double prezzoDiListino;

		public final double getPrezzo() {
			return this.prezzo;
		}

		@NotNull
		public final String getPrezzoDiListinoLabel() {
			Double prezzoDiListino = this.prezzoDiListino;
			if (prezzoDiListino != null) {
				String label = PriceFormatter.formatEuro(prezzoDiListino);
				if (label != null) {
					return label;
				}
			}
			return "n.d.";
		}

		public final String formatPrezzo() {
			return PriceFormatter.formatEuro(this.prezzo);
		}

		@NotNull
		public final String getNomePrestazione() {
			return this.nomePrestazione;
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof ServiceItem) {
					ServiceItem other = (ServiceItem) o;
					// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
					// unlike ==.
					if (Intrinsics.areEqual(nomePrestazione, other.nomePrestazione) && Double.compare(prezzo, other.prezzo) == 0 && Intrinsics.areEqual(prezzoDiListino, other.prezzoDiListino)) {
						return true;
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			String nomePrestazione = this.nomePrestazione;
			// Combines the same three fields as equals with multiplier 31, so equal items give
			// equal hashes.
			int result = (nomePrestazione != null ? nomePrestazione.hashCode() : 0) * 31;
			// Folds the 64-bit pattern of prezzo into an int by XOR of its high and low halves, as
			// Double.hashCode does.
			long prezzoBits = Double.doubleToLongBits(prezzo);
			Double prezzoDiListino = this.prezzoDiListino;
			return (result + (int) (prezzoBits ^ prezzoBits >>> 32)) * 31 + (prezzoDiListino != null ? prezzoDiListino.hashCode() : 0);
		}

		@Override
		public String toString() {
			return "Layout(nomePrestazione=" + nomePrestazione + ", prezzo=" + prezzo + ", prezzoDiListino=" + prezzoDiListino + ")";
		}

		public ServiceItem(@NotNull String nomePrestazione, double prezzo, @Nullable Double prezzoDiListino) {
			this.nomePrestazione = nomePrestazione;
			this.prezzo = prezzo;
			this.prezzoDiListino = prezzoDiListino;
		}
	}
}
