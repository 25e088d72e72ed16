/*
 * Displays a section title row in a RecyclerView: the holder keeps the generated data-binding
 * object for its row, and bind hands it a HeaderLayout whose title the bound layout presents.
 * HeaderLayout is an immutable, serializable value whose equality and hash depend only on its
 * single title string.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.SearchStrutturaMapResultsHeaderBinding;

import java.io.Serializable;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Created by the adapter and reused for every bind of this holder; its root view becomes the
     * holder's itemView.
     */
    private SearchStrutturaMapResultsHeaderBinding binding;
    
    public HeaderViewHolder(SearchStrutturaMapResultsHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final void bind(HeaderLayout headerLayout) {
        // Throws before the binding is touched if a null layout is passed.
        Intrinsics.checkNotNullParameter(headerLayout, "layout");
        binding.setItem(headerLayout);
    }
    
    public static final class HeaderLayout implements Serializable {
        private final String headerTitle;
        
        public HeaderLayout(String headerTitle) {
            // Rejects a null title at construction, so a constructed instance holds a non-null
            // title.
            Intrinsics.checkNotNullParameter(headerTitle, "headerTitle");
            this.headerTitle = headerTitle;
        }
        
        public final String getHeaderTitle() {
            return headerTitle;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HeaderLayout)) {
                return false;
            }
            HeaderLayout that = (HeaderLayout) other;
            return Intrinsics.areEqual(headerTitle, that.headerTitle);
        }
        
        @Override
        public int hashCode() {
            // Equal titles give equal hashes, which keeps this consistent with equals; the null
            // branch returns 0.
            return headerTitle != null ? headerTitle.hashCode() : 0;
        }
        
        @Override
        public String toString() {
            return "Layout(headerTitle=" + headerTitle + ")";
        }
    }
}
