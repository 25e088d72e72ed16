/*
 * Binds a TextItem holding one string into a time-slot item view through data binding; the holder
 * keeps no other state, and bind can run on every reuse.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.TimeSlotItemBinding;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    private final TimeSlotItemBinding binding;

    public TextViewHolder(TimeSlotItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(TextItem layout) {
        binding.setAvailabilitySlot(layout);
    }

    /**
     * Immutable: the text is fixed at construction.
     */
    public static final class TextItem {
        private final String text;

        public TextItem(String text) {
            this.text = text;
        }

        public final String getText() {
            return text;
        }
    }

}
