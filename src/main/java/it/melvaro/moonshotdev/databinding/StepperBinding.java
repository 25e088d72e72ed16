/*
 * Declares the base binding for a layout holding a single StepperView, published under two field
 * names that refer to the same instance.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperBinding extends ViewDataBinding {
  public final StepperView stepperView;

  /** The view stepperView under the name its screen reads. */
  @NonNull
  public final StepperView impostazioniDisattivazioneSv;

  protected StepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StepperView stepperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepperView = stepperView;
    // Same object as stepperView, so either name may be used.
    this.impostazioniDisattivazioneSv = stepperView;
  }
}
