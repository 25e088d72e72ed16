/*
 * Returns true only when tipoModifica is NESSUNA, PREZZO_VARIATO or NO_CONVENZIONE_MEDICO. Any
 * other kind of change yields false.
 */
package it.melvaro.moonshotdev.repository

internal object ExcludeIneligibleFilter : (PrenotazioneManager.PrestazioneModifica) -> Boolean {
    override fun invoke(p: PrenotazioneManager.PrestazioneModifica): Boolean {
        return p.tipoModifica == PrenotazioneManager.PrestazioneModifica.TipoModifica.NESSUNA ||
                p.tipoModifica == PrenotazioneManager.PrestazioneModifica.TipoModifica.PREZZO_VARIATO ||
                p.tipoModifica == PrenotazioneManager.PrestazioneModifica.TipoModifica.NO_CONVENZIONE_MEDICO
    }
}
