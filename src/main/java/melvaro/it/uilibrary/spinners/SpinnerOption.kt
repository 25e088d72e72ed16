package melvaro.it.uilibrary.spinners

/** A choice of a spinner. */
sealed class SpinnerOption {
    /** A choice that stands for [value] and shows [title]. */
    class SpinnerOptionValue(val value: String, val title: String) : SpinnerOption()
}
