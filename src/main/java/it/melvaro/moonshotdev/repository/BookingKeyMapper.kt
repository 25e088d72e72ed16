/*
 * Keys a change by the id of prestazioneConTariffario.first.
 */
package it.melvaro.moonshotdev.repository

internal object BookingKeyMapper : (PrenotazioneManager.PrestazioneModifica) -> String {
    override fun invoke(modifica: PrenotazioneManager.PrestazioneModifica): String {
        return modifica.prestazioneConTariffario.first.id
    }
}
