/*
 * Builds the two popups of the toll-free number page. It also records which number the
 * confirmation popup was opened for, so later steps can read it from phoneNumber.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.numeroverde

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotprod.R

class NumeroVerdeViewModelImpl : NumeroVerdeViewModel {

    /**
     * The number waiting for the confirmation popup and the call permission.
     */
    override var phoneNumber: String? = null

    /**
     * The spaced form of the number is read by screen readers digit by digit.
     */
    override fun callConfirmPopup(numero: String): PopupConfig {
        // The number is saved before the popup is built, so it stays readable through phoneNumber
        // after the popup closes.
        phoneNumber = numero
        // The second text joins every character with a space: "800123" becomes "8 0 0 1 2 3".
        return PopupConfig(R.string.parla_con_noi_numero_verde_chiamata_dialog_title, null, R.drawable.icn_info_grey,
            R.string.conferma, R.string.annulla, false, null,
            "Confermi di voler effettuare la chiamata al numero $numero?", null, null, null,
            "Confermi di voler effettuare la chiamata al numero ${numero.toList().joinToString(" ")}?", null)
    }

    override fun permissionDeniedPopup(): PopupConfig = PopupConfig(
        R.string.parla_con_noi_numero_verde_permessi_negati_title, R.string.parla_con_noi_numero_verde_permessi_negati_description,
        R.drawable.icn_info_grey, R.string.ok, R.string.all_settings, false, null, null, null, null, null, null, null)

    override fun onCleared() = ViewModelLifecycle.DefaultImpls.defaultOnCleared(this)

    override fun onPrepare() = ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this)
}
