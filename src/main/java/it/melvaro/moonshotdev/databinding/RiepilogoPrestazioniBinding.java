/*
 * Declares the base binding for a summary screen, holding a half-screen-height recycler view and
 * cancel and confirm buttons as public final fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.HalfScreenHeightRecyclerView;

public abstract class RiepilogoPrestazioniBinding extends ViewDataBinding {
  public final HalfScreenHeightRecyclerView recyclerView;

  public final Button cancelButton;

  public final Button confirmButton;

  protected RiepilogoPrestazioniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomOptionsLayout, HalfScreenHeightRecyclerView recyclerView,
      Button cancelButton, Button confirmButton, TextView noSymptomText, View reviewView,
      View topSeparator) {
    // Subclasses pass views in layout order; the base constructor takes the binding component,
    // root and observed field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
