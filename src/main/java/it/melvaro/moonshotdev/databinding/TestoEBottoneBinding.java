/*
 * Abstract binding for a layout with the testoRiassuntivo text view and the avantiBtn button. Both
 * are kept as final fields assigned once in the constructor, and a concrete subclass supplies the
 * views.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TestoEBottoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView testoRiassuntivo;

  @NonNull
  public final Button avantiBtn;

  protected TestoEBottoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView testoRiassuntivo, Button avantiBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testoRiassuntivo = testoRiassuntivo;
    this.avantiBtn = avantiBtn;
  }
}
