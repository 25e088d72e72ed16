/*
 * Abstract binding that exposes a StepperView; the FrameLayout container it receives is not
 * stored, after ViewDataBinding gets the component, root and field count.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperBinding3 extends ViewDataBinding {

    public final StepperView stepperView;

    protected StepperBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout stepperContainer
        , StepperView stepperView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepperView = stepperView;
    }



}
