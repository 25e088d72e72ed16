package melvaro.it.uilibrary.spinners

/**
 * An option of a [SpinnerAdapter2]: the value it stands for and the label shown for it.
 */
sealed class SpinnerOption {
    data class SpinnerOptionValue(val value: String, val label: String) : SpinnerOption()
}
