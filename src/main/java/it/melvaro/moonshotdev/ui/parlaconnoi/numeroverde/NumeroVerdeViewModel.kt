package it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

/**
 * Toll-free number page: a tapped number is confirmed by a popup, then dialled once the call
 * permission is granted.
 */
interface NumeroVerdeViewModel : ViewModelLifecycle {
    var phoneNumber: String?
    fun callConfirmPopup(numero: String): PopupConfig
    fun permissionDeniedPopup(): PopupConfig
}
