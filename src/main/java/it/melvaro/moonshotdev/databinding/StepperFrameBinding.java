/*
 * Abstract ViewDataBinding base that keeps the StepperView given to its constructor in the public
 * final field stepper, so that code holding the binding can reach it.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperFrameBinding extends ViewDataBinding {
  public final StepperView stepper;

  protected StepperFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepper = stepper;
  }
}
