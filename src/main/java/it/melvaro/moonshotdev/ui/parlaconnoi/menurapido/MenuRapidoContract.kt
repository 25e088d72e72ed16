package it.melvaro.moonshotdev.ui.parlaconnoi.menurapido

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

/**
 * Quick menu opened by shaking the phone: the primary entry calls the toll-free number, the
 * secondary one opens the tickets.
 */
interface MenuRapidoContract : ViewModelLifecycle {
    val isMenuEnabled: Boolean
    val isAderenteEligible: Boolean
    val subtitle: String
    fun setListener(listener: MenuRapidoListener?)
    fun onPrimaryClicked()
    fun onSecondaryClicked()
}

interface MenuRapidoListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
