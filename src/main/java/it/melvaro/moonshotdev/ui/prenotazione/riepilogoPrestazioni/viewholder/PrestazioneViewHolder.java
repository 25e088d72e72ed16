/*
 * Binds a selectable service row with a checkbox, a name, a price and a list price, and reports
 * taps with the row's current adapter position. PrestazioneLayout holds the values, and checked is
 * its only mutable field. bind copies the values into the views, then builds an Italian spoken
 * description from the checkbox state and the spoken prices.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PrenotazioneRiepilogoEliminaRowBinding;
import it.melvaro.moonshotdev.extensions.PriceFormatter;
import it.melvaro.moonshotdev.extensions.TextViewExtensionsKt;

import java.io.Serializable;

public final class PrestazioneViewHolder extends RecyclerView.ViewHolder {
  private final PrenotazioneRiepilogoEliminaRowBinding binding;

  public PrestazioneViewHolder(final PrenotazioneRiepilogoEliminaRowBinding binding) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  public static final class PrestazioneLayout implements Serializable {
    private final String id;
    private final double price;
    private final Double listPrice;
    private final String name;
    /**
     * Mutable and part of equals and hashCode, so toggling it changes the hash; a layout kept in a
     * hash-based collection must not be toggled in place.
     */
    private boolean checked;

    public PrestazioneLayout(final String id, final String name, final double price, final Double listPrice, final boolean checked) {
      Intrinsics.checkNotNullParameter(id, "prestazioneId");
      Intrinsics.checkNotNullParameter(name, "nomePrestazione");
      this.id = id;
      this.name = name;
      this.price = price;
      this.listPrice = listPrice;
      this.checked = checked;
    }

    public final String getId() {
      return this.id;
    }

    public final double getPrice() {
      return this.price;
    }

    public final Double getListPrice() {
      return this.listPrice;
    }

    public final String getName() {
      return this.name;
    }

    public final boolean isChecked() {
      return this.checked;
    }

    public final void setChecked(final boolean checked) {
      this.checked = checked;
    }

    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (!(o instanceof PrestazioneLayout)) return false;
      final PrestazioneLayout layout = (PrestazioneLayout)o;
      return Intrinsics.areEqual(id, layout.id) && Intrinsics.areEqual(name, layout.name) && Double.compare(price, layout.price) == 0 && Intrinsics.areEqual(listPrice, layout.listPrice) && checked == layout.checked;
    }

    @Override
    public int hashCode() {
      int result = (id != null ? id.hashCode() : 0) * 31;
      result = (result + (name != null ? name.hashCode() : 0)) * 31;
      final long priceBits = Double.doubleToLongBits(price);
      // Price bits are XOR-folded as Double.hashCode does, then combined with the list price's
      // hash using the multiplier 31.
      result = ((result + (int)(priceBits ^ priceBits >>> 32)) * 31 + (listPrice != null ? listPrice.hashCode() : 0)) * 31;

      return result + (checked ? 1 : 0);
    }

    @Override
    public String toString() {
      return "Layout(prestazioneId=" + id + ", nomePrestazione=" + name + ", prezzo=" + price + ", prezzoListino=" + listPrice + ", isChecked=" + checked + ")";
    }
  }

  public final void bind(final PrestazioneLayout layout, final Function1<? super Integer, Unit> actionOnTap) {
    Intrinsics.checkNotNullParameter(layout, "layout");
    Intrinsics.checkNotNullParameter(actionOnTap, "actionOnTap");
    // Set before the description is built, because the description reads the checkbox rather than
    // the layout.
    binding.checkBox.setChecked(layout.isChecked());
    binding.prenotazioneRiepilogoSceltaPrestazioneName.setText(layout.getName());
    binding.priceView.setText(PriceFormatter.formatPrice(layout.getPrice()));
    final TextView listPriceView = binding.subtitleView;
    Intrinsics.checkNotNullExpressionValue(listPriceView, "binding.prenotazioneRiep…aPrestazionePrezzoListino");
    String format;
    // Shows "n.d." when the list price is missing or the formatter returns null.
    if (layout.getListPrice() == null || (format = PriceFormatter.formatPrice(layout.getListPrice())) == null) {
      format = "n.d.";
    }
    listPriceView.setText(format);
    final Double listPrice = layout.getListPrice();
    // Strike-through is applied only when a list price exists.
    if (listPrice != null) {
      final TextView strikeThroughView = binding.subtitleView;
      Intrinsics.checkNotNullExpressionValue(strikeThroughView, "binding.prenotazioneRiep…aPrestazionePrezzoListino");
      TextViewExtensionsKt.setTextStrikeThrough(strikeThroughView);
    }
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View v) {
        // The position is read when the row is clicked, not captured at bind time, so it follows
        // later moves of the row.
        actionOnTap.invoke(PrestazioneViewHolder.this.getAdapterPosition());
      }
    });
    final CheckBox checkBox;
    final String checkedText;
    Intrinsics.checkNotNullExpressionValue((checkBox = binding.checkBox), "this.binding.prenotazion…SceltaPrestazioneCheckBox");
    // Reads the checkbox set above, which equals layout.isChecked() at this point.
    if (checkBox.isChecked()) {
      checkedText = "Selezionata";
    } else {
      checkedText = "Non selezionata";
    }
    final Double priceNotSelected;
    String localPrice;
    // The spoken list price falls back to "Non disponibile", separately from the visible "n.d."
    // fallback.
    if ((priceNotSelected = layout.getListPrice()) == null || (localPrice = PriceFormatter.formatPriceForAccessibility(priceNotSelected)) == null) {
      localPrice = "Non disponibile";
    }
    final View root;
    Intrinsics.checkNotNullExpressionValue((root = binding.getRoot()), "binding.root");
    // For a checked row without a list price this gives "Selezionata. <name>, prezzo riservato a
    // te: <spoken price>, prezzo al pubblico: Non disponibile".
    root.setContentDescription(
            checkedText
            + ". "
            + layout.getName()
            + ", prezzo riservato a te: "
            + PriceFormatter.formatPriceForAccessibility(layout.getPrice())
            + ", prezzo al pubblico: "
            + localPrice);
  }
}
