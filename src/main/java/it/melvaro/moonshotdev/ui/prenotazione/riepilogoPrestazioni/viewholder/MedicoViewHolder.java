/*
 * Shows the summary row for the selected service: name, price, struck-through list price and an
 * editable doctor field. MedicoLayout carries the values and formatting helpers and is set as the
 * data-binding item. bind then adds the edit icon and the click handler on the doctor view and
 * builds the spoken descriptions in code. The row's description joins a formatted string resource
 * with an optional doctor sentence. The doctor view gets its own description only when the doctor
 * is shown and named.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.SelectedServiceSummaryBinding;
import it.melvaro.moonshotdev.extensions.PriceFormatter;
import it.melvaro.moonshotdev.extensions.TextViewExtensionsKt;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;

public final class MedicoViewHolder extends RecyclerView.ViewHolder {
  private final SelectedServiceSummaryBinding binding;

  public MedicoViewHolder(final SelectedServiceSummaryBinding binding) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  public static final class MedicoLayout implements Serializable {
    private final String name;
    private final double price;
    private final Double listPrice;
    /**
     * When false, bind adds nothing about the doctor to the spoken text, even if a name is
     * present.
     */
    private final boolean isMedicoShown;
    /**
     * Nullable; a null name drops the doctor sentence just as isMedicoShown false does.
     */
    private final String doctorFullName;

    public MedicoLayout(final String name, final double price, final Double listPrice, final boolean isMedicoShown, final String doctorFullName) {
      Intrinsics.checkNotNullParameter(name, "nomePrestazione");
      this.name = name;
      this.price = price;
      this.listPrice = listPrice;
      this.isMedicoShown = isMedicoShown;
      this.doctorFullName = doctorFullName;
    }

    public final String getFormattedPrice() {
      return PriceFormatter.formatPrice(price);
    }

    public final String getDoctorFullName() {
      return this.doctorFullName;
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

    public final boolean isMedicoShown() {
      return this.isMedicoShown;
    }

    /**
     * Falls back to "n.d." both when there is no list price and when the formatter returns null.
     */
    public final String getListPriceText() {
      final Double currentListPrice = listPrice;
      final String formatted;
      if (currentListPrice == null || (formatted = PriceFormatter.formatPrice(currentListPrice)) == null) {
        return "n.d.";
      }
      return formatted;
    }

    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (!(o instanceof MedicoLayout)) return false;
      final MedicoLayout layout = (MedicoLayout)o;
      // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
      // hashCode's use of the price's bit pattern.
      return Intrinsics.areEqual(name, layout.name) && Double.compare(price, layout.price) == 0 && Intrinsics.areEqual(listPrice, layout.listPrice) && isMedicoShown == layout.isMedicoShown && Intrinsics.areEqual(doctorFullName, layout.doctorFullName);
    }

    @Override
    public int hashCode() {
      int result = (name != null ? name.hashCode() : 0) * 31;
      final long priceBits = Double.doubleToLongBits(price);
      // The price adds its 64 bits XOR-folded into 32, the same value Double.hashCode gives.
      result = ((result + (int)(priceBits ^ priceBits >>> 32)) * 31 + (listPrice != null ? listPrice.hashCode() : 0)) * 31;
      result = (result + (isMedicoShown ? 1 : 0)) * 31;

      return result + (doctorFullName != null ? doctorFullName.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Layout(nomePrestazione=" + name + ", prezzo=" + price + ", prezzoDiListino=" + listPrice + ", isMedicoShown=" + isMedicoShown + ", nomeCompletoMedico=" + doctorFullName + ")";
    }
  }

  public final void bind(final MedicoLayout layout, final Function0<Unit> onMedicoClicked) {
    Intrinsics.checkNotNullParameter(layout, "layout");
    Intrinsics.checkNotNullParameter(onMedicoClicked, "onMedicoClicked");
    // The item is set first; the steps below add strike-through, icon, click handling and
    // descriptions on top of it.
    binding.setItem(layout);
    final Context context;
    {
      final View root;
      Intrinsics.checkNotNullExpressionValue((root = binding.getRoot()), "binding.root");
      final Context localContext = root.getContext();
      context = localContext;
    }
    // Strike-through is applied only when a list price exists.
    if (layout.getListPrice() != null) {
      final TextView listPriceView = binding.selectedListPriceView;
      Intrinsics.checkNotNullExpressionValue(listPriceView, "this.binding.prenotazion…eSelezionataPrezzoListino");
      TextViewExtensionsKt.setTextStrikeThrough(listPriceView);
    }
    Object icon;
    {
      final View iconRoot;
      Intrinsics.checkNotNullExpressionValue((iconRoot = binding.getRoot()), "binding.root");
      final Context iconContext = iconRoot.getContext();
      Intrinsics.checkNotNullExpressionValue(iconContext, "binding.root.context");
      // create may return null; the view then receives null and shows no end icon.
      icon = VectorDrawableCompat.create(iconContext.getResources(), R.drawable.icn_modifica_grey, null);
    }
    final VectorDrawableCompat editIcon = (VectorDrawableCompat)icon;
    binding.selectedMedicoView.setCompoundDrawablesWithIntrinsicBounds(null, null, editIcon, null);
    binding.selectedMedicoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View v) {
        onMedicoClicked.invoke();
      }
    });
    final String medicoDescription;
    // The doctor suffix is built only when the doctor is shown and named. Every other branch sets
    // it to the empty string, so the final concatenation adds nothing.
    if (layout.isMedicoShown()) {
      final String it;
      if ((it = layout.getDoctorFullName()) != null) {
        medicoDescription = (context.getString(R.string.prenotazione_riepilogo_scelta_prenotazione_selezionata_medico_cd, it));
        Intrinsics.checkNotNullExpressionValue(medicoDescription, "context.getString(R.stri…elezionata_medico_cd, it)");
        final String medicoTapDescription = context.getString(R.string.prenotazione_riepilogo_scelta_prenotazione_selezionata_medico_tap_cd);
        Intrinsics.checkNotNullExpressionValue(medicoTapDescription, "context.getString(R.stri…elezionata_medico_tap_cd)");
        final TextView medicoView;
        Intrinsics.checkNotNullExpressionValue((medicoView = binding.selectedMedicoView), "binding.prenotazioneRiep…stazioneSelezionataMedico");
        // The doctor view speaks the doctor sentence followed by the tap hint string.
        medicoView.setContentDescription(medicoDescription + medicoTapDescription);
      } else {
        medicoDescription = "";
      }
    } else {
      medicoDescription = "";
    }
    final View descriptionRoot;
    Intrinsics.checkNotNullExpressionValue((descriptionRoot = binding.getRoot()), "binding.root");
    final Double listPrice = layout.getListPrice();
    String listPriceDescription;
    // Mirrors getListPriceText, but uses the spoken form and the fallback "Non disponibile".
    if (listPrice == null || (listPriceDescription = PriceFormatter.formatPriceForAccessibility(listPrice)) == null) {
      listPriceDescription = "Non disponibile";
    }
    // Resource arguments in order are the service name, the spoken price and the spoken list
    // price; the doctor suffix is appended after the formatted text.
    descriptionRoot.setContentDescription(
            context.getString(
                    R.string.prenotazione_riepilogo_scelta_prenotazione_selezionata_cd,
                    layout.getName(),
                    PriceFormatter.formatPriceForAccessibility(layout.getPrice()),
                    listPriceDescription)
                    + medicoDescription);
  }
}
