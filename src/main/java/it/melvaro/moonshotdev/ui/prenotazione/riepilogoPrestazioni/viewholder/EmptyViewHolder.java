/*
 * Wraps the root of a PrezziRiservatiBinding layout as a row with no data, no stored binding and
 * no bind step.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PrezziRiservatiBinding;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
  public EmptyViewHolder(final PrezziRiservatiBinding binding) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
  }
}
