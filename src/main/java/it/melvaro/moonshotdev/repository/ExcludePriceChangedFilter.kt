/*
 * Returns true only when tipoModifica is NESSUNA or PREZZO_VARIATO. Every other kind of change
 * yields false.
 */
package it.melvaro.moonshotdev.repository

internal object ExcludePriceChangedFilter : (PrenotazioneManager.PrestazioneModifica) -> Boolean {
    override fun invoke(p: PrenotazioneManager.PrestazioneModifica): Boolean {
        return p.tipoModifica == PrenotazioneManager.PrestazioneModifica.TipoModifica.NESSUNA ||
                p.tipoModifica == PrenotazioneManager.PrestazioneModifica.TipoModifica.PREZZO_VARIATO
    }
}
