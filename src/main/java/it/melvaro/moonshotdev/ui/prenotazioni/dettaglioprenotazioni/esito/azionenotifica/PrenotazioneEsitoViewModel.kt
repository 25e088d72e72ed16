/*
 * Refreshes the remote notices and then all bookings, and reports through two LiveData: failures
 * on errorLiveData, and the end of the work on successLiveData. Both injected repositories must be
 * set before loadPrenotazioneDetails is called.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.repository.AvvisoRepository
import it.melvaro.moonshotdev.repository.PrenotazioneManager
import javax.inject.Inject

/**
 * Outcome of an action on a booking notification: the notices and the bookings are refreshed, so
 * the lists the user goes back to show the new state.
 */
class PrenotazioneEsitoViewModel : ViewModel() {
    @Inject
    @Transient
    lateinit var avvisiModel: AvvisoRepository

    @Inject
    @Transient
    lateinit var prenotazioneModel: PrenotazioneManager

    private val errorData = MutableLiveData<Throwable>()
    private val successData = MutableLiveData<Boolean>()

    val errorLiveData: LiveData<Throwable> = errorData
    val successLiveData: LiveData<Boolean> = successData

    fun loadPrenotazioneDetails() {
        // Set directly rather than posted, so the call must come from the main thread. A later
        // true means finished, with or without an error.
        successData.value = false
        avvisiModel.fetchRemote(true) { _, error ->
            if (error != null) {
                errorData.postValue(error)
                successData.postValue(true)
            } else {
                prenotazioneModel.refreshAll { refreshError ->
                    refreshError?.let { errorData.postValue(it) }
                    // Posted even after a refresh error, so an observer waiting for the end always
                    // receives it.
                    successData.postValue(true)
                }
            }
        }
    }

    /**
     * Outcome kinds; the detail fragment picks one for each outcome screen it opens.
     */
    enum class TipoMessaggio {
        CONFERMA_DISDETTA_CON_RICETTA_ALLEGATA,
        INVIO_RICETTA_CON_PIN,
        CONFERMA_PRESTAZIONE_NON_ESEGUITA,
        CONFERMA_DISDETTA_SENZA_RICETTA,
        NOTIFICA_CENTRO
    }
}
