/*
 * Renders one notification from the booking centre inside a booking-detail list, picking texts,
 * buttons and optional sections from the request type held in Layout. bind() first resets the
 * views that branches may change, then fills the branch for that type, and finally wires the
 * confirm button, whose click switches on the same type again. For payment confirmation the holder
 * keeps the spinner's chosen position in selectedCard. The spinner listener writes it, and
 * applying the CONTO option clears it. On confirm, isCardSelectionValid checks it before the
 * adapter position and card are passed to confirmPaymentAction. Every other type just calls
 * notificaButtonAction.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.MotionEvent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.DettaglioPrenotazioniNotificaCentroBinding
import it.melvaro.moonshotdev.extensions.TextLinkHelper
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest
import it.melvaro.moonshotdev.navigation.common.diff.DiffItem
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardData
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CreditCardSpinnerAdapter
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.adapter.PrestazioniAdapter
import it.melvaro.moonshotprod.R
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PrenotazioneNotificaViewHolder(
    val binding: DettaglioPrenotazioniNotificaCentroBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Immutable data for one notification, comparable for list diffing through DiffItem.
     * carteDisponibili defaults to an empty list, which hides the card option when a payment is
     * confirmed.
     */
    data class Layout(
        val tipoRichiestaDaStruttura: AppointmentRequest.RequestType,
        val dataEmissione: Date,
        val descrizione: String?,
        val nuovaData: Date?,
        val prenotazioneId: String,
        val carteDisponibili:List<CreditCardData> = ArrayList(),
        val prestazioni : List<PriceViewHolder.ServiceChange>?,
        val isUtenteBanca: Boolean
    ) : DiffItem, Serializable {
        /**
         * Formats with a two-digit day, a two-digit month and a four-digit year separated by dots,
         * using the device locale.
         */
        fun formatDataEmissione(): String {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            return dateFormat.format(dataEmissione)
        }
        /**
         * A null list and an empty list both give false.
         */
        fun hasPrestazioni(): Boolean{
            return prestazioni?.isNotEmpty()?:false
        }
    }

    /**
     * Spinner position of the chosen card, or null when none is chosen. It lives as long as the
     * holder, so a recycled holder carries it over until a payment bind applies CONTO and clears
     * it.
     */
    private var selectedCard: Int? = null

    /**
     * Only a checked card option demands a chosen card; with the other option checked the check
     * always passes.
     */
    private fun isCardSelectionValid(): Boolean {
        return if (binding.radioButton.isChecked) {
            selectedCard != null
        } else true
    }


    /**
     * Enables the spinner and checks the card option together. Deselecting also dims the radio
     * button to half opacity and resets the spinner, so no old card stays visible.
     */
    private fun setCardSelected(selected: Boolean) {
        binding.cardSpinner.setComponentEnabled(selected)

        binding.radioButton.isChecked = selected
        if (selected) {
            binding.radioButton.alpha = 1.0f
        } else {
            binding.radioButton.alpha = 0.5f
            binding.cardSpinner.resetSelection()
        }
    }

    private fun setCardNotificaVisible(visible: Boolean) {
        binding.notificationContainer.isVisible = visible
    }

    private fun setPaymentConfirmationVisible(isVisible: Boolean) {
        binding.footerContainer.isVisible = isVisible
    }

    /**
     * Sets both radio buttons explicitly so exactly one option is checked. CONTO also drops
     * selectedCard, so a card picked earlier is not sent with an account payment.
     */
    private fun applyNotificaPagamento(pagamento: NotificaPagamento) {
        when (pagamento) {
            NotificaPagamento.CONTO -> {
                selectedCard = null
                setCardSelected(false)
                binding.secondRadioButton.isChecked = true
            }
            NotificaPagamento.CARTA -> {
                setCardSelected(true)
                binding.secondRadioButton.isChecked = false
            }
        }
    }

    /**
     * The view's context must be a BaseActivity, otherwise the cast throws.
     */
    private fun showCardRequiredDialog(){
        val activity = binding.root.context as BaseActivity
        val errorMessage = activity.getString(R.string.dettaglio_prenotazioni_selezionare_carta)
        val popupConfig = PopupConfig.errorPopup(R.string.all_caution,
            null,
            errorMessage)
        activity.showDialogDefault(popupConfig, "NO_CREDITCARD_ERROR", "NO_CREDITCARD_ERROR")
    }

    /**
     * telephone is used only in the new-date message, notNotificaButtonAction only by the new-date
     * cancel button, and confirmPaymentAction only by the payment confirmation.
     */
    fun bind(layout: Layout,
             telephone: String,
             notificaButtonAction: () -> Unit,
             notNotificaButtonAction: (() -> Unit)?,
             confirmPaymentAction: ((Int?, Int?) -> Unit)?
    ) {
        // Hands the layout to the data-binding variable so the binding's expressions can read it.
        binding.viewModel = layout
        val context = binding.root.context

        // Footer, second radio button, the secondary action and the subtitle's spoken text are
        // reset on every bind because a recycled holder may still show the payment or new-date
        // state or another item's text; only the branches that need them set them again.
        setPaymentConfirmationVisible(false)
        binding.secondRadioButton.isEnabled = false
        binding.cancelButton.isGone = true
        binding.subtitleText.contentDescription = null
        // Types not listed fall into the empty else and keep only the reset state plus the generic
        // confirm click.
        when (layout.tipoRichiestaDaStruttura) {
            AppointmentRequest.RequestType.NUOVA_DATA_APPUNTAMENTO -> {

                // With a null nuovaData the whole branch is skipped, so the subtitle and confirm
                // text stay as the last bind left them.
                layout.nuovaData?.let {
                    val newDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(it)
                    val newTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(it)

                    // Bank users and other users get different string resources, each filled with
                    // date, time and telephone in that order.
                    val nuovaDataMessage = if(layout.isUtenteBanca){
                        context.getString(R.string.dettaglio_prenotazioni_comunicazione_dal_centro_nuova_data, newDate, newTime, telephone)
                    }else{
                        context.getString(R.string.dettaglio_prenotazioni_comunicazione_dal_centro_nuova_data_pharma, newDate, newTime, telephone)
                    }

                    // The message and a non-null description are joined by a blank line, and every
                    // listed string found in the text is bolded.
                    TextLinkHelper.applyTextLinks(
                        view = binding.subtitleText,
                        originalText = (listOfNotNull(nuovaDataMessage, layout.descrizione).joinToString("\n\n")),
                        linkPatterns = listOf(
                            Triple(newDate, null, StyleSpan(Typeface.BOLD)),
                            Triple(newTime, null, StyleSpan(Typeface.BOLD)),
                            Triple("+39 0100000000", null, StyleSpan(Typeface.BOLD)),
                            Triple(telephone, null, StyleSpan(Typeface.BOLD))
                        ),
                        defaultColor = android.R.color.black,
                        false
                    )
                    // Phone digits are separated so screen readers spell them out one by one
                    val nuovaDataMessageAccessibility = context.getString(R.string.dettaglio_prenotazioni_comunicazione_dal_centro_nuova_data, newDate, newTime, telephone.toList().joinToString(separator = ". "))
                    binding.subtitleText.contentDescription = listOfNotNull(nuovaDataMessageAccessibility, layout.descrizione).joinToString("\n")
                    binding.confirmButton.text = context.getString(R.string.conferma)
                    with(binding.cancelButton){
                        isVisible = true
                        text = context.getString(R.string.indica_altre_date)
                        setOnClickListener {
                            notNotificaButtonAction?.invoke()
                        }
                    }
                }
            }

            AppointmentRequest.RequestType.RICHIESTA_DOCUMENTO -> {
                var prenotazioneBox =
                    ""

                layout.descrizione?.let {
                    binding.subtitleText.text = it
                    // When the description holds the booking id, the spoken text has the id's
                    // characters separated by commas so they are read one by one, for example
                    // "A12" becomes "A, 1, 2". The visible text keeps the id unchanged.
                    if (it.contains(layout.prenotazioneId)) {
                        prenotazioneBox = it.replace(layout.prenotazioneId, layout.prenotazioneId.toList().joinToString(", "), true)
                        binding.subtitleText.contentDescription = prenotazioneBox
                    }
                }
                binding.confirmButton.text = context.getString(R.string.allega_documentazione)

            }

            AppointmentRequest.RequestType.MODIFICA_PRESTAZIONI -> {
                var prenotazioneBox =
                    ""

                layout.descrizione?.let {
                    binding.subtitleText.text = it
                    if (it.contains(layout.prenotazioneId)) {
                        prenotazioneBox = it.replace(layout.prenotazioneId, layout.prenotazioneId.toList().joinToString(", "), true)
                        binding.subtitleText.contentDescription = prenotazioneBox
                    }
                }
                // The nested list is set up only when prestazioni is non-null. Nested scrolling is
                // turned off so the outer list handles the scrolling.
                layout.prestazioni?.let { changes ->
                    binding.recyclerView.layoutManager = LinearLayoutManager(context)
                    binding.recyclerView.adapter = PrestazioniAdapter(changes)
                    binding.recyclerView.isNestedScrollingEnabled = false
                }

                binding.confirmButton.text = context.getString(R.string.conferma)
            }

            AppointmentRequest.RequestType.CONFERMA_PAGAMENTO_PRENOTAZIONE -> {
                var prenotazioneBox =
                    ""
                // CONTO is applied first so any card state from a recycled holder is cleared
                // before this item's choices are set.
                setPaymentConfirmationVisible(isVisible = true)
                applyNotificaPagamento(NotificaPagamento.CONTO)
                binding.secondRadioButton.isEnabled = true

                // With no available cards, the card option container is hidden and only the
                // account option is shown.
                if(layout.carteDisponibili.isEmpty()){
                    setCardNotificaVisible(false)
                }else{
                    setCardNotificaVisible(true)
                }
                binding.confirmButton.text = context.getString(R.string.conferma)
                binding.subtitleText.text = layout.descrizione
                layout.descrizione?.let {
                    if (it.contains(layout.prenotazioneId)) {
                        prenotazioneBox = it.replace(layout.prenotazioneId, layout.prenotazioneId.toList().joinToString(", "), true)
                        binding.subtitleText.contentDescription = prenotazioneBox
                    }
                }
                binding.cancelButton.isGone = true

                // The listener is replaced on every bind so positions go into this holder's
                // selectedCard.
                binding.cardSpinner.onChangeListener = object : CartaDiCreditoSpinnerWithIcon.PositionListener {
                    override fun onSpinnerSelected(spinner: CartaDiCreditoSpinnerWithIcon, position: Int) {
                        selectedCard = position
                    }
                }

                // The first tap on the spinner selects the card option instead of opening it
                binding.cardSpinner.setSpinnerTouchListenerAction{ v, event ->
                    val action = event.action
                    // On ACTION_UP with the card option unchecked, checking radioButton fires its
                    // listener, which applies CARTA and consumes the tap. Once the option is
                    // checked, the click is performed and false lets the spinner open. All other
                    // events are consumed.
                    when (action) {
                        MotionEvent.ACTION_UP -> {
                            if (!binding.radioButton.isChecked) {
                                binding.radioButton.isChecked = true
                                binding.secondRadioButton.isChecked = false
                                return@setSpinnerTouchListenerAction true
                            }else {
                                v.performClick()
                                return@setSpinnerTouchListenerAction false
                            }
                        }
                    }
                    return@setSpinnerTouchListenerAction true
                }


                // Non-bank users start on the card option, and bank users stay on the account
                // option applied above.
                if(!layout.isUtenteBanca){
                    applyNotificaPagamento(NotificaPagamento.CARTA)
                }

                // Only the checked state is handled; unchecking happens through the other option's
                // applyNotificaPagamento.
                binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        applyNotificaPagamento(NotificaPagamento.CARTA)
                    }
                }

                binding.secondRadioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        applyNotificaPagamento(NotificaPagamento.CONTO)
                    }
                }
                val hintText = context.getString(R.string.prenotazione_pagamento_carte_di_credito_placeholder)
                // The hint text is passed with the cards so the spinner can show a placeholder
                // before any choice.
                val adapter = CreditCardSpinnerAdapter(hintText, layout.carteDisponibili)

                binding.cardSpinner.setAdapter(adapter)

            }

            AppointmentRequest.RequestType.NOTA_DAL_CENTRO -> {
                layout.descrizione?.let {
                    binding.subtitleText.text = it
                }
                binding.confirmButton.text = context.getString(R.string.dettaglio_prenotazioni_ho_preso_visione)

            }

            else -> {}

        }
        // The click reads the type from the layout captured in this bind, so a rebind replaces the
        // listener along with its layout.
        binding.confirmButton.setOnClickListener {
            when (layout.tipoRichiestaDaStruttura) {
                AppointmentRequest.RequestType.CONFERMA_PAGAMENTO_PRENOTAZIONE -> {
                    if (isCardSelectionValid()) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION when the holder is
                        // no longer bound to an item, and that value is passed on as it is.
                        confirmPaymentAction?.invoke(this@PrenotazioneNotificaViewHolder.getAdapterPosition(), selectedCard)
                    } else {
                        showCardRequiredDialog()
                    }
                }
                else -> {
                    notificaButtonAction()
                }
            }
        }}


    /**
     * CONTO maps to secondRadioButton; CARTA maps to radioButton together with the card spinner.
     */
    enum class NotificaPagamento {
        CONTO,
        CARTA
    }


}
