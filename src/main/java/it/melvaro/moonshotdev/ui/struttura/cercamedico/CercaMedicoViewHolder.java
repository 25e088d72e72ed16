/*
 * Holds one inflated search-result row and binds it by setting a MedicoItem as the binding's view
 * model, leaving the display of fields to the layout. MedicoItem is the immutable row value: two
 * required strings and a separator flag. It has value equality, a matching hash and a readable
 * toString, so items with the same fields compare equal, and it is Serializable and a DiffItem.
 */
package it.melvaro.moonshotdev.ui.struttura.cercamedico;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;
import it.melvaro.moonshotdev.databinding.CercaMedicoItemBinding;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CercaMedicoViewHolder extends RecyclerView.ViewHolder {
    private final CercaMedicoItemBinding binding;

    public CercaMedicoViewHolder(CercaMedicoItemBinding binding) {
        // The binding's root view becomes the holder's itemView.
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.binding = binding;
    }

    public final void bind(MedicoItem layout) {
        Intrinsics.checkParameterIsNotNull(layout, "layout");
        // Each bind replaces the previous view model, so a recycled holder shows only the new
        // item.
        this.binding.setViewModel(layout);
    }

    /**
     * Both strings are checked for null at construction, which is why the presenter turns a
     * missing phone into an empty string.
     */
    public static final class MedicoItem implements Serializable, DiffItem {
        private final boolean separatorVisible;
        private final String nome;
        private final String specializzazione;

        public MedicoItem(String nome, String specializzazione, boolean separatorVisible) {
            Intrinsics.checkParameterIsNotNull(nome, "nome");
            Intrinsics.checkParameterIsNotNull(specializzazione, "specialzzazione");
            this.nome = nome;
            this.specializzazione = specializzazione;
            this.separatorVisible = separatorVisible;
        }

        public final boolean isSeparatorVisible() {
            return this.separatorVisible;
        }

        public final String getSpecializzazione() {
            return this.specializzazione;
        }

        public final String getNome() {
            return this.nome;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity gives true at once; otherwise only another MedicoItem whose three fields
            // all match is equal.
            if (this != obj) {
                if (obj instanceof MedicoItem) {
                    MedicoItem medicoItem = (MedicoItem) obj;
                    if (!Intrinsics.areEqual(this.nome, medicoItem.nome) || !Intrinsics.areEqual(this.specializzazione, medicoItem.specializzazione) || this.separatorVisible != medicoItem.separatorVisible) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String nome = this.nome;
            int specializzazioneHash = 0;
            // Hash is (hash(nome) * 31 + hash(specializzazione)) * 31 + (separatorVisible ? 1 :
            // 0), with null strings counted as 0. It uses the same three fields as equals, so
            // equal items share a hash.
            int nomeHash = (nome != null ? nome.hashCode() : 0) * 31;
            String specializzazione = this.specializzazione;
            if (specializzazione != null) {
                specializzazioneHash = specializzazione.hashCode();
            }
            int result = (nomeHash + specializzazioneHash) * 31;
            return result + (this.separatorVisible ? 1 : 0);
        }

        @Override
        public String toString() {
            // Debug text only; it labels the item as Layout.
            return "Layout(nome=" + this.nome + ", specialzzazione=" + this.specializzazione + ", separatorVisible=" + this.separatorVisible + ")";
        }
    }
}
