/*
 * Compound view that shows a summary card with payment, attachments, beneficiary, saved money,
 * availability, services, facility and total. It inflates its layout into itself and wires two
 * lists, and callers fill each section through its setters. The setters write text, toggle
 * visibility on binding views and refresh the adapters created at construction. Icon taps and
 * availability requests from the availability list go to the optional listener, which is read only
 * when an event fires. The init block passes empty lists to the attachment and service setters, so
 * those sections start out empty.
 */
package it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import it.melvaro.moonshotdev.databinding.WidgetPrenotazioneSummaryBinding
import it.melvaro.moonshotdev.extensions.PriceFormatter
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.model.appentity.CreditCard
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.adapter.DisponibilitaAdapter
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.adapter.ServiceListAdapter
import it.melvaro.moonshotprod.R
import java.text.SimpleDateFormat
import java.util.Locale

class WidgetPrenotazioneSummary(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * This runs before the init block, which needs binding. The click lambdas read listener only
     * when they are invoked, so declaring it later is harmless.
     */
    val binding: WidgetPrenotazioneSummaryBinding = run {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        WidgetPrenotazioneSummaryBinding.inflate(layoutInflater, this, true).apply {
            iconView.setOnClickListener { listener?.onSummaryClicked() }
            detailsList.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = ServiceListAdapter()
                // With nested scrolling off, the list does not dispatch nested scroll events to an
                // enclosing scrolling parent.
                isNestedScrollingEnabled = false
                setOnTouchListener(TouchScrollLogger(this))
                addOnItemTouchListener(NoOpItemTouchListener())
            }

            val locale = Locale.getDefault()
            val callback: () -> Unit = { listener?.onAvailabilityRequested() }
            // The adapter starts with an empty AvailabilityList. setDisponibilita later fills this
            // same instance.
            servicesList.adapter = DisponibilitaAdapter(AvailabilityList(), locale, callback)
        }
    }

    var listener: SummaryListener? = null

    init {
        setAllegati(emptyList())
        setPrestazioni(emptyList())
    }

    fun showEmptyPayment() {
        binding.statusText.text = context.getText(R.string.prenotazione_carrello_pagamento_empty_view)
        binding.priceText.visibility = View.GONE
    }

    fun showBankAccountPayment() {
        binding.statusText.text = context.getText(R.string.prenotazione_carrello_pagamento_conto_corrente)
        binding.priceText.visibility = View.GONE
    }

    fun setAllegati(allegati: List<Attachment>?) {
        // A null list counts as zero attachments.
        val attachmentCount = allegati?.size ?: 0

        // update text
        binding.dateText.text = context.getString(R.string.prenotazione_carrello_allegati_header_title, attachmentCount)

        val atLeastOneAttachment = attachmentCount > 0

        // show layout
        if (atLeastOneAttachment) {
            // Old rows are cleared first, so repeated calls replace the rows instead of appending
            // to them.
            binding.headerLayout.removeAllViews()

            val inflater = LayoutInflater.from(context)
            allegati?.forEachIndexed { index, allegato ->
                val view = inflater.inflate(R.layout.widget_prenotazione_carrello_allegato_list_item, binding.headerLayout, false)
                val textView = view.findViewById<TextView>(R.id.prenotazione_carrello_allegato_list_item_tx)
                // Labels are 1-based: three attachments give Allegato 1, Allegato 2 and Allegato
                // 3.
                val textToShow = "Allegato ${index + 1}"
                textView.text = textToShow
                binding.headerLayout.addView(view)
            }
            binding.headerLayout.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
        }
    }

    fun setBeneficiario(aderente: Aderente?) {
        // A null beneficiary, or one with a null fullName, shows the fallback string.
        val title = aderente?.fullName ?: context.getString(R.string.carrello_nessun_beneficiario)
        binding.doctorText.text = title
    }

    fun setDenaroRisparmiato(denaroRisparmiato: Double?) {
        val denaroRisparmiatoAsCurrency: String
        val denaroRisparmiatoForAccessibility: String

        // For null, sighted users see n.d. and screen readers hear Non disponibile. Otherwise the
        // formatted price serves both.
        if (denaroRisparmiato != null) {
            denaroRisparmiatoAsCurrency = PriceFormatter.formatPrice(denaroRisparmiato)
            denaroRisparmiatoForAccessibility = denaroRisparmiatoAsCurrency
        } else {
            denaroRisparmiatoAsCurrency = "n.d."
            denaroRisparmiatoForAccessibility = "Non disponibile"
        }
        binding.addressText.text = denaroRisparmiatoAsCurrency
        binding.addressText.contentDescription = denaroRisparmiatoForAccessibility
    }

    fun setDenaroRisparmiatoVisible(visible: Boolean) {
        binding.actionLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setDisponibilita(disponibilita: AvailabilityList?) {
        // The let block ends in an assignment, so it yields Unit. The elvis branch therefore runs
        // only when the list is null or empty.
        disponibilita?.takeUnless(AvailabilityList::isEmpty)?.let {
            // The adapter is updated in place. If the cast fails, nothing is refreshed, but the
            // list is still made visible.
            val adapter = (binding.servicesList.adapter as? DisponibilitaAdapter)?.apply { setDisponibilita(it) }
            adapter?.notifyDataSetChanged()
            binding.servicesList.visibility = View.VISIBLE
            // A new layout manager is set on each non-empty call.
            binding.servicesList.layoutManager = LinearLayoutManager(context)
            binding.placeText.visibility = View.GONE
        } ?: run {
            binding.servicesList.visibility = View.GONE
            binding.placeText.visibility = View.VISIBLE
            binding.placeText.text = context.getText(R.string.prenotazione_carrello_disponibilita_empty_view)
        }
    }

    fun setPrestazioni(prestazioni: List<Prestazione>?) {
        // Null is treated as empty, which gives a header count of 0 and shows noteText.
        val prestazioniActive = prestazioni ?: emptyList()
        (binding.detailsList.adapter as? ServiceListAdapter)?.setDisponibilita(prestazioniActive)
        binding.detailsList.adapter?.notifyDataSetChanged()

        // update text
        binding.timeText.text = context.getString(R.string.prenotazione_carrello_prestazioni_header_title, prestazioniActive.size)
        binding.noteText.visibility = if (prestazioniActive.isEmpty()) View.VISIBLE else View.GONE
    }

    fun setStruttura(struttura: Struttura) {
        binding.cancelText.text = struttura.nome
        binding.actionText.text = struttura.indirizzo
    }

    fun setTotale(totale: Double) {
        binding.changeText.text = PriceFormatter.formatPrice(totale)
    }

    fun setTotaleVisible(visible: Boolean) {
        binding.footerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPagamentoCartaDiCredito(cartaDiCredito: CreditCard) {
        binding.statusText.text = "${cartaDiCredito.circuit.label} - ${cartaDiCredito.number}"
        // The expiry is shown as a two-digit month and a four-digit year in the default locale. It
        // is reused in the spoken description below.
        val formattedExpiry = SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(cartaDiCredito.expiryDate)
        binding.priceText.text = formattedExpiry
        binding.priceText.visibility = View.VISIBLE

        // build content description, spelling the visible card digits one by one
        val ccNumberToSpell = cartaDiCredito.number.replace("*", "").fold("") { accumulator, char -> "$accumulator$char " }
        val creditCardAccessibility =
            "${cartaDiCredito.circuit.label}. Termina con $ccNumberToSpell"
        binding.statusText.contentDescription = "$creditCardAccessibility. Scade il $formattedExpiry"
    }

    /**
     * Callback for card events. All calls arrive through the nullable listener property and are
     * skipped when it is null.
     */
    interface SummaryListener {
        fun onSummaryClicked()

        fun onAvailabilityRequested()
    }
}
