/*
 * Keeps the notices list screen in step with the repository. start opens the repository
 * observation and then reloads; each change is sorted on the main thread into avvisi and pushed to
 * the view as layouts. reload shows the loader until the remote fetch calls back. onAvvisoClicked
 * reads the same avvisi cache, so it depends on a change having arrived. setView should come
 * before start, since every view call is skipped while the view is null.
 */
package it.melvaro.moonshotdev.avvisi.presenter

import it.melvaro.moonshotdev.avvisi.row.AvvisoViewHolder
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.data.entity.ChangeListener
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.entity.ChangeType
import it.melvaro.moonshotdev.model.appentity.Notice
import it.melvaro.moonshotdev.repository.AvvisoRepository
import it.melvaro.moonshotdev.repository.PrenotazioneManager
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Lists the stored notices, newest first, and refreshes them from the backend. A tapped notice is
 * marked read and opens the archive (documentation notices), its booking (info notices with a
 * booking) or its detail.
 */
class AvvisiPresenterImpl : AvvisiPresenter {

    @Inject @Transient lateinit var avvisoModel: AvvisoRepository
    @Inject @Transient lateinit var prenotazioneModel: PrenotazioneManager

    @Transient private var view: AvvisiView? = null
    @Transient private var avvisiController: ChangeObservable<Notice>? = null
    private var avvisi: List<Notice> = emptyList()
    private val items: MutableList<AvvisoViewHolder.AvvisoLayout> = ArrayList()

    private val avvisiListener = object : ChangeListener<Notice> {
        override fun onChanged(updatedRecords: List<Notice>, changeType: ChangeType, deletedRecordsPositions: Int?) {
            BackgroundExecutor.runOnMainThread {
                // Newest first: a later-dated notice sorts before an older one, and the sorted
                // list replaces the previous cache entirely.
                avvisi = updatedRecords.sortedByDescending { it.date }
                view?.showAvvisi(avvisi.map { toLayout(it) })
                view?.notifyDataChanged()
            }
        }
    }

    /**
     * Read notices get a white row and unread ones the grey unread colour. The date text is a
     * two-digit day, the full month name in the device locale and a four-digit year.
     */
    private fun toLayout(notice: Notice) = AvvisoViewHolder.AvvisoLayout(
        notice.id,
        notice.booking,
        notice.type.icon,
        notice.date,
        SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(notice.date),
        notice.title,
        notice.description,
        null,
        notice.isRead,
        if (notice.isRead) R.color.white else R.color.default_grey_unread_row
    )

    override fun setView(view: AvvisiView?) {
        this.view = view
    }

    override fun start() {
        avvisiController = avvisoModel.observeAll().also { it.addChangeListener(avvisiListener); it.removeAllListeners() }
        reload()
    }

    /**
     * Cancelling and then clearing makes a repeated stop, such as onCleared after stop, do nothing
     * more.
     */
    override fun stop() {
        avvisiController?.cancel()
        avvisiController = null
    }

    override fun reload() {
        view?.setLoading(true)
        // The callback ignores both of its arguments, so the loader hides on any completion,
        // whatever the fetch reports.
        avvisoModel.fetchRemote(true) { _, _ -> view?.setLoading(false) }
    }

    override fun onRefresh() {
        view?.openAllAvvisi()
    }

    override fun getToolbarColor() = R.color.appbar_default_green

    override fun getAppBarTitleResId() = R.string.avvisi_app_bar_title

    override fun getItems() = items

    override fun onAvvisoClicked(avvisoId: String) {
        // An id missing from the cached list, for example before the first change arrives, makes
        // the tap do nothing.
        val notice = avvisi.firstOrNull { it.id == avvisoId } ?: return
        if (!notice.isRead) view?.markAsRead(avvisoId)
        val booking = notice.booking
        // The first matching branch wins, so a documentation notice opens the archive even when it
        // is info with a booking. A booking that loads as null shows nothing.
        when {
            notice.type == Notice.NoticeType.NOTIFICA_DOCUMENTAZIONE -> view?.showDocumentazione()
            notice.isInfo && booking != null -> prenotazioneModel.loadPrenotazione(booking) { prenotazione ->
                prenotazione?.let { view?.showPrenotazione(it) }
            }
            else -> view?.openAvvisoDetail(avvisoId)
        }
    }

    override fun onCleared() = stop()

    override fun onPrepare() {
    }
}
