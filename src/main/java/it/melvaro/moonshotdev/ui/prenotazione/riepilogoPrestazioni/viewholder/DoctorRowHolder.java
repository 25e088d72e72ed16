/*
 * Binds one selectable doctor row in a summary list to a DoctorLayout value. bind copies the
 * layout into the row's data binding and then sets the views directly: the radio button, a bold or
 * normal title, the formatted price, and a struck-through list price or "n.d.". It wires the row
 * tap to the caller's callback through TapListener. Last, it builds a spoken description from the
 * radio's checked state, the name and both prices.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PrescriptionSummaryDoctorRowBinding;
import it.melvaro.moonshotdev.extensions.PriceFormatter;
import it.melvaro.moonshotdev.extensions.TextViewExtensionsKt;

import java.io.Serializable;

/**
 * Holds its binding for the holder's lifetime, so each bind call overwrites what an earlier bind
 * set on the same recycled row.
 */
public final class DoctorRowHolder extends RecyclerView.ViewHolder {
    private final PrescriptionSummaryDoctorRowBinding binding;
    public DoctorRowHolder(PrescriptionSummaryDoctorRowBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.binding = binding;
    }

    /**
     * actionOnTap is replaced on every bind, so a recycled row only ever calls the callback from
     * its latest bind.
     */
    public final void bind(DoctorLayout layout, Function0<Unit> actionOnTap) {
        String contentDescription;
        Intrinsics.checkParameterIsNotNull(layout, "layout");
        Intrinsics.checkParameterIsNotNull(actionOnTap, "actionOnTap");
        this.binding.setPrescriptionItem(layout);
        RadioButton radioButton =  this.binding.selectRadioButton;
        Intrinsics.checkExpressionValueIsNotNull(radioButton, "binding.prenotazioneRiepilogoSceltaMedicoRowRadio");
        radioButton.setChecked(layout.isSelected());
        // Typeface style 1 is bold and 0 is normal, so only the selected doctor's title is bold.
        if (layout.isSelected()) {
            this.binding.titleTextView.setTypeface(null, 1);
        } else {
            this.binding.titleTextView.setTypeface(null, 0);
        }
        this.binding.rootLayout.setOnClickListener(new TapListener(actionOnTap));
        TextView textView =  this.binding.priceTextView;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.prenotazioneRiepilogoSceltaMedicoRowPrezzo");
        textView.setText(PriceFormatter.formatPrice(layout.getPrice()));
        TextView textView2 =  this.binding.detailTextView;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.prenotazioneRiep…ltaMedicoRowPrezzoListino");
        Double prezzoListino = layout.getListPrice();
        String str;
        // The fallback covers a null list price and also a null result from the formatter.
        if (prezzoListino == null || (str = PriceFormatter.formatPrice(prezzoListino)) == null) {
            str = "n.d.";
        }
        textView2.setText(str);
        // Strikethrough is added only when a list price exists, since it marks the list price as
        // replaced by the reserved price.
        if (layout.getListPrice() != null) {
            TextView textView3 = this.binding.detailTextView;
            Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.prenotazioneRiep…ltaMedicoRowPrezzoListino");
            TextViewExtensionsKt.setTextStrikeThrough(textView3);
        }
        // Applies the layout variable's binding expressions now rather than on the next frame, so
        // the row is complete before its description is built.
        this.binding.executePendingBindings();
        String selezionato;
        RadioButton radioButton2 = this.binding.selectRadioButton;
        Intrinsics.checkExpressionValueIsNotNull(radioButton2, "this.binding.prenotazion…ilogoSceltaMedicoRowRadio");
        // Reads the radio button, which was set from isSelected above, so the spoken state matches
        // what is drawn.
        if (radioButton2.isChecked()) {
            selezionato = "Selezionato";
        } else {
            selezionato = "Non selezionato";
        }
        Double prezzoPubblico = layout.getListPrice();
        if (prezzoPubblico == null || (contentDescription = PriceFormatter.formatPriceForAccessibility(prezzoPubblico)) == null) {
            contentDescription = "Non disponibile";
        }
        View view = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(view, "this.binding.root");
        // Example: a selected row named "Rossi" with no list price gives "Selezionato. Rossi,
        // prezzo riservato a te: <formatted price>, prezzo al pubblico: Non disponibile".
        StringBuilder sb = new StringBuilder();
        sb.append(selezionato);
        sb.append(". ");
        sb.append(layout.getName());
        sb.append(", prezzo riservato a te: ");
        sb.append(PriceFormatter.formatPriceForAccessibility(layout.getPrice()));
        sb.append(", prezzo al pubblico: ");
        sb.append(contentDescription);
        view.setContentDescription(sb.toString());
    }
    /**
     * Immutable, serializable row data. The name is required, while role and listPrice may be
     * null, and a null listPrice means no public price is shown.
     */
    public static final class DoctorLayout implements Serializable {
        private final String name;
        private final double price;
        private final Double listPrice;
        private final String role;
        private final boolean selected;
        public DoctorLayout(String nomeMedicoCompleto, String role, double price, Double listPrice, boolean selected) {
            Intrinsics.checkParameterIsNotNull(nomeMedicoCompleto, "nomeMedicoCompleto");
            this.name = nomeMedicoCompleto;
            this.role = role;
            this.price = price;
            this.listPrice = listPrice;
            this.selected = selected;
        }
        public final String getName() {
            return this.name;
        }
        public final double getPrice() {
            return this.price;
        }
        public final Double getListPrice() {
            return this.listPrice;
        }
        public final String getRole() {
            return this.role;
        }
        public final boolean isSelected() {
            return this.selected;
        }
        @Override
        public String toString() {
            return "Layout(nomeMedicoCompleto=" + this.name + ", ruoloMedico=" + this.role + ", prezzo=" + this.price + ", prezzoListino=" + this.listPrice + ", isSelected=" + this.selected + ")";
        }
        /**
         * Combines the fields with multiplier 31 in the order name, role, price, listPrice,
         * selected. The price's 64 bits are folded by XOR-ing the high and low halves, and
         * selected adds 1 or 0.
         */
        @Override
        public int hashCode() {
            String str = this.name;
            int result = ((str != null ? str.hashCode() : 0) * 31) + (this.role != null ? this.role.hashCode() : 0);
            long temp = Double.doubleToLongBits(this.price);
            int result2 = ((result * 31) + ((int) ((temp >>> 32) ^ temp))) * 31;
            Double d = this.listPrice;
            int result3 = (result2 + (d != null ? d.hashCode() : 0)) * 31;
            boolean z = this.selected;
            if (z) {
                z = true;
            }
            return result3 + (z ? 1 : 0);
        }
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DoctorRowHolder.DoctorLayout))
                    return false;
                DoctorRowHolder.DoctorLayout layout2 = (DoctorRowHolder.DoctorLayout) other;
                if (!Intrinsics.areEqual(this.name, layout2.name) ||
                        !Intrinsics.areEqual(this.role, layout2.role) ||
                        Double.compare(this.price, layout2.price) != 0 ||
                        !Intrinsics.areEqual(this.listPrice, layout2.listPrice))
                    return false;
                if(this.selected != layout2.selected)
                    return false;
            }
            return true;
        }
    }
}
