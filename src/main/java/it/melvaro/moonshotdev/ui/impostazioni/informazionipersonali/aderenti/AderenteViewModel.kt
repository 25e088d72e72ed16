package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti

import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException
import it.melvaro.moonshotdev.repository.AdherentRepository
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.delega.ModificaAderenteDelegaFragment
import it.melvaro.moonshotprod.R

/**
 * A member's delegation to the holder: the form shows the current choice and submitting sends it
 * to the contract. GE002 replies count towards the configured maximum of retries.
 */
class AderenteViewModel : ViewModel() {
    lateinit var aderenteModel: MemberRepository
    lateinit var extraCaptiveModel: AdherentRepository
    lateinit var configuration: AppConfiguration

    private var modificaView: ModificaAderenteDelegaFragment? = null
    private var attempts = 0

    /** The host of the delegation flow shows the outcome with this message. */
    interface MessageCallback {
        fun onMessage(message: String)
    }

    fun setModificaView(view: ModificaAderenteDelegaFragment?) {
        modificaView = view
    }

    fun setAttempts(value: Int) {
        attempts = value
    }

    fun createModificaState() = object : ModificaAderenteDelegaFragment.StateProvider {
        private val checked = aderenteModel.getCurrentMember()?.holderDelegation ?: false
        override fun isChecked() = checked
    }

    fun submitContract(delegation: Boolean) {
        val member = aderenteModel.getCurrentMember()
        val contract = extraCaptiveModel.loadContract()
        if (member == null || contract == null) {
            modificaView?.showServerError()
            return
        }
        modificaView?.showLoading(true)
        aderenteModel.activateContract(contract, contract.contractId, member.userId.orEmpty(), delegation) { _, error ->
            BackgroundExecutor.runOnMainThread {
                val view = modificaView
                view?.showLoading(false)
                when {
                    error == null -> view?.showSuccessMessage()
                    error is ErrorCodeException && error.code == "GE001" -> view?.showPopup(
                        PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, error.description, null, null, null, null, null),
                        "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER")
                    error is ErrorCodeException && error.code == "GE002" -> {
                        attempts++
                        if (attempts < configuration.maxRetries) view?.showPopup(
                            PopupConfig(null, null, R.drawable.logogreenpharma, R.string.riprovaBtn, R.string.close, false, null, error.description, null, null, null, null, null),
                            "CONTRACT_PENDING_IDENTIFIER")
                        else view?.showPopup(
                            PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, error.description, null, null, null, null, null),
                            "CONTRACT_PENDING_AND_CLOSE_IDENTIFIER")
                    }
                    else -> view?.showServerError(error?.message)
                }
            }
        }
    }
}
