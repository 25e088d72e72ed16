/*
 * Base binding for a stepper layout; the constructor passes root and local field count to
 * ViewDataBinding and stores the StepperView as a final public field.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperBinding4 extends ViewDataBinding {
    public final StepperView stepper;

    protected StepperBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout content, StepperView stepper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepper = stepper;
    }

}
