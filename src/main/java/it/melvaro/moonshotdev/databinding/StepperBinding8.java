/*
 * Abstract binding base whose constructor forwards only the binding component, root and local
 * field count to ViewDataBinding; it exposes no views.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperBinding8 extends ViewDataBinding {
  protected StepperBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, StepperView stepper) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
