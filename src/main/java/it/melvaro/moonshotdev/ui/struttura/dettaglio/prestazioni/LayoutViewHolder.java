/*
 * RecyclerView row that shows one service text. The holder keeps the CardTextBinding its adapter
 * inflated, and on each bind it passes a PrestazioneLayout into that binding, which renders it.
 * PrestazioneLayout is the immutable, serializable item that carries the single non-null string.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio.prestazioni;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.CardTextBinding;

import java.io.Serializable;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    private final CardTextBinding binding;

    public LayoutViewHolder(CardTextBinding binding) {
        // Java runs the super call before the null check on the next line. A null binding
        // therefore fails at getRoot() with a plain NullPointerException, not with the
        // named-parameter message.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(PrestazioneLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        // Only the binding variable is updated here. How the text reaches the views is decided by
        // the layout's binding expressions.
        binding.setLayout(layout);
    }

    public static final class PrestazioneLayout implements Serializable {

        private final String prestazione;


        public PrestazioneLayout(String prestazione) {
            Intrinsics.checkNotNullParameter(prestazione, "prestazione");
            this.prestazione = prestazione;
        }

        public
        final String getPrestazione() {
            return prestazione;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PrestazioneLayout)) return false;

            PrestazioneLayout otherPrestazioneLayout = (PrestazioneLayout) other;

            return Intrinsics.areEqual(prestazione, otherPrestazioneLayout.prestazione);
        }

        @Override
        public int hashCode() {
            // The constructor rejects null, so the hash here is simply the string's own hash.
            return prestazione != null ? prestazione.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Layout(prestazione=" + prestazione + ")";
        }
    }
}
