package it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

/**
 * Contact-us home: the three tap targets (tickets, toll-free number, user guide) are forwarded to
 * the listener as onBack, onContinue and onDone.
 */
interface ParlaConNoiPresenter : ViewModelLifecycle {
    val isAderenteEligible: Boolean
    fun setListener(listener: ParlaConNoiListener?)
    fun onBackRequested()
    fun onContinueRequested()
    fun onDoneRequested()
}

interface ParlaConNoiListener {
    fun onBack()
    fun onContinue()
    fun onDone()
}
