/*
 * Abstract binding over StepperBinding that passes the StepperView up to it and also keeps the
 * same view in its own stepper field.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

public abstract class StepperBinding2 extends StepperBinding {

    public final it.melvaro.StepperView stepper;
    protected StepperBinding2(Object bindingComponent, View root, int localFieldCount,
                              android.widget.FrameLayout stepperContainer, it.melvaro.StepperView stepper) {
        super(bindingComponent, root, localFieldCount, stepper);
        this.stepper = stepper;
    }
}
