package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

/**
 * Binding whose single exposed view is the stepper.
 */
public abstract class StepperBinding extends ViewDataBinding {
  public final StepperView stepperView;

  protected StepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StepperView stepperView) {
    // The superclass is initialised first, then the only view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.stepperView = stepperView;
  }
}
