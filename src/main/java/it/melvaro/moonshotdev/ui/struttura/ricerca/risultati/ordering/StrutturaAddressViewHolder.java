/*
 * Binds a simple header row showing a facility's name and address: bind hands a
 * StrutturaAddressLayout to the data binding and does nothing else, leaving all display to the
 * bound layout. StrutturaAddressLayout is an immutable serializable pair of non-null strings, with
 * equality and hash computed over both.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.SearchStrutturaMapDetailPrestazioneHeaderBinding;

import java.io.Serializable;

public final class StrutturaAddressViewHolder extends RecyclerView.ViewHolder {
    private SearchStrutturaMapDetailPrestazioneHeaderBinding binding;
    
    public StrutturaAddressViewHolder(SearchStrutturaMapDetailPrestazioneHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final void bind(StrutturaAddressLayout strutturaAddressLayout) {
        // Throws on a null layout before the binding is changed.
        Intrinsics.checkNotNullParameter(strutturaAddressLayout, "layout");
        binding.setItem(strutturaAddressLayout);
    }
    
    public static final class StrutturaAddressLayout implements Serializable {
        private final String nomeStruttura;
        private final String indirizzoStruttura;
        
        public StrutturaAddressLayout(String nomeStruttura, String indirizzoStruttura) {
            // Both strings are required; a null for either one throws at construction.
            Intrinsics.checkNotNullParameter(nomeStruttura, "nomeStruttura");
            Intrinsics.checkNotNullParameter(indirizzoStruttura, "indirizzoStruttura");
            this.nomeStruttura = nomeStruttura;
            this.indirizzoStruttura = indirizzoStruttura;
        }
        
        public final String getIndirizzoStruttura() {
            return indirizzoStruttura;
        }
        
        public final String getNomeStruttura() {
            return nomeStruttura;
        }
        
        @Override
        public boolean equals(Object other) {
            // The identity shortcut returns true without comparing strings when the same instance
            // is passed.
            if (this == other) {
                return true;
            }
            if (!(other instanceof StrutturaAddressLayout)) {
                return false;
            }
            StrutturaAddressLayout that = (StrutturaAddressLayout) other;
            return Intrinsics.areEqual(nomeStruttura, that.nomeStruttura)
                    && Intrinsics.areEqual(indirizzoStruttura, that.indirizzoStruttura);
        }
        
        @Override
        public int hashCode() {
            // Example: name "A" (hash 65) and address "B" (hash 66) give 65 * 31 + 66 = 2081.
            // Swapping the two strings gives 66 * 31 + 65 = 2111, so field order matters.
            int result = (nomeStruttura != null ? nomeStruttura.hashCode() : 0) * 31;
            return result + (indirizzoStruttura != null ? indirizzoStruttura.hashCode() : 0);
        }
        
        @Override
        public String toString() {
            return "Layout(nomeStruttura=" + nomeStruttura + ", indirizzoStruttura=" + indirizzoStruttura + ")";
        }
    }
}
