/*
 * Shows a home dashboard of notices and bookings. onResume subscribes two listeners to observable
 * queries. Each listener marks its source as loaded, stores a trimmed list on the main thread and
 * rebuilds the header, hint and item lists through refreshView. hideLoadingIfReady waits until
 * both sources have delivered before it makes a delayed view call. refreshData separately checks
 * for a booking still being created and for member error messages, then picks a popup, an empty
 * state or an appointment. The controllers are lateinit, so onResume must run before onPause or
 * onStart.
 */
package it.melvaro.moonshotdev.dashboard.contract

import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.data.entity.ChangeListener
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.entity.ChangeType
import it.melvaro.moonshotdev.errors.messages.MessagesException
import it.melvaro.moonshotdev.errors.network.BaseNetworkException
import it.melvaro.moonshotdev.repository.AvvisoRepository
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.repository.PrenotazioneManager
import it.melvaro.moonshotdev.repository.PrestazioneRepository
import it.melvaro.moonshotdev.repository.SearchRepository
import it.melvaro.moonshotdev.model.appentity.Notice
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.home.avvisi.AvvisoLayout
import it.melvaro.moonshotdev.dashboard.prenotazioni.PrenotazioneViewHolder.PrenotazioneItem
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class HomeDashboardPresenter : DashboardPresenter {

  @Inject @Transient lateinit var configuration: AppConfiguration

  @Inject @Transient lateinit var avvisoModel: AvvisoRepository
  @Inject @Transient lateinit var aderenteModel: MemberRepository
  @Inject @Transient lateinit var prestazioneModel: PrestazioneRepository
  @Inject @Transient lateinit var strutturaModel: SearchRepository
  @Inject @Transient lateinit var prenotazioneModel: PrenotazioneManager

  /**
   * The view is nullable and every call goes through a safe call, so view updates do nothing until
   * attachView supplies a view.
   */
  @Transient
  var view: DashboardView? = null
    private set

  /**
   * These controllers are assigned only in onResume; touching them in onPause or onStart before
   * the first onResume throws UninitializedPropertyAccessException.
   */
  @Transient lateinit var avvisoFetchResultController: ChangeObservable<Notice>
  @Transient lateinit var prenotazioneFetchResultController: ChangeObservable<Prenotazione>

  /**
   * These flags are set by the listeners and cleared together by hideLoadingIfReady or onStart, so
   * the loader is hidden once per pair of deliveries.
   */
  private var avvisiLoaded: Boolean = false
  private var avvisi: List<Notice> = emptyList()
  private var prenotazioniLoaded: Boolean = false
  private var prenotazioni: List<Prenotazione> = ArrayList()

  private val scadutaMessage: PopupConfig =
    PopupConfig(R.string.home_dashboard_prenotazione_scaduta_message_title, R.string.home_dashboard_prenotazione_scaduta_message_description, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null)

  private val avvisoListener: ChangeListener<Notice> =
    object : ChangeListener<Notice> {
      override fun onChanged(
        updatedData: List<Notice>,
        changeType: ChangeType,
        integer: Int?
      ) {
        // The flag is set on the listener's own thread, while the list assignment and redraw are
        // posted to the main thread.
        avvisiLoaded = true
        BackgroundExecutor.runOnMainThread {
          avvisi = updatedData.take(10)
          refreshView()
        }
        hideLoadingIfReady()
      }
    }

  private val prenotazioneListener: ChangeListener<Prenotazione> =
    object : ChangeListener<Prenotazione> {
      override fun onChanged(
        updatedData: List<Prenotazione>,
        changeType: ChangeType,
        integer: Int?
      ) {
        prenotazioniLoaded = true
        BackgroundExecutor.runOnMainThread {
          // Only bookings with a date and a non-empty prestazioniIds are kept, at most three of
          // them; this filter is what lets the !! calls in toPrenotazioneItem succeed.
          prenotazioni =
            updatedData
              .filter { it.data != null && it.prestazioniIds.isNullOrEmpty().not() }
              .take(3)
              .toList()
          refreshView()
        }
        hideLoadingIfReady()
      }
    }

  /**
   * One notice gives one_message whatever the booking count. Zero notices and zero bookings give
   * no_prenotazioni. Zero notices and two bookings give the plain header.
   */
  private fun headerResId(avvisiCount: Int, prenotazioniCount: Int): Int {
    return if (avvisiCount > 0) {
      if (avvisiCount == 1) {
        R.string.home_dashboard_header_one_message
      } else {
        R.string.home_dashboard_header_more_messages
      }
    } else {
      if (prenotazioniCount == 0) {
        R.string.home_dashboard_header_no_prenotazioni
      } else {
        R.string.home_dashboard_header
      }
    }
  }

  /**
   * The result is null only when there are no bookings but there is at least one notice. For
   * example, 0 bookings and 3 notices returns null, while 0 and 0 returns hint_no_prenotazioni.
   */
  private fun hintResId(avvisiCount: Int, prenotazioniCount: Int): Int? {
    return if (prenotazioniCount > 0) {
      R.string.home_dashboard_hint
    } else {
      if (avvisiCount == 0) {
        R.string.home_dashboard_hint_no_prenotazioni
      } else {
        null
      }
    }
  }

  /**
   * With a booking, each occurrence of it in the description, matched ignoring case, is replaced
   * by its characters joined with ", ", so "AB12" becomes "A, B, 1, 2". Without a booking, the
   * first field is empty; the second field is always the raw description.
   */
  private fun toAvvisoItem(notice: Notice): AvvisoLayout {
    val booking: String? = notice.booking
    val description: String =
      if (booking != null) {
        notice.description?.replace(booking, booking.toList()
          .joinToString(", "), true) ?: ""
      } else {
        ""
      }
    return AvvisoLayout(description, notice.description ?: "")
  }

  private val locale: Locale
    get() = configuration.sessionStore.locale

  /**
   * This throws when strutturaId is null, when the struttura is not found or when no prestazioni
   * match. Because updateView maps every booking, one such booking aborts the whole list. Only the
   * first prestazione's name is shown.
   */
  private fun toPrenotazioneItem(prenotazione: Prenotazione): PrenotazioneItem {
    val data = prenotazione.data!!
    val struttura: Struttura
    val strutturaId = prenotazione.strutturaId
    if (strutturaId != null) {
      struttura =
        strutturaModel.findById(strutturaId) ?: throw RuntimeException(
          "Unable to find Struttura with id: ${prenotazione.strutturaId}")
    } else {
      throw RuntimeException("strutturaId is mandatory")
    }

    val prestazioni =
      prestazioneModel.getPrestazioniByIds(prenotazione.prestazioniIds!!)
    if (prestazioni.isEmpty()) {
      throw RuntimeException(
        "Unable to find Prestazioni with ids: ${prenotazione.prestazioniIds}")
    }
    val dataText = SimpleDateFormat("EEEE dd MMMM yyyy", locale).format(data)
    val dayOfMonth = SimpleDateFormat("dd", locale).format(data)
    // The month text is formatted in the session locale but uppercased with the device default
    // locale.
    val monthOfYear = SimpleDateFormat("MMM yy", locale).format(data).uppercase(Locale.getDefault())
    val structureName: String = struttura.nome
    val descriptionItemPrestazioni =
      prestazioni[0].nome
    val descriptionItem =
      "${prestazioni[0].nome}, presso: ${struttura.nome}, per: $dataText"

    return PrenotazioneItem(
      dayOfMonth, monthOfYear, descriptionItemPrestazioni, structureName, descriptionItem)
  }

  // Hides the loader once both avvisi and prenotazioni have been delivered
  private fun hideLoadingIfReady() {
    // Resetting both flags means a later refresh needs fresh deliveries from both listeners before
    // the loader is hidden again, after a 300 ms delay.
    if (avvisiLoaded && prenotazioniLoaded) {
      avvisiLoaded = false
      prenotazioniLoaded = false
      BackgroundExecutor.runOnMainThread(300L) { view?.showConfirmation(false, null) }
    }
  }

  /**
   * The header resource and the member name go to showErrorMessage, and the nullable hint resource
   * goes to showBadgeCount.
   */
  private fun refreshView() {
    val currentVisibleFragment =
      headerResId(avvisi.size, prenotazioni.size)
    val hintTextViewVisible = hintResId(avvisi.size, prenotazioni.size)
    val userName = writeName
    view?.showErrorMessage(currentVisibleFragment, userName)
    view?.showBadgeCount(hintTextViewVisible)
    updateView()
  }

  private val writeName: String
    get() {
      // This gives an empty string when there is no current member or the member has no name.
      return aderenteModel.getCurrentMember()?.nome.orEmpty()
    }

  private fun updateView() {
    val avvisoViewItems: List<AvvisoLayout> = avvisi.map { toAvvisoItem(it) }
    view?.showAvvisi(avvisoViewItems)
    val prenotazioneViewItems: List<PrenotazioneItem> =
      prenotazioni.map { toPrenotazioneItem(it) }
    view?.showPrenotazioni(prenotazioneViewItems)
  }

  /**
   * The loader is shown first. The in-creation booking is then read, then member error messages
   * are fetched, and every view update runs on the main thread. Any error takes priority over the
   * booking result.
   */
  override fun refreshData() {
    view?.setLoadingEnabled(true, null)
    prenotazioneModel.observeInCreazione { prenotazione ->
      aderenteModel.fetchErrorMessages { error ->
        BackgroundExecutor.runOnMainThread {
          if (error != null) {
            view?.setLoadingEnabled(false, null)
            if (error is MessagesException) {
              val exception: MessagesException = error as MessagesException

              // A MessagesException shows only the message under its first key, or an empty text
              // when it has no keys.
              val messageKey =
                exception.messages.keys.firstOrNull()

              val message =
                if (messageKey != null) exception.messages[messageKey].toString() else ""

              val config =
                PopupConfig(R.string.error, null, R.drawable.icn_attention_modal, R.string.close, null, false, null, null, null, message, null, null, null)

              view?.dismissDialog(config)
            } else if (error is BaseNetworkException) {
              val config = PopupConfig.networkErrorPopup()
              view?.dismissDialog(config)
            } else {
              val config = PopupConfig.genericErrorPopup()
              view?.dismissDialog(config)
            }
          } else if (prenotazione == null) {
            view?.setLoadingEnabled(false, null)
            view?.showEmptyState()
          } else {
            // This work runs in the callback passed to setLoadingEnabled. An expired saved booking
            // is stored, the empty state is shown and the expiry popup appears. Otherwise the
            // appointment is shown only when its strutturaId resolves to a struttura, and nothing
            // is shown if it does not.
            view?.setLoadingEnabled(false) {
              if (prenotazione.getSalvataggioScaduto()) {
                prenotazioneModel.storePrenotazione(prenotazione)
                view?.showEmptyState()
                view?.showErrorDialog(scadutaMessage)
              } else {
                prenotazione.strutturaId?.let { strutturaId ->
                  strutturaModel.findById(strutturaId)?.let { struttura ->
                    view?.showAppointment(struttura, prenotazione)
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  override fun attachView(view: DashboardView?) {
    this.view = view
  }

  override fun isLoading(): Boolean {
    // When there is no current member, this returns true.
    return aderenteModel.getCurrentMember()?.isIspAccountHolder ?: true
  }
  override fun selectTab(tab: Int) {
    // The tab is used directly as an index into avvisi, so an out-of-range tab throws. The
    // appointment opens only when the booking loads as non-null.
    val notice = avvisi[tab]
    view?.showTitle(notice.id)
    notice.booking?.let { bookingId ->
      prenotazioneModel.loadPrenotazione(bookingId) { prenotazione ->
        prenotazione?.let { view?.openAppointment(it) }
      }
    }
  }

  override fun selectPosition(position: Int) {
    // getOrNull makes an out-of-range position a silent no-op.
    prenotazioni.getOrNull(position)?.let {
    view?.showAppointmentDetails(it)
  } }

  /**
   * Each resume creates new controllers and attaches the listeners to them; onPause cancels these
   * same instances.
   */
  override fun onResume() {
    avvisoFetchResultController = avvisoModel.observeFiltered(false)
    avvisoFetchResultController.addChangeListener(avvisoListener)
    prenotazioneFetchResultController = prenotazioneModel.findPrenotazioniByState()
    prenotazioneFetchResultController.addChangeListener(prenotazioneListener)
  }

  override fun onPause() {
    avvisoFetchResultController.cancel()
    prenotazioneFetchResultController.cancel()
  }

  /**
   * This clears listeners on whichever controllers the last onResume created, and resets the load
   * flags so the loader logic starts over.
   */
  override fun onStart() {
    avvisiLoaded = false
    prenotazioniLoaded = false
    avvisoFetchResultController.removeAllListeners()
    prenotazioneFetchResultController.removeAllListeners()
    view?.setRefreshing(true)
  }

  /**
   * The items are rebuilt on every call, so the exceptions from toPrenotazioneItem can surface
   * here too.
   */
  override fun getPrenotazioni(): List<PrenotazioneItem> =
    prenotazioni.map { toPrenotazioneItem(it) }

  override fun onDestroy() {
    // A missing booking shows the empty state. An expired one first triggers
    // removeInvalidPrenotazioni and then shows the empty state. A valid booking leaves the view
    // unchanged.
    prenotazioneModel.observeInCreazione { prenotazione ->
      if (prenotazione == null) {
        view?.showEmptyState()
      } else if (prenotazione.getSalvataggioScaduto()) {
        prenotazioneModel.removeInvalidPrenotazioni()
        view?.showEmptyState()
      }
    }
  }

  override fun onRetry() {
    view?.showPrenotaVisita()
  }

  /**
   * This returns the count of bookings still in creation.
   */
  override fun getCurrentPage(): Int {
    return prenotazioneModel.countInCreazione()
  }
}
