/*
 * Abstract binding exposing the StepperView of its layout as a final field. The field is assigned
 * once from the constructor argument that a concrete subclass supplies after finding the views.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StepperView stepper;

  protected StepperLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepper = stepper;
  }
}
