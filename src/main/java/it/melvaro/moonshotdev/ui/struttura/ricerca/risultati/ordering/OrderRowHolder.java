/*
 * Binds one row of a sort-options list. A Layout value carries a SortOrder and whether that order
 * is currently selected. bind pushes the Layout into the data-binding row, checks the radio
 * button, sets the label weight, and installs a TapListener on the row container that passes the
 * row's SortOrder to the caller's callback. Layout is a serializable value whose equality covers
 * both fields, so two layouts differ when either the order or the selection flag differs.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.SearchStrutturaOrdinamentoRisultatiRowBinding;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.SortOrder;

import java.io.Serializable;

public final class OrderRowHolder extends RecyclerView.ViewHolder {
   private final SearchStrutturaOrdinamentoRisultatiRowBinding binding;

   /**
    * The holder's item view is the binding root, so the binding must already be inflated when the
    * holder is built.
    */
   public OrderRowHolder(SearchStrutturaOrdinamentoRisultatiRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final void bind(OrderRowHolder.Layout layout, Function1<? super SortOrder, Unit> actionOnTap) {
      this.binding.setSortOption(layout);
      RadioButton radioButton = this.binding.radioButton;
      radioButton.setChecked(layout.getSelected());
      // the selected option is shown in bold
      if(layout.getSelected()) {
         // Styles 1 and 0 are the Typeface BOLD and NORMAL constants; the else branch resets a
         // recycled holder that was bold for an earlier selected row.
         this.binding.label.setTypeface(null, 1);
      } else {
         this.binding.label.setTypeface(null, 0);
      }

      // A new listener is made on each bind, capturing the current layout, so a recycled row
      // reports the order it now shows.
      this.binding.container.setOnClickListener(new TapListener(actionOnTap, layout));
   }

   public static final class Layout implements Serializable {
      private final SortOrder orderType;
      private final boolean selected;

      public Layout(SortOrder orderType, boolean selected) {
         super();
         this.orderType = orderType;
         this.selected = selected;
      }

      public final SortOrder getOrderType() {
         return this.orderType;
      }

      public final boolean getSelected() {
         return this.selected;
      }

      @Override
      public boolean equals(Object other) {
         // Equal only when both orderType (compared null-safely through areEqual) and selected
         // match; the same instance short-circuits to true.
         if(this != other) {
            if(other instanceof OrderRowHolder.Layout) {
               OrderRowHolder.Layout otherLayout = (OrderRowHolder.Layout)other;
               if(Intrinsics.areEqual(this.orderType, otherLayout.orderType)) {
                  boolean sameSelection;
                  if(this.selected == otherLayout.selected) {
                     sameSelection = true;
                  } else {
                     sameSelection = false;
                  }

                  if(sameSelection) {
                     return true;
                  }
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Example: an order whose hash is h gives h*31+1 when selected and h*31 when not; a null
         // order gives 1 or 0, matching the null-safe equals.
         SortOrder order = this.orderType;
         int result;
         if(order != null) {
            result = order.hashCode();
         } else {
            result = 0;
         }

         result *= 31;
         int selectedHash;
         if(this.selected) {
            selectedHash = 1;
         } else {
            selectedHash = 0;
         }

         return result + selectedHash;
      }

      @Override
      public String toString() {
         return "Layout(orderType=" + this.orderType + ", isSelected=" + this.selected + ")";
      }
   }
}
