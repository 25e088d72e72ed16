/*
 * Abstract binding that keeps one StepperView as a public final field, set once in the
 * constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperBinding5 extends ViewDataBinding {
  public final StepperView stepper;

  protected StepperBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootView, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepper = stepper;
  }
}
