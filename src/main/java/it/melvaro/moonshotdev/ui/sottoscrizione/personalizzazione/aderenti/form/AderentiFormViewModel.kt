package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenti.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.model.appentity.Enrollee
import it.melvaro.moonshotdev.repository.AdherentRepository
import java.util.Date

/**
 * Adds or edits one member of the subscription being filled in; the member is kept on the
 * current contract, which is sent to the server only when the subscription is confirmed.
 */
class AderentiFormViewModel : ViewModel() {
    @Transient
    lateinit var extraCaptiveModel: AdherentRepository
    @Transient
    lateinit var configuration: AppConfiguration

    private val aderenteState = MutableLiveData<AderenteDetails>()
    private val navigationState = MutableLiveData<String>()
    private val errorState = MutableLiveData<Throwable?>()
    private val savingState = MutableLiveData<Boolean>()

    val aderenti: LiveData<AderenteDetails> = aderenteState
    val navigation: LiveData<String> = navigationState
    val error: LiveData<Throwable?> = errorState
    val saving: LiveData<Boolean> = savingState

    /**
     * Free member slots: the contract's sequence, 6 while no contract exists.
     */
    val maxAderenti: Int
        get() = extraCaptiveModel.currentContract?.sequence ?: 6

    class AderenteDetails(val nome: String, val cognome: String, val dataDiNascita: Date, val codiceFiscale: String, val email: String)

    fun loadAderente(idAderente: String) {
        extraCaptiveModel.currentContract?.adherents?.firstOrNull { it.id == idAderente }?.let {
            aderenteState.value = AderenteDetails(it.name, it.surname, it.birthDate, it.fiscalCode ?: "", it.email)
        }
    }

    /**
     * The fiscal code is checked with the server first; a null idAderente adds a member, otherwise
     * the member with that id is replaced.
     */
    fun saveAderente(idAderente: String?, nome: String, cognome: String, birthDate: Date, codiceFiscale: String, email: String) {
        val contract = extraCaptiveModel.currentContract ?: return
        savingState.value = true
        // The reply comes on the network's thread; the states are set back on the main one.
        extraCaptiveModel.checkFiscalCode(codiceFiscale) { _, errorMessage -> BackgroundExecutor.runOnMainThread {
            savingState.value = false
            if (errorMessage != null) {
                errorState.value = Throwable(errorMessage)
            } else {
                val adherents = contract.adherents.toMutableList()
                val index = adherents.indexOfFirst { it.id == idAderente }
                val enrollee = Enrollee(id = idAderente ?: "${adherents.size + 1}", idBackend = "", name = nome, surname = cognome,
                    birthDate = birthDate, email = email, relationship = Enrollee.Relationship.SCONOSCIUTA,
                    role = Enrollee.Role.ADERENTE, colour = "", lastUpdate = Date(), service = null, primary = false,
                    secondary = false, code = null, activationDate = null, phone = null, mobile = null, address = null,
                    deactivationDate = null, fiscalCode = codiceFiscale, licenseNumber = null, fiscalRegion = null,
                    serviceCode = null, status = Enrollee.Status.INATTIVO, externalId = null, externalCode = null,
                    externalRef = null)
                if (index >= 0) adherents[index] = enrollee else adherents.add(enrollee)
                contract.adherents = adherents
                // Sequence holds the free slots, as removeAderente keeps it.
                contract.sequence = 6 - adherents.size
                navigationState.value = "GO_TO_PERSONALIZZA"
            }
        } }
    }
}
