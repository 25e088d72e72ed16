/*
 * Binds a facility header row showing name, address and services: bind passes the
 * ServiziLocationLayout to the data binding, then rebuilds the services container with one
 * ServiceTextView per service string. When the list is null it hides the container instead.
 * ServiziLocationLayout is an immutable serializable value whose equality also covers the current
 * location.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.FacilityServicesBinding;
import it.melvaro.moonshotdev.api.Coordinates;
import melvaro.it.uilibrary.textViews.ServiceTextView;

import java.io.Serializable;
import java.util.List;

public final class ServiziLocationViewHolder extends RecyclerView.ViewHolder {
    private FacilityServicesBinding binding;
    
    public ServiziLocationViewHolder(FacilityServicesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final void bind(ServiziLocationLayout serviziLocationLayout) {
        Intrinsics.checkNotNullParameter(serviziLocationLayout, "layout");
        binding.setItem(serviziLocationLayout);
        Iterable<String> serviziErogati = serviziLocationLayout.getServiziErogati();
        if (serviziErogati != null) {
            LinearLayout container = binding.serviziErogatiContainer;
            Intrinsics.checkNotNullExpressionValue(container, "this.binding.serviziErogatiContainer");
            // The container is cleared before adding, so a reused holder shows only the
            // services of the row being bound.
            container.removeAllViews();
            // 0 is View.VISIBLE. It is set even for an empty list, which leaves the container
            // visible but empty.
            container.setVisibility(0);
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "this.binding.root");
            Context context = root.getContext();
            for (String servizio : serviziErogati) {
                // The context from the root must be non-null; the check throws otherwise, and runs
                // once per service.
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ServiceTextView serviceTextView = new ServiceTextView(context, null);
                serviceTextView.setText(servizio);
                // Each tag is WRAP_CONTENT both ways (-2) with a 30 px right margin, so three
                // services yield three tags each followed by a gap.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(0, 0, 30, 0);
                // Adds through the binding field, which is the same container cleared above.
                binding.serviziErogatiContainer.addView(serviceTextView, layoutParams);
            }
        } else {
            LinearLayout container = binding.serviziErogatiContainer;
            Intrinsics.checkNotNullExpressionValue(container, "this.binding.serviziErogatiContainer");
            // 8 is View.GONE, so a row without services takes no space instead of leaving a blank
            // gap.
            container.setVisibility(8);
        }
    }
    
    public static final class ServiziLocationLayout implements Serializable {
        private final String nomeStruttura;
        private final String indirizzoStruttura;
        /**
         * Has no getter; it only takes part in equals, hashCode and toString. Two layouts that are
         * otherwise identical but have different locations therefore compare unequal.
         */
        private final Coordinates currentLocation;
        private final List<String> serviziErogati;
        
        public ServiziLocationLayout(String nomeStruttura, String indirizzoStruttura, Coordinates currentLocation,
                List<String> serviziErogati) {
            // Throws if name or address is null; location and services are optional.
            Intrinsics.checkNotNullParameter(nomeStruttura, "nomeStruttura");
            Intrinsics.checkNotNullParameter(indirizzoStruttura, "indirizzoStruttura");
            this.nomeStruttura = nomeStruttura;
            this.indirizzoStruttura = indirizzoStruttura;
            this.currentLocation = currentLocation;
            this.serviziErogati = serviziErogati;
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
            if (!(other instanceof ServiziLocationLayout)) {
                return false;
            }
            ServiziLocationLayout that = (ServiziLocationLayout) other;
            return Intrinsics.areEqual(nomeStruttura, that.nomeStruttura)
                    && Intrinsics.areEqual(indirizzoStruttura, that.indirizzoStruttura)
                    && Intrinsics.areEqual(currentLocation, that.currentLocation)
                    && Intrinsics.areEqual(serviziErogati, that.serviziErogati);
        }
        
        @Override
        public int hashCode() {
            // Fields are combined in declaration order with a factor of 31, with null counted as
            // 0. Reordering them changes every hash but not equality.
            int result = (nomeStruttura != null ? nomeStruttura.hashCode() : 0) * 31;
            result = (result + (indirizzoStruttura != null ? indirizzoStruttura.hashCode() : 0)) * 31;
            result = (result + (currentLocation != null ? currentLocation.hashCode() : 0)) * 31;
            return result + (serviziErogati != null ? serviziErogati.hashCode() : 0);
        }
        
        @Override
        public String toString() {
            return "Layout(nomeStruttura=" + nomeStruttura + ", indirizzoStruttura=" + indirizzoStruttura
                    + ", currentLocation=" + currentLocation + ", serviziErogati=" + serviziErogati + ")";
        }
    }
}
