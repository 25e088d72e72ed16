package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita

import androidx.lifecycle.ViewModel

/** View model of the changed-availability outcome screen, which holds no state: the component injects nothing into it. */
class EsitoModificaDisponibilitaViewModel : ViewModel()
