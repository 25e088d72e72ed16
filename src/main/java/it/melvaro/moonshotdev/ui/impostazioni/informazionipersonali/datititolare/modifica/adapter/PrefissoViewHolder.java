/*
 * Binds one phone-prefix item into a row view. bindItem writes the item's code into the item
 * layout's text view and bindDropdownItem writes the nation-and-code text into the dropdown
 * layout's one. The holder keeps only the view and finds the text view by id on each bind, so the
 * view must come from the matching layout.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.adapter;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotprod.R;

import java.io.Serializable;

public final class PrefissoViewHolder {
    private final View itemView;

    public final void bindItem(PrefissoItem layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        TextView codiceTv = (TextView) this.itemView.findViewById(R.id.impostazioni_modifica_dati_titolare_prefisso_telefonico_codice_tv);
        // If the view lacks this id, findViewById returns null and this check throws.
        Intrinsics.checkNotNullExpressionValue(codiceTv, "codiceTv");
        codiceTv.setText(layout.getCodice());
    }

    public final void bindDropdownItem(PrefissoItem layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        TextView codiceTv = (TextView) this.itemView.findViewById(R.id.impostazioni_modifica_dati_titolare_prefisso_telefonico_dropdown_codice_tv);
        // Throws the same way when the view is not from the dropdown layout.
        Intrinsics.checkNotNullExpressionValue(codiceTv, "codiceTv");
        codiceTv.setText(layout.getNazioneCodice());
    }

    public final View getView() {
        return this.itemView;
    }

    public PrefissoViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.itemView = view;
    }

    /**
     * Immutable pair of the code shown in the closed control and the longer text shown in the
     * dropdown.
     */
    public static final class PrefissoItem implements Serializable {
        private final String codice;
        private final String nazioneCodice;

        public final String getCodice() {
            return this.codice;
        }

        public final String getNazioneCodice() {
            return this.nazioneCodice;
        }

        /**
         * Both strings are required; a null value throws here instead of showing later as empty
         * text.
         */
        public PrefissoItem(String codice, String nazioneCodice) {
            Intrinsics.checkNotNullParameter(codice, "codice");
            Intrinsics.checkNotNullParameter(nazioneCodice, "nazioneCodice");
            this.codice = codice;
            this.nazioneCodice = nazioneCodice;
        }
    }
}
