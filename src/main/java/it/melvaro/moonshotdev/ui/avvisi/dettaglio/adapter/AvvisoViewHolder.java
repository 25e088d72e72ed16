/*
 * Holds the header row of a notice detail list: bind hands an AvvisoTesto, a wrapper around one
 * text string, to the data-binding layout that renders it.
 */
package it.melvaro.moonshotdev.ui.avvisi.dettaglio.adapter;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.NoticeDetailHeaderBinding;

public final class AvvisoViewHolder extends RecyclerView.ViewHolder {
    private final NoticeDetailHeaderBinding binding;

    public AvvisoViewHolder(NoticeDetailHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(AvvisoTesto avvisoTesto) {
        this.binding.setLayout(avvisoTesto);
    }

    /**
     * Immutable value read by the layout; the constructor accepts null text without checking it.
     */
    public static class AvvisoTesto {
        private final String testo;

        public AvvisoTesto(String testo) {
            this.testo = testo;
        }

        public final String getTesto() {
            return this.testo;
        }
    }
}
