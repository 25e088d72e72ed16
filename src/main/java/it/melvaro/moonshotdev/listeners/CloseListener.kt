package it.melvaro.moonshotdev.listeners

/** A screen told that the user closed the form it hosts. */
interface CloseListener {
    fun onClose()
}
