/*
 * Binds a facility detail row that lists its delivered services as a row of tags: bind puts the
 * ServiziErogatiLayout into the data binding, then fills the services container with one
 * ServiceTextView per string. A null list hides the container; a non-null list, even an empty one,
 * shows it. executePendingBindings runs last, so the bound values and the new tag views are in
 * place before the row is laid out. ServiziErogatiLayout is an immutable serializable value with
 * field-wise equality.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.StrutturaMapDetailBinding;
import melvaro.it.uilibrary.textViews.ServiceTextView;

import java.io.Serializable;
import java.util.List;

public final class ServiziErogatiViewHolder extends RecyclerView.ViewHolder {
    private StrutturaMapDetailBinding binding;
    
    public ServiziErogatiViewHolder(StrutturaMapDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final void bind(ServiziErogatiLayout serviziErogatiLayout) {
        Intrinsics.checkNotNullParameter(serviziErogatiLayout, "layout");
        binding.setItem(serviziErogatiLayout);
        // Read once and iterated directly; the getter returns the stored list itself.
        Iterable<String> serviziErogati = serviziErogatiLayout.getServiziErogati();
        if (serviziErogati != null) {
            LinearLayout container = binding.serviziErogatiContainer;
            Intrinsics.checkNotNullExpressionValue(container, "this.binding.serviziErogatiContainer");
            container.setVisibility(0);
            // Clearing before adding stops a recycled holder from accumulating tags from earlier
            // rows; without it every rebind would append duplicates.
            binding.serviziErogatiContainer.removeAllViews();
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "this.binding.root");
            // A single context, taken from the row's root view, is shared by every tag created
            // below.
            Context context = root.getContext();
            for (String servizio : serviziErogati) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ServiceTextView serviceTextView = new ServiceTextView(context, null);
                serviceTextView.setText(servizio);
                // -2 is LayoutParams.WRAP_CONTENT for both width and height. The right margin of
                // 30 is in pixels, so with tags "ECG" and "RX" each tag, including the last, is
                // followed by a 30 px gap.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(0, 0, 30, 0);
                binding.serviziErogatiContainer.addView(serviceTextView, layoutParams);
            }
        } else {
            LinearLayout container = binding.serviziErogatiContainer;
            Intrinsics.checkNotNullExpressionValue(container, "this.binding.serviziErogatiContainer");
            container.setVisibility(8);
        }
        // Makes the binding evaluate the new item now instead of on the next frame, so the row
        // measures with its current text.
        binding.executePendingBindings();
    }
    
    public static final class ServiziErogatiLayout implements Serializable {
        private final String nomeStruttura;
        private final String indirizzoStruttura;
        private final List<String> serviziErogati;
        /**
         * Not read by bind, but it takes part in equality, hash and toString.
         */
        private final Double distanza;
        
        public ServiziErogatiLayout(String nomeStruttura, String indirizzoStruttura, List<String> serviziErogati,
                Double distanza) {
            // Name and address are mandatory; the services list and distance may be null.
            Intrinsics.checkNotNullParameter(nomeStruttura, "nomeStruttura");
            Intrinsics.checkNotNullParameter(indirizzoStruttura, "indirizzoStruttura");
            this.nomeStruttura = nomeStruttura;
            this.indirizzoStruttura = indirizzoStruttura;
            this.serviziErogati = serviziErogati;
            this.distanza = distanza;
        }
        
        public final Double getDistanza() {
            return distanza;
        }
        
        public final String getIndirizzoStruttura() {
            return indirizzoStruttura;
        }
        
        public final String getNomeStruttura() {
            return nomeStruttura;
        }
        
        public final List<String> getServiziErogati() {
            return serviziErogati;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ServiziErogatiLayout)) {
                return false;
            }
            ServiziErogatiLayout that = (ServiziErogatiLayout) other;
            return Intrinsics.areEqual(nomeStruttura, that.nomeStruttura)
                    && Intrinsics.areEqual(indirizzoStruttura, that.indirizzoStruttura)
                    && Intrinsics.areEqual(serviziErogati, that.serviziErogati) && Intrinsics.areEqual(distanza, that.distanza);
        }
        
        @Override
        public int hashCode() {
            int result = (nomeStruttura != null ? nomeStruttura.hashCode() : 0) * 31;
            result = (result + (indirizzoStruttura != null ? indirizzoStruttura.hashCode() : 0)) * 31;
            result = (result + (serviziErogati != null ? serviziErogati.hashCode() : 0)) * 31;
            return result + (distanza != null ? distanza.hashCode() : 0);
        }
        
        @Override
        public String toString() {
            return "Layout(nomeStruttura=" + nomeStruttura + ", indirizzoStruttura=" + indirizzoStruttura
                    + ", serviziErogati=" + serviziErogati + ", distanza=" + distanza + ")";
        }
    }
}
