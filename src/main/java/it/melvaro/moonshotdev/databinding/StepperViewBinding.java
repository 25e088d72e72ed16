/*
 * Abstract base that exposes a StepperView as the final field stepper, set once through the
 * constructor by subclasses such as ImpostazioniDatiTitolareBinding2.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperViewBinding extends ViewDataBinding {

  @NonNull
  public final StepperView stepper;

  protected StepperViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepper = stepper;
  }
}
