/*
 * Binds one service row of a facility's detail list: bind stores the MapDetailLayout in the data
 * binding, shows or hides the price block, then builds a spoken content description from the same
 * values. Only prezzo decides whether the price block is visible. Inside that block, the list
 * price shows either a formatted amount or "n.d.". MapDetailLayout is an immutable serializable
 * value with field-wise equality.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.SearchStrutturaMapDetailPrestazioneBinding;
import it.melvaro.moonshotdev.extensions.PriceFormatter;
import it.melvaro.moonshotdev.extensions.TextViewExtensionsKt;

import java.io.Serializable;

public final class MapDetailViewHolder extends RecyclerView.ViewHolder {
    private SearchStrutturaMapDetailPrestazioneBinding binding;
    
    public MapDetailViewHolder(SearchStrutturaMapDetailPrestazioneBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final void bind(MapDetailLayout mapDetailLayout) {
        Intrinsics.checkNotNullParameter(mapDetailLayout, "layout");
        binding.setItem(mapDetailLayout);
        // With prezzo 25.0 the container is made visible (0 is View.VISIBLE) and shows the
        // formatter's text for 25.0. With prezzo null the container is set to 8 (View.GONE) and
        // the list price is not examined.
        if (mapDetailLayout.getPrezzo() != null) {
            LinearLayout prezzoContainer = binding.prezzoContainer;
            Intrinsics.checkNotNullExpressionValue(prezzoContainer, "binding.searchStrutturaM\u2026restazionePrezzoContainer");
            prezzoContainer.setVisibility(0);
            TextView prezzoTv = binding.prezzoTv;
            Intrinsics.checkNotNullExpressionValue(prezzoTv, "binding.searchStrutturaMapDetailPrestazionePrezzo");
            prezzoTv.setText(PriceFormatter.formatPrice(mapDetailLayout.getPrezzo().doubleValue()));
            // An absent list price shows the literal placeholder. A present one is formatted and
            // then passed to the strike-through extension.
            if (mapDetailLayout.getPrezzoListino() != null) {
                TextView prezzoListinoTv = binding.prezzoListinoTv;
                Intrinsics.checkNotNullExpressionValue(prezzoListinoTv, "binding.searchStrutturaM\u2026lPrestazionePrezzoListino");
                prezzoListinoTv.setText(PriceFormatter.formatPrice(mapDetailLayout.getPrezzoListino().doubleValue()));
                Intrinsics.checkNotNullExpressionValue(prezzoListinoTv, "binding.searchStrutturaM\u2026lPrestazionePrezzoListino");
                TextViewExtensionsKt.setTextStrikeThrough(prezzoListinoTv);
            } else {
                TextView prezzoListinoTv = binding.prezzoListinoTv;
                Intrinsics.checkNotNullExpressionValue(prezzoListinoTv, "binding.searchStrutturaM\u2026lPrestazionePrezzoListino");
                prezzoListinoTv.setText("n.d.");
            }
        } else {
            LinearLayout prezzoContainer = binding.prezzoContainer;
            Intrinsics.checkNotNullExpressionValue(prezzoContainer, "binding.searchStrutturaM\u2026restazionePrezzoContainer");
            prezzoContainer.setVisibility(8);
        }
        Double prezzo = mapDetailLayout.getPrezzo();
        // A missing prezzo is left out of the spoken description, as the container is hidden on
        // screen.
        double prezzoValue = prezzo != null ? prezzo.doubleValue() : 0.0;
        Double prezzoListino = mapDetailLayout.getPrezzoListino();
        // Falls back to "Non disponibile" both when prezzoListino is null and when the
        // accessibility formatter returns null for it. Otherwise the assignment inside the
        // condition keeps the formatted value.
        String prezzoPubblicoDescription;
        if (prezzoListino == null
                || (prezzoPubblicoDescription = PriceFormatter.formatPriceForAccessibility(prezzoListino)) == null) {
            prezzoPubblicoDescription = "Non disponibile";
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "this.binding.root");
        // Example: name "Visita", prezzo 40.0 and prezzoListino null read "Visita, prezzo
        // riservato a te: " plus the formatted 40.0, then ", prezzo al pubblico: Non disponibile".
        // With prezzo null the middle phrase is dropped entirely.
        root.setContentDescription(mapDetailLayout.getNomePrestazione()
                + (prezzo != null ? ", prezzo riservato a te: " + PriceFormatter.formatPriceForAccessibility(prezzoValue) : "")
                + ", prezzo al pubblico: " + prezzoPubblicoDescription);
    }
    
    public static final class MapDetailLayout implements Serializable {
        private final String nomePrestazione;
        private final Double prezzo;
        private final Double prezzoListino;
        /**
         * Not read by bind; it is carried in the value and takes part in equals, hashCode and
         * toString.
         */
        private final Double distanza;
        
        public MapDetailLayout(String nomePrestazione, Double prezzo, Double prezzoListino, Double distanza) {
            // Only the name is required; each Double may be null, which bind treats as no price.
            Intrinsics.checkNotNullParameter(nomePrestazione, "nomePrestazione");
            this.nomePrestazione = nomePrestazione;
            this.prezzo = prezzo;
            this.prezzoListino = prezzoListino;
            this.distanza = distanza;
        }
        
        public final Double getDistanza() {
            return distanza;
        }
        
        public final Double getPrezzo() {
            return prezzo;
        }
        
        public final Double getPrezzoListino() {
            return prezzoListino;
        }
        
        public final String getNomePrestazione() {
            return nomePrestazione;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MapDetailLayout)) {
                return false;
            }
            MapDetailLayout that = (MapDetailLayout) other;
            return Intrinsics.areEqual(nomePrestazione, that.nomePrestazione) && Intrinsics.areEqual(prezzo, that.prezzo)
                    && Intrinsics.areEqual(prezzoListino, that.prezzoListino) && Intrinsics.areEqual(distanza, that.distanza);
        }
        
        @Override
        public int hashCode() {
            // The running total is multiplied by 31 before each next field is added: ((h(nome)*31
            // + h(prezzo))*31 + h(listino))*31 + h(distanza). Null fields count as 0, and int
            // overflow wraps silently.
            int result = (nomePrestazione != null ? nomePrestazione.hashCode() : 0) * 31;
            result = (result + (prezzo != null ? prezzo.hashCode() : 0)) * 31;
            result = (result + (prezzoListino != null ? prezzoListino.hashCode() : 0)) * 31;
            return result + (distanza != null ? distanza.hashCode() : 0);
        }
        
        @Override
        public String toString() {
            return "Layout(nomePrestazione=" + nomePrestazione + ", prezzo=" + prezzo + ", prezzoListino="
                    + prezzoListino + ", distanza=" + distanza + ")";
        }
    }
}
