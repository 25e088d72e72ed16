/*
 * Declares a binding type with the same shape as StepperLayoutOneBinding: the StepperView is its
 * one field, and a buttons FrameLayout also arrives.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperLayoutTwoBinding extends ViewDataBinding {
    public final StepperView stepper;

    /**
     * Argument order is the buttons frame first, then the stepper.
     */
    protected StepperLayoutTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout buttons, StepperView stepper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepper = stepper;
    }
}
