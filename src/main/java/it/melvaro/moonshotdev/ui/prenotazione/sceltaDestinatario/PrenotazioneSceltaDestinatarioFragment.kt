/*
 * Runs the booking step where the user picks the beneficiary from a spinner, writes a note and
 * manages picture attachments. Most decisions are delegated to RecipientSelectionViewModel, which
 * receives this fragment through setFragment and loses it again in onDestroyView. The public
 * methods are the hooks for the ViewModel: they open the picker, redraw attachments, show popups
 * and navigate to payment. The host activity must be a PrenotazioneActivity, a ToolbarHost and a
 * BookingView (imported as CarrelloManager); the last one is shown the chosen beneficiary and
 * attachment slots. initData reads viewModel, which is assigned in initLayout, so initLayout has
 * to run first.
 */
package it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.analytics.AnalyticsLogger
import it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseFragment
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.databinding.PrenotazioneScegliDestinatarioFragmentBinding
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.navigation.ResourceTinter
import it.melvaro.moonshotdev.ui.prenotazione.BookingView as CarrelloManager
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity
import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter.AttachmentAdapter
import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter2.AttachmentViewHolder
import it.melvaro.moonshotprod.R
import melvaro.it.uilibrary.image.ImagePreviewer
import melvaro.it.uilibrary.spinners.SpinnerWithIcon

/**
 * Listens for popup button results through BaseActivity.ActionListener and for spinner changes
 * through SpinnerWithIcon.OnValueChangeListener.
 */
class PrenotazioneSceltaDestinatarioFragment: BaseFragment(), BaseActivity.ActionListener, SpinnerWithIcon.OnValueChangeListener {
    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding throws outside that
     * window.
     */
    private var binding: PrenotazioneScegliDestinatarioFragmentBinding? = null

    lateinit var viewModel: RecipientSelectionViewModel
    lateinit var analyticsManager: AnalyticsLogger

    /**
     * Matched in onActivityResult to recognise the result coming back from AttachPicturesActivity.
     */
    private val attachmentsRequestCode = 321
    private lateinit var uiComponentAppBar: ToolbarHost
    private lateinit var carrelloManager: CarrelloManager

    /**
     * Used both as the listener key on BaseActivity and as the target tag of every popup this
     * fragment opens.
     */
    private val fragmentTag = PrenotazioneSceltaDestinatarioFragment::class.java.canonicalName

    private val viewBinding: PrenotazioneScegliDestinatarioFragmentBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before logEvent, because analyticsManager is lateinit and is filled
        // by this call.
        appComponent.inject(this)
        analyticsManager.logEvent("AND_Pren_300", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = PrenotazioneScegliDestinatarioFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        val view = activity as? PrenotazioneActivity
                ?: throw RuntimeException("The activity of this fragment must implement IFlow.ContainerView interface")
        // The ViewModel is scoped to this fragment, so it keeps its state across view recreation.
        viewModel = ViewModelProviders.of(this).get(RecipientSelectionViewModel::class.java)
        // Hands the ViewModel the flow state held by the host activity's own ViewModel.
        viewModel.setFlowManager(view.viewModel.state)
        viewModel.setFragment(this)
        appComponent.inject(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drops the ViewModel's reference to this fragment so it does not reach a destroyed view.
        viewModel.setFragment(null)
    }

    override fun onStop() {

        // Removes the listener under the same tag that onStart registered.
        super.onStop()
        (activity as BaseActivity).removeListener(fragmentTag!!)

    }
    /**
     * The listener is registered under this fragment's class name between onStart and onStop, so
     * dialog results arrive only while the fragment is started. The same tag is passed to
     * showPopUpMessageDialog so results are sent back here.
     */
    override fun onStart() {
        super.onStart()
        (context as BaseActivity).addListener(fragmentTag!!, this)
    }

    override fun onItemChosen(view: SpinnerWithIcon, item: String, selectedIndex: Int) {
        // The spinner index is passed through unchanged, so the option order must match what
        // getAderenteNames returned.
        viewModel.selectAderenteAt(selectedIndex)
    }

    override fun initData(savedInstanceState: Bundle?) {
        uiComponentAppBar = if (context is ToolbarHost) {
            context as ToolbarHost
        } else {
            throw RuntimeException("The context of a PrenotazioneSceltaDestinatarioFragment must be a UiComponentNavigationAppBar interface")
        }

        uiComponentAppBar.setToolbarVisible(true)
        uiComponentAppBar.setBackButtonText(getString(R.string.prenotazione_toolbar_indietro))
        uiComponentAppBar.setBackClickListener { viewModel.dismissFragment() }
        uiComponentAppBar.setBackEnabled(true)
        uiComponentAppBar.setDoneText(getString(R.string.prenotazione_toolbar_continua))
        uiComponentAppBar.setDoneVisible(true)
        uiComponentAppBar.setDoneClickListener { viewModel.confirmSelection() }

        // Stops the setup early if the fragment is not attached, leaving spinner, attachments and
        // note uninitialised.
        val activity = activity ?: return
        if (context !is CarrelloManager) {
            throw RuntimeException("The Activity of a SceltaDestinatarioFragment must be a CarrelloManager")
        }
        carrelloManager = context as CarrelloManager

        // Auto-selection runs only on first creation, so a selection restored after recreation is
        // not replaced.
        if (savedInstanceState == null) {
            viewModel.autoSelectSingleAderente()
        }

        viewBinding.destinationSpinner.apply {
            val items = viewModel.getAderenteNames()
            setOptions(
                items,
                context.getString(
                    R.string.prenotazione_riepilogo_destinatario_per_chi_prenoti
                )
            )
            // Restores the earlier choice by name; with items ["A", "B"] and "B" selected, indexOf
            // gives 1. With duplicate names, the first match wins. An unknown name leaves the
            // spinner unselected.
            val selectedName = viewModel.getSelectedAderenteName()
            if (selectedName != null) {
                val index = items.indexOf(selectedName)
                if (index != -1) {
                    selectPosition(index)
                }
            }
            // Assigned after selectPosition, so the initial selection is not reported to
            // onItemChosen through this listener.
            onChangeListener = this@PrenotazioneSceltaDestinatarioFragment
        }

        // Shows the current beneficiary in the booking view on every setup, not only after a user
        // choice.
        viewModel.getSelectedAderente()?.let { selectBeneficiario(it) }

        viewBinding.prenotazioneSceltaDestinatarioLabelAllega.apply {
            val it =
                VectorDrawableCompat.create(activity.resources, R.drawable.icn_allegati_orange, null)
            if (it != null) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ResourceTinter.instance.tintDrawable(
                        it,
                        R.color.green_intesa_sanpaolo,
                        viewBinding.prenotazioneSceltaDestinatarioLabelAllega.context
                    ),
                    null
                )
            }
            setOnClickListener {
                // Tapping the label does not open the picker directly; the ViewModel decides what
                // happens.
                viewModel.updateAttachmentState()
            }
        }

        setAllegatoDividerVisible(viewModel.canAddAttachments())

        viewBinding.resultsRecyclerView.let {
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(getActivity())
            val items = viewModel.buildAttachmentItems()
            it.adapter = AttachmentAdapter(
                activity, items)
            // Runs after the earlier call and sets the divider's final state from whether any
            // attachment items exist.
            setAllegatoDividerVisible(items.isNotEmpty())
        }

        viewModel.getNote()?.let {
            viewBinding.prenotazioneNoteEditText.setText(it)
        }

        // Keeps the parent from intercepting scroll gestures while the note field is touched
        viewBinding.prenotazioneNoteEditText.setOnTouchListener { v, event ->
            if (v!!.id == viewBinding.prenotazioneNoteEditText.id) {

                // Keeps the parent from intercepting while the finger is down, so the note field
                // can scroll its own text.
                v.parent.requestDisallowInterceptTouchEvent(true)

                // ACTION_MASK strips the pointer index bits, so only the gesture's end releases
                // the parent.
                if ((event!!.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText handle the event as usual, including focus and
            // cursor placement.
            false

        }

        // The watcher is added after the saved note is restored, so that setText does not call
        // setNote again.
        viewBinding.prenotazioneNoteEditText.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Every edit is copied into the ViewModel, so the note survives view recreation.
                viewModel.setNote(s.toString())
            }
        })
    }

    fun getNoteText(): String {
        return viewBinding.prenotazioneNoteEditText.text.toString()
    }

    fun openAttachPictures() {
        val activity = activity ?: return
        val intent = AttachPicturesActivity.createIntent(
                activity, viewModel.getRemainingSlots())
        startActivityForResult(intent, attachmentsRequestCode)
    }

    fun goBack() {
        (activity as? PrenotazioneActivity)?.navigateBackOnce()
    }

    fun setAttachments(attachments: List<AttachmentViewHolder.Attachment>) {
        viewBinding.resultsRecyclerView.let {
            (it.adapter as? AttachmentAdapter)?.setAttachments(attachments)
            // Rebinds the whole list, since setAttachments replaces the full set of rows.
            it.adapter?.notifyDataSetChanged()
            // The divider follows the list: an empty list hides it.
            setAllegatoDividerVisible(attachments.isNotEmpty())
        }
    }

    private fun setAllegatoDividerVisible(visibility: Boolean) {
        viewBinding.prenotazioneSceltaDestinatarioAllegatoDivider.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setAllegatoLabelVisible(visibility: Boolean) {
        viewBinding.prenotazioneSceltaDestinatarioLabelAllega.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun addAttachmentsToCart(attachments: List<Attachment>) {
        carrelloManager.showSlots(attachments)
    }

    fun selectBeneficiario(beneficiario: Aderente) {
        carrelloManager.showSelection(beneficiario)
    }

    fun showDeleteAttachmentPopup(allegatoPosizione: Int) {
        // The title ends with the position, e.g. position 2 gives the title text followed by " 2".
        val s = getString(R.string.prenotazione_riepilogo_destinatario_allega_conferma_cancellazione_title) + " " + allegatoPosizione
        val popupConfig = PopupConfig(
            null, R.string.prenotazione_riepilogo_destinatario_allega_conferma_cancellazione_description, R.drawable.icn_errore, R.string.prenotazione_riepilogo_destinatario_allega_conferma_cancellazione_primary_action, R.string.prenotazione_riepilogo_destinatario_allega_conferma_cancellazione_secondary_action,
            false, s, null, null, null, null, null, null)
        (activity as BaseActivity).showPopUpMessageDialog(popupConfig, fragmentTag!!, "delete attachment popup")
    }

    /**
     * Called by BaseActivity with results from popups opened under fragmentTag, and only while
     * this fragment is started.
     */
    override fun onAction(actionType: BaseActivity.ActionType, identifier: String?, payload: Bundle?) {
        when (actionType) {
            // The primary button confirms removal of the attachment the ViewModel marked for
            // removal.
            BaseActivity.ActionType.PRIMARY_ACTION -> viewModel.removePendingAttachment()
            // The secondary button cancels, clearing the pending position.
            BaseActivity.ActionType.SECONDARY_ACTION -> viewModel.clearPendingRemovePosition()
            else -> { }
        }
    }

    fun showAttachmentPreview(allegato: Attachment, imageView: ImageView) {
        val activity = activity as? AppCompatActivity ?: return
        // Shows the picture at the attachment's URL, anchored to the tapped thumbnail.
        ImagePreviewer.showPreview(activity, imageView, allegato.url)
    }

    fun showNextStepError() {
        val popupConfig = PopupConfig(
            R.string.prenotazione_riepilogo_destinatario_go_to_next_step_popup_error_title, R.string.prenotazione_riepilogo_destinatario_go_to_next_step_popup_error_description, R.drawable.icn_attention_modal, android.R.string.ok, null,
            false, null, null, null, null, null, null, null)
        (activity as? BaseActivity)?.let {
            it.showPopUpMessageDialog(popupConfig, fragmentTag!!, "GO_TO_NEXT_STEP_ERROR_POPUP_IDENTIFIER")
        }
    }

    fun navigatePaymentByOrigin(sorgente: Aderente.Service) {
        val activity = activity as? PrenotazioneActivity
        // Holders of the CORRENTISTA_ISP service go to the ISP payment screen; every other service
        // goes to the non-ISP one.
        if (sorgente == Aderente.Service.CORRENTISTA_ISP) {
            activity?.navigateTo(R.id.action_recipient_choice_to_isp_payment)
        } else {
            activity?.navigateTo(R.id.action_recipient_choice_to_non_isp_payment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picker results and results for other request codes are ignored.
        if (requestCode == attachmentsRequestCode && resultCode == Activity.RESULT_OK) {
            (data?.extras?.get("attachments") as? List<Attachment>)?.let {
                viewModel.addAttachments(it)
            }
        }
    }
}
