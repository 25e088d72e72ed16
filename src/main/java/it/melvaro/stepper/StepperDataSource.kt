package it.melvaro.stepper

import android.view.LayoutInflater
import android.view.View
import it.melvaro.StepperView
import it.melvaro.res.LayoutIds

/** Supplies the steps of a [StepperView] and the views that draw them. */
interface StepperDataSource {
    fun getStepCount(): Int

    fun getStepState(position: Int): StepState

    /** The view that marks the selected step. */
    fun createCurrentStepView(stepperView: StepperView): View?

    fun createCompletedStepView(stepperView: StepperView, position: Int): View?

    fun createUncompletedStepView(stepperView: StepperView, position: Int): View?

    /** The label below a step; null gives the stepper's default one. */
    fun createTextStepView(stepperView: StepperView, position: Int): View? = null

    /** The separator that follows the step at [position]. */
    fun createStepView(stepperView: StepperView, position: Int): View =
        StepperDataSourceDefaults.createStepView(this, stepperView, position)

    object StepperDataSourceDefaults {
        @JvmStatic
        fun createStepView(dataSource: StepperDataSource, stepperView: StepperView, position: Int): View =
            LayoutInflater.from(stepperView.context).inflate(LayoutIds.step_separator_component, stepperView, false)
    }
}
