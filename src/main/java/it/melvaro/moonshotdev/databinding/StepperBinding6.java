/*
 * Abstract data-binding base for a stepper screen that exposes its confirm button and StepperView
 * as public fields. Its constructor receives the views found in the layout and hands the
 * component, root and observed field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

public abstract class StepperBinding6 extends ViewDataBinding {
    public final Button confirmButton;
    public final StepperView stepperView;
    protected StepperBinding6(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, FrameLayout frameLayout, FrameLayout frameLayout2, StepperView stepperView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.stepperView = stepperView;
    }
}
