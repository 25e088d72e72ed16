/*
 * Binds one facility in the search results list. bind stores a StrutturaItemLayout in the data
 * binding, toggles the four price views together depending on whether prezzo is present, and
 * rebuilds the services tag row. It then flushes pending bindings and finally composes a long
 * spoken description from the same fields. Every branch sets both the shown and the hidden state,
 * which matters because holders are recycled. StrutturaItemLayout is an immutable serializable
 * value, also a DiffItem, whose equality covers all eight fields including isHcAdvisor.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.StrutturaResultsItemBinding;
import it.melvaro.moonshotdev.extensions.PriceFormatter;
import it.melvaro.moonshotdev.extensions.TextViewExtensionsKt;
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;
import melvaro.it.uilibrary.textViews.ServiceTextView;

import java.io.Serializable;
import java.util.List;

public final class StrutturaItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Final and assigned once; every bind writes into this same generated binding.
     */
    private final StrutturaResultsItemBinding binding;
    
    public StrutturaItemViewHolder(final StrutturaResultsItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final void bind(final StrutturaItemLayout strutturaItemLayout) {
        Intrinsics.checkNotNullParameter(strutturaItemLayout, "layout");
        this.binding.setItem(strutturaItemLayout);
        // The four text views are shown or hidden as a group, keyed only on prezzo; prezzoListino
        // alone never makes them visible.
        if (strutturaItemLayout.getPrezzo() != null) {
            TextView priceTv = this.binding.priceTv;
            Intrinsics.checkNotNullExpressionValue(priceTv, "binding.searchStrutturaListItemPrestazionePrezzo");
            priceTv.setVisibility(0);
            TextView specialtyTv = this.binding.specialtyTv;
            Intrinsics.checkNotNullExpressionValue(specialtyTv, "binding.searchStrutturaListItemPrezzoRiservatoTv");
            specialtyTv.setVisibility(0);
            TextView ratingTv = this.binding.ratingTv;
            Intrinsics.checkNotNullExpressionValue(ratingTv, "binding.searchStrutturaL\u2026mPrestazionePrezzoListino");
            ratingTv.setVisibility(0);
            TextView availabilityTv = this.binding.availabilityTv;
            Intrinsics.checkNotNullExpressionValue(availabilityTv, "binding.searchStrutturaL\u2026tazionePrezzoListinoLabel");
            availabilityTv.setVisibility(0);
            Intrinsics.checkNotNullExpressionValue(priceTv, "binding.searchStrutturaListItemPrestazionePrezzo");
            priceTv.setText(PriceFormatter.formatPrice(strutturaItemLayout.getPrezzo().doubleValue()));
            Double prezzoListino = strutturaItemLayout.getPrezzoListino();
            // A list price of 0.0 is treated like a missing one. Prezzo 30.0 with prezzoListino
            // 0.0 shows the formatted 30.0 and "n.d.", while prezzoListino 45.0 shows the
            // formatted 45.0, passed through the strike-through extension.
            if (prezzoListino != null && prezzoListino.doubleValue() != 0.0d) {
                Intrinsics.checkNotNullExpressionValue(ratingTv, "binding.searchStrutturaL\u2026mPrestazionePrezzoListino");
                ratingTv.setText(PriceFormatter.formatPrice(strutturaItemLayout.getPrezzoListino().doubleValue()));
                Intrinsics.checkNotNullExpressionValue(ratingTv, "binding.searchStrutturaL\u2026mPrestazionePrezzoListino");
                TextViewExtensionsKt.setTextStrikeThrough(ratingTv);
            } else {
                Intrinsics.checkNotNullExpressionValue(ratingTv, "binding.searchStrutturaL\u2026mPrestazionePrezzoListino");
                ratingTv.setText("n.d.");
            }
        } else {
            TextView priceTv = this.binding.priceTv;
            Intrinsics.checkNotNullExpressionValue(priceTv, "binding.searchStrutturaListItemPrestazionePrezzo");
            // 8 is View.GONE, so the row collapses its price area instead of keeping empty space.
            priceTv.setVisibility(8);
            TextView specialtyTv = this.binding.specialtyTv;
            Intrinsics.checkNotNullExpressionValue(specialtyTv, "binding.searchStrutturaListItemPrezzoRiservatoTv");
            specialtyTv.setVisibility(8);
            TextView ratingTv = this.binding.ratingTv;
            Intrinsics.checkNotNullExpressionValue(ratingTv, "binding.searchStrutturaL\u2026mPrestazionePrezzoListino");
            ratingTv.setVisibility(8);
            TextView availabilityTv = this.binding.availabilityTv;
            Intrinsics.checkNotNullExpressionValue(availabilityTv, "binding.searchStrutturaL\u2026tazionePrezzoListinoLabel");
            availabilityTv.setVisibility(8);
        }
        Iterable<String> serviziErogati = strutturaItemLayout.getServiziErogati();
        if (serviziErogati != null) {
            LinearLayout linearLayout = this.binding.containerLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "this.binding.searchStrut\u2026emServiziErogatiContainer");
            linearLayout.setVisibility(0);
            // Cleared first so a recycled holder shows only this row's services. Each tag below
            // gets WRAP_CONTENT size and a 24 px right margin.
            this.binding.containerLayout.removeAllViews();
            View root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "this.binding.root");
            Context context = root.getContext();
            for (String servizio : serviziErogati) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ServiceTextView serviceTextView = new ServiceTextView(context, null);
                serviceTextView.setText(servizio);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(0, 0, 24, 0);
                this.binding.containerLayout.addView(serviceTextView, layoutParams);
            }
        } else {
            LinearLayout linearLayout = this.binding.containerLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "this.binding.searchStrut\u2026emServiziErogatiContainer");
            // A null list hides the container; an empty list leaves it visible with no tags.
            linearLayout.setVisibility(8);
        }
        // Applies the new item to the bound views synchronously, before the description is set and
        // the row is measured.
        this.binding.executePendingBindings();
        // Example: prezzo 30.0 gives "Prezzo prestazioni riservato a te a partire da: " plus the
        // formatted 30.0 and a period; prezzo null gives an empty string.
        String prezzoRiservatoDescription = strutturaItemLayout.getPrezzo() != null
                ? "Prezzo prestazioni riservato a te a partire da: "
                + PriceFormatter.formatPrice(strutturaItemLayout.getPrezzo().doubleValue()) + "."
                : "";
        Double prezzoListinoValue = strutturaItemLayout.getPrezzoListino();
        // Public price is only announced when it is present and not zero
        Double prezzoPubblico = null;
        // Trace: prezzoListino null makes this condition true, but the inner check leaves
        // prezzoPubblico null. A value of 0.0 makes the condition false. A value of 45.0 copies
        // 45.0 into prezzoPubblico.
        if (!(prezzoListinoValue != null ? prezzoListinoValue.doubleValue() == 0.0d : false)) {
            if (strutturaItemLayout.getPrezzoListino() != null) {
                prezzoPubblico = strutturaItemLayout.getPrezzoListino();
            }
        }
        String prezzoPublicoDescription;
        // The public-price phrase depends on prezzo being present, matching the visible views.
        // With prezzo set and prezzoPubblico null it reads "Prezzo al pubblico a partire da: Non
        // disponibile".
        if (strutturaItemLayout.getPrezzo() == null) {
            prezzoPublicoDescription = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Prezzo al pubblico a partire da: ");
            String prezzo = null;
            if (prezzoPubblico != null) {
                prezzo = PriceFormatter.formatPrice(prezzoPubblico.doubleValue());
            }
            if (prezzo == null) {
                prezzo = "Non disponibile";
            }
            stringBuilder.append(prezzo);
            prezzoPublicoDescription = stringBuilder.toString();
        }
        // Distance goes through the kilometre formatter, or becomes "Sconosciuta" when null; it is
        // used only inside the address phrase.
        String distanzaDescription = strutturaItemLayout.getDistanza() != null ? PriceFormatter.formatKm(strutturaItemLayout.getDistanza().doubleValue()) : "Sconosciuta";
        // A null address drops both address and distance from the description, even when a
        // distance is known.
        String indirizzoDescription = strutturaItemLayout.getIndirizzo() != null ? ("indirizzo: " + strutturaItemLayout.getIndirizzo() + ", distanza: " + distanzaDescription) : "";
        // joinToString with limit -1 applies no truncation, so every service is listed: ["ECG",
        // "RX"] gives "Servizi erogati: ECG, RX".
        String serviziListDescription = strutturaItemLayout.getServiziErogati() != null ? ("Servizi erogati: " + CollectionsKt.joinToString(strutturaItemLayout.getServiziErogati(), ", ", "", "", -1, "...", null)) : "";
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "this.binding.root");
        // The separators between the five parts are added unconditionally, followed by the fixed
        // tail ". Tocca per andare al dettaglio.".
        root.setContentDescription(strutturaItemLayout.getNomeStruttura() + ", " + prezzoRiservatoDescription + ", " + prezzoPublicoDescription + ", " + indirizzoDescription + ". " + serviziListDescription + ". Tocca per andare al dettaglio.");
    }
    
    public static final class StrutturaItemLayout implements Serializable, DiffItem {
        /**
         * The identifier, together with nomeStruttura, is one of only two fields checked for null
         * at construction.
         */
        private final String strutturaId;
        private final String nomeStruttura;
        private final Double prezzo;
        private final Double prezzoListino;
        private final String indirizzo;
        private final List<String> serviziErogati;
        private final Double distanza;
        /**
         * Has no getter here; it only takes part in equals, hashCode and toString.
         */
        private final boolean isHcAdvisor;
        
        public StrutturaItemLayout(String strutturaId, String nomeStruttura, Double prezzo, Double prezzoListino,
                String indirizzo, List<String> serviziErogati, Double distanza, boolean isHcAdvisor) {
            // Only the identifier and name are checked; prices, address, services and distance may
            // be null, and bind handles each null case.
            Intrinsics.checkNotNullParameter(strutturaId, "strutturaId");
            Intrinsics.checkNotNullParameter(nomeStruttura, "nomeStruttura");
            this.strutturaId = strutturaId;
            this.nomeStruttura = nomeStruttura;
            this.prezzo = prezzo;
            this.prezzoListino = prezzoListino;
            this.indirizzo = indirizzo;
            this.serviziErogati = serviziErogati;
            this.distanza = distanza;
            this.isHcAdvisor = isHcAdvisor;
        }
        
        // Default-arguments constructor: bit 0x80 of the mask leaves isHcAdvisor at false
        public StrutturaItemLayout(String strutturaId, String nomeStruttura, Double prezzo, Double prezzoListino,
                String indirizzo, List serviziErogati, Double distanza, boolean isHcAdvisor, int defaultsMask,
                DefaultConstructorMarker marker) {
            // A mask of 0 passes the caller's value through; bits other than 0x80 are not
            // examined.
            this(strutturaId, nomeStruttura, prezzo, prezzoListino, indirizzo, serviziErogati, distanza,
                    (defaultsMask & 0x80) != 0 ? false : isHcAdvisor);
        }
        
        public final List<String> getServiziErogati() {
            return serviziErogati;
        }
        
        public final String getStrutturaId() {
            return strutturaId;
        }
        
        public final Double getDistanza() {
            return distanza;
        }
        
        public final String getIndirizzo() {
            return indirizzo;
        }
        
        public final String getNomeStruttura() {
            return nomeStruttura;
        }
        
        public final Double getPrezzo() {
            return prezzo;
        }
        
        public final Double getPrezzoListino() {
            return prezzoListino;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StrutturaItemLayout)) {
                return false;
            }
            StrutturaItemLayout that = (StrutturaItemLayout) other;
            // Compares every field including the boolean, so two results for the same facility
            // that differ only in distance are unequal.
            return Intrinsics.areEqual(strutturaId, that.strutturaId) && Intrinsics.areEqual(nomeStruttura, that.nomeStruttura)
                    && Intrinsics.areEqual(prezzo, that.prezzo) && Intrinsics.areEqual(prezzoListino, that.prezzoListino)
                    && Intrinsics.areEqual(indirizzo, that.indirizzo) && Intrinsics.areEqual(serviziErogati, that.serviziErogati)
                    && Intrinsics.areEqual(distanza, that.distanza) && isHcAdvisor == that.isHcAdvisor;
        }
        
        @Override
        public int hashCode() {
            int result = (strutturaId != null ? strutturaId.hashCode() : 0) * 31;
            result = (result + (nomeStruttura != null ? nomeStruttura.hashCode() : 0)) * 31;
            result = (result + (prezzo != null ? prezzo.hashCode() : 0)) * 31;
            result = (result + (prezzoListino != null ? prezzoListino.hashCode() : 0)) * 31;
            result = (result + (indirizzo != null ? indirizzo.hashCode() : 0)) * 31;
            result = (result + (serviziErogati != null ? serviziErogati.hashCode() : 0)) * 31;
            result = (result + (distanza != null ? distanza.hashCode() : 0)) * 31;
            // The boolean adds 1 or 0 at the end, after seven rounds of multiply-by-31 with nulls
            // counted as 0.
            return result + (isHcAdvisor ? 1 : 0);
        }
        
        @Override
        public String toString() {
            return "Layout(strutturaId=" + strutturaId + ", nomeStruttura=" + nomeStruttura + ", prezzo=" + prezzo
                    + ", prezzoListino=" + prezzoListino + ", indirizzo=" + indirizzo + ", serviziErogati="
                    + serviziErogati + ", distanza=" + distanza + ", isHcAdvisor=" + isHcAdvisor + ")";
        }
    }
}
