package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.cancellazione

import androidx.lifecycle.ViewModel

/** View model of the cancellation outcome screen, which holds no state: the component injects nothing into it. */
class DettaglioPrenotazioniCancellazioneViewModel : ViewModel()
