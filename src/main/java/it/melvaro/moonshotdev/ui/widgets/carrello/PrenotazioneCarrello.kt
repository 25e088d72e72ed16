/*
 * A cart panel slides vertically over the screen and, inside it, swaps horizontally between a
 * summary page (secondList) and an availability page (firstList). The sliding part is firstFrame:
 * it starts at screenHeight, below the visible area, and animatePanel toggles it between that spot
 * and a raised position. canAnimate guards the toggle so that overlapping gestures start only one
 * slide. The setters forward booking data to the embedded summary widget, and several then call
 * adjustContentHeight, which lets firstFrame wrap its content but caps it at peekHeight. Summary
 * clicks reach the host through CartListener.onConfirm2.
 */
package it.melvaro.moonshotdev.ui.widgets.carrello

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import it.melvaro.moonshotdev.databinding.PrenotazioneCarrelloBinding2
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.extensions.RecyclerUtils
import it.melvaro.moonshotdev.extensions.ScrollUtils
import it.melvaro.moonshotdev.extensions.TouchUtils
import it.melvaro.moonshotdev.extensions.toPriceWithTwoDigits
import it.melvaro.moonshotdev.extensions.setLinkText
import it.melvaro.moonshotdev.extensions.PriceFormatter
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.model.appentity.CreditCard
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.navigation.ResourceTinter
import it.melvaro.moonshotdev.navigation.UiUtils
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList
import it.melvaro.moonshotdev.ui.widgets.carrello.availability.DisponibilitaAdapter
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.WidgetPrenotazioneSummary
import it.melvaro.moonshotprod.R
import java.util.Locale

class PrenotazioneCarrello(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    WidgetPrenotazioneSummary.SummaryListener {

    private val binding: PrenotazioneCarrelloBinding2

    private val screenHeight: Float
    // The cart's own height: it lies over the screen's content, under the toolbar.
    private val availableHeight: Float get() = height.toFloat()

    /**
     * Eighty percent of the cart's height, the cap used by adjustContentHeight; for a 1600 px tall
     * cart it is 1280.
     */
    private val peekHeight: Int get() = (availableHeight * 0.8).toInt()

    /**
     * Cleared when a panel slide starts and set again by its end action, so taps arriving
     * mid-slide are ignored.
     */
    private var canAnimate: Boolean = true

    var locale: Locale = Locale.getDefault()

    var listener: CartListener? = null

    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = PrenotazioneCarrelloBinding2.inflate(inflater, this, true)

        val screenSize = UiUtils.instance.getScreenSize(context)
        screenHeight = screenSize.second.toFloat()

        binding.firstFrame.y = screenHeight

        binding.summaryWidget.listener = this

        // While firstFrame is above screenHeight, a touch on topView lowers it and is consumed;
        // otherwise false lets the touch go on.
        binding.topView.setOnTouchListener { _, _ ->

            if (!this.isPanelExpanded()) {
                animatePanel()

                return@setOnTouchListener true
            }

            false
        }

        binding.topView.setOnClickListener {

            if (!this.isPanelExpanded()) {
                animatePanel()
            }
        }

        binding.firstFrame.setOnClickListener { /* prevent click bubbling */ }

        binding.summaryWidget.binding.detailsList.let {
            it.isNestedScrollingEnabled = false
        }

        // Every gesture registered here toggles the panel; canAnimate turns repeated triggers
        // during one slide into no-ops.
        ScrollUtils.setOnScrollFromTopEdgeListener(binding.scrollView) {
            this.animatePanel()
        }

        RecyclerUtils.attachListener(binding.touchInterceptor) {
            this.animatePanel()
        }

        TouchUtils.setOnScrollFromTopEdgeListener(binding.firstFrame) {
            this.animatePanel()
        }

        binding.thirdList.setOnClickListener {
            this.animatePanel()
        }

        val arrowDownIcon = VectorDrawableCompat
            .create(resources, R.drawable.ic_keyboard_arrow_down_black_24dp, null)

        arrowDownIcon?.let {
            val whiteArrow = ResourceTinter.instance.tintDrawable(it, android.R.color.white, context)
            binding.icon.setImageDrawable(whiteArrow)
        }

        binding.firstText.setOnClickListener {
            this.animateSummary(true)
        }

        // Keep the availability list off screen to the right until it is requested
        post {
            // Deferred with post because measuredWidth is 0 during construction, before any
            // measure pass.
            binding.firstList.x = measuredWidth.toFloat()
        }
    }

    /**
     * True only when secondList's x is exactly 0.0, where animateSummary moves it and showCart
     * moves it away from.
     */
    private fun isSummaryShown(): Boolean = binding.secondList.x == 0.0f

    private fun showCart() {

        // translationXBy is relative: secondList moves one root width left of wherever it is,
        // while firstList goes to a fixed translation of 0.
        val deviceWidth = binding.root.width.toFloat()

        binding.touchInterceptor.scrollTo(0, 0)

        binding.secondList
            .animate()
            .translationXBy(-deviceWidth)
            .setDuration(300)
            .start()

        binding.firstList
            .animate()
            .translationX(0.0f)
            .setDuration(300)
            .start()
    }

    /**
     * Puts secondList back at translation 0 and pushes firstList one root width to the right; show
     * false makes both moves instant (duration 0), used when the panel is lowered.
     */
    private fun animateSummary(show: Boolean) {

        val deviceWidth = binding.root.width.toFloat()

        binding.secondList.animate().translationX(0.0f)
            .setDuration(if (show) 300 else 0)
            .start()

        binding.firstList.animate().translationX(deviceWidth)
            .setDuration(if (show) 300 else 0)
            .start()
    }

    private fun animatePanel() {

        if (!canAnimate) return

        canAnimate = false

        // isPanelExpanded is read before firstFrame moves, so it describes the state being left.
        // From screenHeight the frame rises so its bottom sits thirdList.height above the cart's
        // bottom: with a 1600 px cart, a 200 px thirdList and an 800 px frame, newY is 600.
        // Otherwise it drops back to screenHeight.
        val newY =
            if (isPanelExpanded()) {
                availableHeight - binding.thirdList.height - binding.firstFrame.height
            } else {
                screenHeight
            }

        if (isPanelExpanded()) {

            binding.icon.contentDescription = context.getString(R.string.prenotazione_carrello_close_cd)

        } else {

            // When lowering, the scroll position and the summary page are reset after 300 ms, once
            // the slide has finished.
            binding.icon.contentDescription = context.getString(R.string.prenotazione_carrello_open_cd)

            BackgroundExecutor.runOnMainThread(300L) {

                binding.scrollView.scrollTo(0, 0)
                animateSummary(false)
            }
        }

        binding.firstFrame.animate()
            .y(newY)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(300)
            .withEndAction { canAnimate = true }
            .start()

        // Alpha and rotation use the pre-slide state: opening fades topView to 0.7 and turns the
        // icon 180 degrees, and closing reverses both. The end action reads isPanelExpanded again
        // when the fade ends and hides topView only if the panel is back at screenHeight.
        binding.topView.animate()
            .alpha(if (isPanelExpanded()) 0.7f else 0.0f)
            .setInterpolator(DECELERATE_INTERPOLATOR)
            .setDuration(300)
            .withStartAction { binding.topView.visibility = View.VISIBLE }
            .withEndAction { if (isPanelExpanded()) binding.topView.visibility = View.GONE
        }.start()

        binding.icon.animate()
            .rotation(if (isPanelExpanded()) 180f else 0f)
            .setInterpolator(DECELERATE_INTERPOLATOR)
            .setDuration(300)
            .start()
    }

    private fun adjustContentHeight() {

        // firstFrame is first set to wrap its content so it can measure its natural height.
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.firstFrame.layoutParams = layoutParams
        binding.firstFrame.requestLayout()

        // Posted so the check runs after the requested layout has had a chance to measure. A
        // wrapped height of 1500 against a 1280 peekHeight is cut to 1280, while a shorter one
        // keeps WRAP_CONTENT.
        Handler(Looper.getMainLooper()).post {
            if (binding.firstFrame.height >= peekHeight) {
                layoutParams.height = peekHeight
                binding.firstFrame.layoutParams = layoutParams
                binding.firstFrame.requestLayout()
            }
        }
    }

    override fun onAvailabilityRequested() {

        showCart()
    }

    /**
     * From the summary page this slides the panel; from the availability page it brings the
     * summary back instead.
     */
    fun toggle() {

        if (isSummaryShown()) {

            this.animatePanel()

        } else {

            this.animateSummary(true)
        }
    }

    /**
     * True while firstFrame sits at or below screenHeight, which is where init and a lowering
     * slide put it.
     */
    fun isPanelExpanded() = binding.firstFrame.y >= screenHeight

    fun showDetails() {

        binding.summaryWidget.showEmptyPayment()
    }

    fun hideDetails() {

        binding.summaryWidget.showBankAccountPayment()
    }

    fun setAllegati(allegati: List<Attachment>?) {

        binding.summaryWidget.setAllegati(allegati)

        adjustContentHeight()
    }

    fun setBeneficiario(beneficiario: Aderente?) {

        binding.summaryWidget.setBeneficiario(beneficiario)
    }

    fun setDisponibilita(disponibilita: AvailabilityList?) {

        binding.summaryWidget.setDisponibilita(disponibilita)

        // A non-null list is installed into touchInterceptor after a 1000 ms delay, and
        // adjustContentHeight runs again once the rows are attached. The call at the end resizes
        // for the summary data straight away.
        disponibilita?.let {

            Handler(Looper.getMainLooper()).postDelayed({

                binding.touchInterceptor.apply {
                    layoutManager = LinearLayoutManager(this@PrenotazioneCarrello.context)
                    adapter = DisponibilitaAdapter(it, Locale.getDefault())
                    setHasFixedSize(true)
                }

                adjustContentHeight()

            }, 1000)
        }

        adjustContentHeight()
    }

    fun setPagamentoCartaDiCredito(cartaDiCredito: CreditCard) {

        binding.summaryWidget.setPagamentoCartaDiCredito(cartaDiCredito)
    }

    fun setPrestazioni(prestazioni: List<Prestazione>?) {

        binding.summaryWidget.setPrestazioni(prestazioni)

        if (prestazioni != null) {

            // calcola e stampa il totale delle prestazioni
            val totale = prestazioni.sumByDouble { it.price }

            // The formatted total is both embedded in the label and passed as its link text, with
            // white colour and no underline.
            val totaleLabel = context.resources.getString(R.string.carrello_tot, PriceFormatter.formatEuro(totale))

            binding.secondText.setLinkText(totaleLabel, PriceFormatter.formatEuro(totale),
                linkColor = android.R.color.white, underline = false)
            binding.secondText.contentDescription = context.getString(R.string.prenotazione_header_totale_cd,
                PriceFormatter.formatEuro(totale))

            val risparmio: Double? = computeSavings(prestazioni)

            // summaryContainer shows the savings only when computeSavings returns a value; an
            // empty list yields 0.0, so it is shown with zero.
            if (risparmio != null) {

                binding.thirdText.text = risparmio.toPriceWithTwoDigits()
                binding.thirdText.contentDescription = risparmio.toPriceWithTwoDigits()

                binding.summaryContainer.visibility = View.VISIBLE
            } else {

                binding.summaryContainer.visibility = View.GONE
            }

            // Send the amount to the widget in order to be correctly displayed
            binding.summaryWidget.setDenaroRisparmiato(risparmio)

        } else {

            binding.summaryWidget.setDenaroRisparmiato(null)

            binding.summaryContainer.visibility = View.GONE

            val totaleLabel = context.resources.getString(R.string.carrello_tot, 0.0.toPriceWithTwoDigits())

            binding.secondText.setLinkText(totaleLabel, 0.0.toPriceWithTwoDigits(),
                linkColor = android.R.color.white, underline = false)
            binding.secondText.contentDescription = context.getString(R.string.prenotazione_header_totale_cd,
                0.0.toPriceWithTwoDigits())
        }

        adjustContentHeight()
    }

    fun setStruttura(struttura: Struttura) {

        binding.summaryWidget.setStruttura(struttura)
    }

    override fun onSummaryClicked() {

        listener?.onConfirm2()
    }

    interface CartListener {

        fun onConfirm2()
    }

    companion object {

        /**
         * One interpolator instance is shared by the topView and icon animations; firstFrame gets
         * a new one per slide.
         */
        private val DECELERATE_INTERPOLATOR = AccelerateDecelerateInterpolator()

        /**
         * Returns the sum of list prices minus the sum of actual prices: prices 40 and 60 with
         * list prices 50 and 80 give 130 − 100 = 30. Any item with a listPrice of exactly 0.0
         * yields null, and a negative result is returned as is.
         */
        @JvmStatic
        fun computeSavings(list: List<Prestazione>): Double? {

            // Cannot calculate the amount, if listPrice is not know
            if (list.any { it.listPrice == 0.0 }) {

                return null
            }

            val total = list.sumByDouble { it.price }
            val totalListPrice = list.sumByDouble { it.listPrice }

            return totalListPrice - total
        }
    }
}
