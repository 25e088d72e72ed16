package it.melvaro.stepper

/** State of one step of a [it.melvaro.StepperView]. */
enum class StepState {
    COMPLETED,
    UNCOMPLETED
}
