/*
 * Deactivates the current member or contract and reports through three LiveData: loading, message
 * and error. The repositories and configuration are injected fields, so they must be set before
 * any method runs. The member's role picks the request. A shared completion turns the result into
 * posts, and it counts GE002 answers in attempts. isRetryAvailable checks attempts against
 * configuration.maxRetries.
 */
package it.melvaro.moonshotdev.ui.impostazioni.disattivazione

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract
import it.melvaro.moonshotdev.repository.AdherentRepository
import it.melvaro.moonshotdev.repository.MemberRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Deactivation form: a member (ADERENTE) deactivates only itself, the holder deactivates the whole
 * contract. Success posts "DISATTIVAZIONE_CON_SUCCESSO" on message; GE002 replies count towards
 * the configured maximum of retries.
 */
class DeactivationViewModel : ViewModel() {
    @Inject
    lateinit var aderenteModel: MemberRepository
    @Inject
    lateinit var extraCaptiveModel: AdherentRepository
    @Inject
    lateinit var configuration: AppConfiguration

    /**
     * Grows only on GE002 answers and is never reset here.
     */
    private var attempts = 0
    private val message = MutableLiveData<String>()
    private val error = MutableLiveData<Throwable>()
    private val loading = MutableLiveData<Boolean>()

    fun getMessage(): LiveData<String> = message

    fun getError(): LiveData<Throwable> = error

    fun getLoading(): LiveData<Boolean> = loading

    /**
     * Falls back to SCONOSCIUTO when there is no current member.
     */
    fun getAdherentRole(): Aderente.Role = aderenteModel.getCurrentMember()?.tipo ?: Aderente.Role.SCONOSCIUTO

    /**
     * False when there is no member, as well as for any status other than ATTIVO.
     */
    fun isActive(): Boolean = aderenteModel.getCurrentMember()?.status == Aderente.Status.ATTIVO

    /**
     * Falls back to SCONOSCIUTO when no contract is loaded.
     */
    fun getCaptiveStatus(): ExtraCaptiveContract.ContractStatus =
        extraCaptiveModel.loadContract()?.status ?: ExtraCaptiveContract.ContractStatus.SCONOSCIUTO

    /**
     * With maxRetries 3, this is true after two GE002 answers and false after three.
     */
    fun isRetryAvailable(): Boolean = attempts < configuration.maxRetries

    /** The form texts; step is the deactivation date the outcome screen shows. */
    fun createInfoProvider(): ImpostazioniDisattivazioneActivity.ImpostazioniDisattivazioneModel {
        val member = aderenteModel.getCurrentMember()
        // Uses today when the contract or its deactivation date is missing.
        val date = extraCaptiveModel.loadContract()?.deactivationDate ?: Date()
        return object : ImpostazioniDisattivazioneActivity.ImpostazioniDisattivazioneModel {
            override val title = member?.fullName.orEmpty()
            override val label = ""
            override val subtitle = ""
            // Day/month/four-digit year, formatted with the Italian locale.
            override val step: String = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(date)
        }
    }

    fun deactivate(code: String, reason: String) {
        val member = aderenteModel.getCurrentMember()
        val contract = extraCaptiveModel.loadContract()
        if (member == null || contract == null) {
            // Set synchronously, with no request made and without loading ever being set to true.
            error.value = IllegalStateException()
            return
        }
        // Set synchronously before the request. The completion uses postValue, so it can run on
        // any thread.
        loading.value = true
        // Success needs both no error and done exactly true. A null or false done with no error is
        // reported as IllegalStateException.
        val completion = { done: Boolean?, e: Throwable? ->
            loading.postValue(false)
            if (e == null && done == true) {
                message.postValue("DISATTIVAZIONE_CON_SUCCESSO")
            } else {
                // Only GE002 from an ErrorCodeException counts as an attempt; every other error
                // leaves attempts unchanged.
                if (e is ErrorCodeException && e.code == "GE002") attempts++
                error.postValue(e ?: IllegalStateException())
            }
        }
        if (member.tipo == Aderente.Role.ADERENTE) {
            // A missing userId is sent as an empty string.
            aderenteModel.confirmContract(extraCaptiveModel, contract.contractId, member.userId.orEmpty(), code, reason, completion)
        } else {
            // Every role other than ADERENTE, including SCONOSCIUTO, takes this path.
            extraCaptiveModel.reportError(aderenteModel, member, contract, code, reason) { done, e -> completion(done, e) }
        }
    }
}
