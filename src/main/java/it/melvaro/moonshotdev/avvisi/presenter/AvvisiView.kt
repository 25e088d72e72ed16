/*
 * The screen side of the notices list, driven by AvvisiPresenterImpl.
 */
package it.melvaro.moonshotdev.avvisi.presenter

import it.melvaro.moonshotdev.avvisi.row.AvvisoViewHolder
import it.melvaro.moonshotdev.model.appentity.Prenotazione

/**
 * The notices list as its presenter sees it.
 */
interface AvvisiView {
    fun notifyDataChanged()

    fun showSummary(summaryResId: Int, count: Int)

    fun showPrenotazione(prenotazione: Prenotazione)

    fun showAvvisi(avvisi: List<AvvisoViewHolder.AvvisoLayout>)

    fun openAllAvvisi()

    /**
     * Set to true when a reload starts and to false when the remote fetch calls back.
     */
    fun setLoading(loading: Boolean)

    fun openAvvisoDetail(avvisoId: String)

    /**
     * The presenter calls this only for a notice not yet read.
     */
    fun markAsRead(avvisoId: String)

    fun showDocumentazione()
}
