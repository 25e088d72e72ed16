/*
 * Binds one archive document row. A DocumentRowViewHolder takes a RowLayout and hands it to the
 * data binding. It wires the row click to a callback and sets the accessibility text, background
 * ripple and title size from the layout's fields. RowLayout is an immutable, serializable value
 * that is compared field by field through equals and hashCode.
 */
package it.melvaro.moonshotdev.archivio.layout.row;

import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.ArchivioDocumentiRowBinding;
import it.melvaro.moonshotdev.extensions.ViewUtils;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;

public final class DocumentRowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Generated binding for the row layout; the holder keeps it to reach the row's views on every
     * bind.
     */
    private final ArchivioDocumentiRowBinding binding;

    public DocumentRowViewHolder(ArchivioDocumentiRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    /**
     * Called again each time the holder is reused. Every call replaces the click listener, so only
     * the latest onClick runs on tap.
     */
    public final void bind(final RowLayout layout, Function0<Unit> onClick) {
        binding.setItem(layout);
        binding.archivioDocumentiRowRl.setOnClickListener(new RowClickListener(onClick));

        // Builds the spoken text from the name, the date text, the optional member and the read
        // flag. For name Estratto, date text D, a null aderente and an unread document, it gives
        // "Estratto, documento del D, documento da leggere".
        String contentDescription =
                layout.getNomeDocumento() +
                ", documento del " +
                layout.getDateContentDescription() +
                (layout.getAderente() != null ? ", per " + layout.getAderente() : "") +
                (layout.isRead() ? ", documento letto" : ", documento da leggere");

        binding.getRoot().setContentDescription(contentDescription);

        Integer backgroundColorResId = layout.getBackgroundColorResId();
        // The ripple is applied only when a background color is given; a null color leaves the row
        // background untouched by this bind.
        if (backgroundColorResId != null) {
            ViewUtils.setRippleEffect(binding.archivioDocumentiRowRl, R.color.divider_dark, backgroundColorResId);
        }

        // The title text is 28sp when a month text is present and 12sp when formattedMonth is
        // null.
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.getFormattedMonth() == null ? 12f : 28f);
    }

    /**
     * Immutable row data. equals, hashCode and toString cover all eight fields, so two layouts
     * built from the same values are equal.
     */
    public final static class RowLayout implements DiffItem, Serializable {

        private final String formattedDay;

        private final String formattedMonth;

        private final String dateContentDescription;

        private final String nomeDocumento;

        private final String aderente;

        private final Integer titoloColorResId;

        /**
         * Read flag, exposed through isRead and used in bind to choose the spoken read or unread
         * suffix.
         */
        private final boolean letto;

        /**
         * Color resource for the ripple set in bind; null skips the ripple.
         */
        private final Integer backgroundColorResId;


        public RowLayout(String formattedDay, String formattedMonth, String dateContentDescription, String nomeDocumento, String aderente, Integer titoloColorResId, boolean letto, Integer backgroundColorResId) {
            this.formattedDay = formattedDay;
            this.formattedMonth = formattedMonth;
            this.dateContentDescription = dateContentDescription;
            this.nomeDocumento = nomeDocumento;
            this.aderente = aderente;
            this.titoloColorResId = titoloColorResId;
            this.letto = letto;
            this.backgroundColorResId = backgroundColorResId;
        }

        public boolean isRead() {
            return letto;
        }

        public String getNomeDocumento() {
            return nomeDocumento;
        }

        public Integer getTitoloColorResId() {
            return titoloColorResId;
        }

        public String getAderente() {
            return aderente;
        }

        public Integer getBackgroundColorResId() {
            return backgroundColorResId;
        }

        public String getDateContentDescription() {
            return dateContentDescription;
        }

        public String getFormattedDay() {
            return formattedDay;
        }

        public String getFormattedMonth() {
            return formattedMonth;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof RowLayout) {
                RowLayout layout = (RowLayout) other;
                // Nullable fields are compared with areEqual, which treats two nulls as equal; the
                // boolean is compared directly.
                return Intrinsics.areEqual(formattedDay, layout.formattedDay) &&
                        Intrinsics.areEqual(formattedMonth, layout.formattedMonth) &&
                        Intrinsics.areEqual(dateContentDescription, layout.dateContentDescription) &&
                        Intrinsics.areEqual(nomeDocumento, layout.nomeDocumento) &&
                        Intrinsics.areEqual(aderente, layout.aderente) &&
                        Intrinsics.areEqual(titoloColorResId, layout.titoloColorResId) &&
                        letto == layout.letto &&
                        Intrinsics.areEqual(backgroundColorResId, layout.backgroundColorResId);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses a 31-multiplier hash over the same fields as equals, with 0 for a null field
            // and 1 or 0 for letto, so equal layouts always get equal hashes.
            int result = formattedDay != null ? formattedDay.hashCode() : 0;
            result = 31 * result + (formattedMonth != null ? formattedMonth.hashCode() : 0);
            result = 31 * result + (dateContentDescription != null ? dateContentDescription.hashCode() : 0);
            result = 31 * result + (nomeDocumento != null ? nomeDocumento.hashCode() : 0);
            result = 31 * result + (aderente != null ? aderente.hashCode() : 0);
            result = 31 * result + (titoloColorResId != null ? titoloColorResId.hashCode() : 0);
            result = 31 * result + (letto ? 1 : 0);
            result = 31 * result + (backgroundColorResId != null ? backgroundColorResId.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Layout(formattedDay=" + formattedDay + ", formattedMonth=" + formattedMonth +
                    ", dateContentDescription=" + dateContentDescription + ", nomeDocumento=" + nomeDocumento +
                    ", aderente=" + aderente + ", titoloColorResId=" + titoloColorResId + ", letto=" + letto +
                    ", backgroundColorResId=" + backgroundColorResId + ')';
        }
    }
}
