/*
 * Click listener that, on each tap, passes the SortOrder of the layout it captured at bind time to
 * the callback, ignoring the callback's result.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class TapListener implements View.OnClickListener {
   final Function1 actionOnTap;
   final OrderRowHolder.Layout layout;

   @Override
   public final void onClick(View view) {
      this.actionOnTap.invoke(this.layout.getOrderType());
   }

   TapListener(Function1 actionOnTap, OrderRowHolder.Layout layout) {
      super();
      this.actionOnTap = actionOnTap;
      this.layout = layout;
   }
}
