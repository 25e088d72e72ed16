/*
 * Declares a binding type whose one field is the StepperView; the constructor also receives a
 * FrameLayout of buttons from the subclass.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperLayoutOneBinding extends ViewDataBinding {
    public final StepperView stepper;

    /**
     * Argument order is the buttons frame first, then the stepper.
     */
    protected StepperLayoutOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout buttons, StepperView stepper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepper = stepper;
    }
}
