/*
 * Backs a member's personal data screens and the delegation form. It builds read-only views of the
 * current member, hands the member to the activity for editing, and submits the delegation choice.
 * The outcome of a submit goes to the form fragment held in modificaView, which is read again when
 * the answer arrives on the main thread. GE002 answers increase attempts, which setAttempts can
 * overwrite.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti

import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException
import it.melvaro.moonshotdev.repository.AdherentRepository
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.ImpostazioniInformazioniPersonaliAderenteActivity
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.delega.ModificaAderenteDelegaFragment
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * A member's delegation to the holder: the form shows the current choice and submitting sends it
 * to the contract. GE002 replies count towards the configured maximum of retries.
 */
class AderenteViewModel : ViewModel() {
    @Inject
    lateinit var aderenteModel: MemberRepository
    @Inject
    lateinit var extraCaptiveModel: AdherentRepository
    @Inject
    lateinit var configuration: AppConfiguration

    /**
     * Set and cleared by the form through setModificaView; while it is null, submit results aren't
     * shown.
     */
    private var modificaView: ModificaAderenteDelegaFragment? = null
    /**
     * Compared with configuration.maxRetries on each GE002 answer.
     */
    private var attempts = 0

    /** The member's own data screen, set by it while it lives. */
    var activity: ImpostazioniInformazioniPersonaliAderenteActivity? = null

    /** The host of the delegation flow shows the outcome with this message. */
    interface MessageCallback {
        fun onMessage(message: String)
    }

    /** The current member's data for the card; texts are empty when a value is missing. */
    fun createDatiLayout(): ImpostazioniDatiAderenteFragment.DatiAderenteLayout {
        // The member is read once, so the returned layout shows that snapshot, not later changes.
        val member = aderenteModel.getCurrentMember()
        // Formats as day.month.year in the device locale; it is null when there is no birth date.
        val birthDate = member?.dataDiNascita?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it) }
        return object : ImpostazioniDatiAderenteFragment.DatiAderenteLayout {
            override fun getName() = member?.nome.orEmpty()
            override fun getSurname() = member?.cognome.orEmpty()
            override fun getBirthDate() = birthDate.orEmpty()
            override fun getFiscalCode() = member?.reference.orEmpty()
            override fun getEmail() = member?.email.orEmpty()
            override fun getPhone() = member?.telephone.orEmpty()
            /**
             * Missing parts are skipped. For example, address "Via Roma" with street number "5"
             * gives "Via Roma, 5"; the address alone gives "Via Roma"; neither gives "".
             */
            override fun getAddress() = listOfNotNull(member?.address, member?.streetNumber).joinToString(", ")
            override fun getCity() = member?.city.orEmpty()
            override fun getZip() = member?.postalCode.orEmpty()
            /**
             * Unchecked when there is no member.
             */
            override fun isChecked() = member?.holderDelegation ?: false
        }
    }

    /** Hands the current member to the screen, which opens the personal data editor. */
    fun pushAderenteToActivity() {
        // Does nothing when there is no current member or no activity is set.
        aderenteModel.getCurrentMember()?.let { activity?.navigateToEditPersonalData(it) }
    }

    fun setModificaView(view: ModificaAderenteDelegaFragment?) {
        modificaView = view
    }

    /**
     * Overwrites the GE002 count, so the form can restore or reset it.
     */
    fun setAttempts(value: Int) {
        attempts = value
    }

    fun createModificaState() = object : ModificaAderenteDelegaFragment.StateProvider {
        // Read once when the provider is created; later changes to the member don't show.
        private val checked = aderenteModel.getCurrentMember()?.holderDelegation ?: false
        override fun isChecked() = checked
    }

    fun submitContract(delegation: Boolean) {
        val member = aderenteModel.getCurrentMember()
        val contract = extraCaptiveModel.loadContract()
        // Shows a server error without sending a request.
        if (member == null || contract == null) {
            modificaView?.showServerError()
            return
        }
        modificaView?.showLoading(true)
        // A missing userId is sent as an empty string; the first callback value is ignored.
        aderenteModel.activateContract(extraCaptiveModel, contract.contractId, member.userId.orEmpty(), delegation) { _, error ->
            BackgroundExecutor.runOnMainThread {
                // Read when the answer arrives, so a form that was replaced or cleared in the
                // meantime means the outcome goes to the current one or nowhere.
                val view = modificaView
                view?.showLoading(false)
                when {
                    error == null -> view?.showSuccessMessage()
                    // GE001 shows the server's description with only a close button.
                    error is ErrorCodeException && error.code == "GE001" -> view?.showPopup(
                        PopupConfig(null, null, R.drawable.logogreenpharma, R.string.close, null, false, null, error.description, null, null, null, null, null),
                        "CONTRACT_ERROR_AND_CLOSE_IDENTIFIER")
                    // With maxRetries 3, the first and second GE002 (attempts 1 and 2) offer
                    // retry, and the third offers only close.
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
