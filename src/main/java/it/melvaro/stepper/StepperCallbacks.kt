package it.melvaro.stepper

import it.melvaro.StepperView

/** Events of a [StepperView]; each does nothing unless the host overrides it. */
interface StepperCallbacks {
    fun onStepTapped(stepperView: StepperView, position: Int) {}

    fun onStepSelected(stepperView: StepperView, position: Int) {}

    fun onStepReselected(stepperView: StepperView, position: Int) {}

    fun onDragOverStep(stepperView: StepperView, position: Int) {}
}
