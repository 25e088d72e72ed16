package it.melvaro.moonshotdev.interfaces

import android.os.Bundle

/** A stepped flow hosting its steps in a navigation graph. */
interface Navigator {
    /** Returns to the previous step, or closes the flow from the first one. */
    fun goBack()

    /** Opens [destinationId] with [args]; a forward move also advances the stepper. */
    fun navigateToStep(destinationId: Int, args: Bundle? = null, isNavigationForward: Boolean? = false)
}
