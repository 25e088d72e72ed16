package it.melvaro.moonshotdev.ui.registrazione.titolare

import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.model.appentity.AdherentData
import it.melvaro.moonshotdev.model.appentity.Province
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrestazioneRepository2

/**
 * Keeps the holder's registration data on the member repository, where the privacy step reads it
 * to send the registration.
 */
class OwnerRegistrationViewModel : ViewModel() {
    @Transient
    lateinit var aderenteModel: MemberRepository
    @Transient
    lateinit var provinceModel: PrestazioneRepository2

    fun provinces(): List<Province> = provinceModel.getAllPrestazioni()

    fun saveData(data: AdherentData) {
        aderenteModel.filter = data
    }
}
