/*
 * Hosts a multi-step booking flow. It builds a presenter from the launching intent, attaches
 * itself as that presenter's view, and renders the presenter's data into a cart panel and a step
 * indicator. Screens change through a NavController in nav_host_fragment. The navigating flag
 * blocks further requests until a stepper animation callback clears it. onCreate reads viewModel
 * and binding right after super.onCreate, so both lateinit fields must already be set by then. The
 * companion builds the intents whose extras initLayout and onCreate read back.
 */
package it.melvaro.moonshotdev.ui.prenotazione

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.Navigation
import it.melvaro.LoadingHost
import it.melvaro.StepperView
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory
import it.melvaro.moonshotdev.viewmodel2.getPrenotazioneViewModel
import it.melvaro.moonshotdev.databinding.PrenotazioneCarrelloBinding
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.model.appentity.CreditCard
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.model.appentity.Tariffa
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity
import it.melvaro.moonshotdev.ui.widgets.carrello.PrenotazioneCarrello
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperCallbacks
import it.melvaro.stepper.StepperDataSource
import java.util.Date
import java.util.Locale

class PrenotazioneActivity : BaseActivity(),
    LoadingHost,
    BookingWizardView,
    BindingHost<PrenotazioneCarrelloBinding>,
    StateRestorable,
    StepperCallbacks,
    StepperDataSource,
    PrenotazioneCarrello.CartListener,
    MenuLauncher.MenuDelegate {

    /**
     * Presenter for the whole flow; assigned in initLayout and released in onDestroy by passing
     * null to attachView.
     */
    lateinit var viewModel: BookingFlowPresenter

    override lateinit var binding: PrenotazioneCarrelloBinding

    /**
     * Base typeface taken from the last step label inflated by createTextStepView; the styling
     * methods derive NORMAL-style copies from it.
     */
    private lateinit var textViewTypeFace: Typeface

    /**
     * Looked up on every access rather than cached, so each use resolves the controller of the nav
     * host currently in the layout.
     */
    private val navController: NavController
        get() = Navigation.findNavController(this,
            R.id.nav_host_fragment
        )

    /**
     * Set by navigateTo and navigateBackOnce, and cleared only inside the selectStepAt completion
     * callbacks of showProgress and showMessage. A second request made before that animation ends
     * is ignored.
     */
    private var navigating: Boolean = false

    var selectedDate: Date? = null

    private fun navigateBack() {
        with(navController) {
            // On the graph's start destination there is nothing to pop, so the activity finishes.
            // Anywhere else the fragment is popped and the presenter's selection is cleared.
            if (graph.startDestination == currentDestination?.id) {
                finish()
            } else {
                popBackStack()
                viewModel.clearSelection()
            }
        }
    }

    override fun onBackPressed() {
        // Back on a collapsed cart panel only toggles the panel; back moves through the flow only
        // when the panel is already expanded.
        if (!binding.prenotazioneCarrello.isPanelExpanded()) {
            binding.prenotazioneCarrello.toggle()
        } else {
            navigateBack()
        }
    }

    fun navigateTo(actionId: Int) {
        if (!navigating) {
            navigating = true
            navController.navigate(actionId)
            viewModel.goToPreviousStep()
        }
    }

    fun navigateBackOnce() {
        if (!navigating) {
            navigating = true
            navigateBack()
        }
    }

    /**
     * All three keys must be present for the repeat-booking path, while MEDICO_ARGS stays
     * optional. createIntent writes all three and createStrutturaIntent writes none, so intents
     * from the latter skip setupBooking.
     */
    private fun hasPrenotazioneArgs(extras: Bundle): Boolean =
        extras.run {
            containsKey("ADERENTE_ARGS") &&
                containsKey("PRESTAZIONI_CON_TARIFFE_ARGS") &&
                containsKey("PRESTAZIONI_IDS_CON_MEDICO_ARGS")
        }

    override fun initLayout(savedInstanceState: Bundle?) {
        val viewModelFactory = ViewModelFactory(viewModelProvider)
        viewModel = viewModelFactory.getPrenotazioneViewModel(this, intent.extras)
        viewModel.attachView(this)

        // The cast throws ClassCastException if the factory returns a presenter that is not a
        // BookingStepPresenter.
        appComponent.inject(viewModel as BookingStepPresenter)

        // Only a fresh start refreshes slots and reads the repeat-booking extras; when a saved
        // state exists these calls are skipped.
        if (savedInstanceState == null) {
            viewModel.refreshSlots()

            intent.extras?.let { extras ->
                if (hasPrenotazioneArgs(extras)) {
                    // Once the keys are known to be present, a value of the wrong type is fatal
                    // and throws RuntimeException instead of starting a booking with missing data.
                    val aderente = extras.get("ADERENTE_ARGS") as? Aderente
                        ?: throw RuntimeException("Unable to parse aderente from prenotazione to repeat!")
                    // Generic types are erased at runtime, so this cast only verifies that the
                    // value is a List; the element types are not checked here.
                    val prestazioniConTariffe =
                        extras.get("PRESTAZIONI_CON_TARIFFE_ARGS") as? List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>>
                            ?: throw RuntimeException("Unable to parse prestazioni in PrenotazioneViewModelFactory")
                    val prestazioniIdsConMedico =
                        extras.get("PRESTAZIONI_IDS_CON_MEDICO_ARGS") as? List<String>
                            ?: throw RuntimeException("Unable to parse prestazioniIdsConMedico in PrenotazioneViewModelFactory")
                    // The doctor is optional: a missing or mismatched value becomes null and is
                    // passed on as such.
                    val medico = extras.get("MEDICO_ARGS") as? Doctor

                    viewModel.setupBooking(
                        aderente,
                        prestazioniIdsConMedico,
                        medico,
                        prestazioniConTariffe
                    )
                }
            }

            // Runs on every fresh start, whether or not repeat-booking extras were found.
            viewModel.onPrepare()
        }
    }

    private fun setupStepper() {
        with(binding.prenotazioneStepperview) {
            selectStepAt(viewModel.minStep, animate = false)
            // textViewTypeFace is assigned in createTextStepView, so this only works if the stepper
            // has built its content views before setupStepper runs; otherwise the lateinit access
            // throws.
            textViewTypeFace = Typeface.create(textViewTypeFace, Typeface.NORMAL)
            styleStepTitles(
                lastPosition = viewModel.minStep,
                typeface = textViewTypeFace,
                color = viewModel.stepCount
            )
        }
    }

    /**
     * Does nothing when the content view at position is not a TextView. Passing typeface.style
     * keeps the style already encoded in the typeface.
     */
    private fun styleStepTitle(position: Int, typeface: Typeface, @ColorRes color: Int) {
        (binding.prenotazioneStepperview.getStepContentView(position) as? TextView)?.run {
            setTypeface(typeface, typeface.style)
            setTextColor(ContextCompat.getColor(this@PrenotazioneActivity, color))
        }
    }

    /**
     * Styles positions 0 through lastPosition inclusive, so a lastPosition of 2 styles three
     * titles; a negative value styles none.
     */
    private fun styleStepTitles(lastPosition: Int, typeface: Typeface, @ColorRes color: Int) {
        if (lastPosition >= 0) {
            for (i in 0..lastPosition) {
                styleStepTitle(i, typeface, color)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            prenotazioneStepperview.stepperViewDataSource = this@PrenotazioneActivity
            prenotazioneCarrello.listener = this@PrenotazioneActivity
            setToolbarTitle(getString(viewModel.stepIndex))
            setProgressVisible(true)
            // Raises the progress container above its siblings so the loading overlay draws on top
            // of the content.
            layoutBinding.progressContainer.bringToFront()
        }

        setupStepper()
        bindViewModelState()

        // A popup extra of any type other than PopupConfig is dropped by the safe cast. A valid
        // one is posted through runOnMainThread rather than shown inline.
        intent?.extras?.let { extras ->
            extras.get("POPUP_MESSAGE_LAYOUT_ARGS")?.let { prestazioneErrorePopupCodiceFiscale ->
                prestazioneErrorePopupCodiceFiscale as? PopupConfig
            }?.let { popupMessageLayout ->

                BackgroundExecutor.runOnMainThread {
                    showStartupPopup(popupMessageLayout)
                }
            }
        }

        // Sets the accessibility description for the presenter's current step before submit runs.
        showStep(viewModel.step)
        viewModel.submit()
    }

    override fun getStepCount(): Int = viewModel.paymentIndex

    override fun createCurrentStepView(stepperView: StepperView): View {
        return layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)
    }

    override fun createCompletedStepView(stepperView: StepperView, index: Int): View {
        return layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)
    }

    override fun createUncompletedStepView(stepperView: StepperView, index: Int): View {
        return layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)
    }

    /**
     * Each label shows its resolved string resource uppercased in the default locale. The typeface
     * field is overwritten on every call, so it ends up holding the typeface of the last label
     * inflated.
     */
    override fun createTextStepView(stepperView: StepperView, atPosition: Int): View {
        return layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false).also { view ->
            (view as? TextView)?.run {
                text = getString(viewModel.resolveStep(atPosition)).uppercase(Locale.getDefault())
                textViewTypeFace = typeface
            }
        }
    }

    /**
     * Detaching the view stops the presenter from calling back into this activity after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.attachView(null)
    }

    override fun getStepState(index: Int): StepState = viewModel.getCalendar(index)

    override fun onConfirm2() {
        viewModel.goToNextStep()
    }

    override fun showStructure(struttura: Struttura) {
        with(binding) {
            prenotazioneCarrello.setStruttura(struttura)
        }
    }

    override fun showAvailabilityStep(value: AvailabilityList?) {
        with(binding) {
            prenotazioneCarrello.setDisponibilita(value)
        }
    }

    override fun showSelection(value: Aderente?) {
        with(binding) {
            prenotazioneCarrello.setBeneficiario(value)
        }
    }

    override fun showTargets(value: List<Prestazione>?) {
        with(binding) {
            prenotazioneCarrello.setPrestazioni(value)
        }
    }

    override fun showSlots(value: List<Attachment>?) {
        with(binding) {
            prenotazioneCarrello.setAllegati(value)
        }
    }

    override fun showSummary() {
        binding.prenotazioneCarrello.hideDetails()
    }

    override fun showPaymentCard(cartaDiCredito: CreditCard) {
        with(binding) {
            prenotazioneCarrello.setPagamentoCartaDiCredito(cartaDiCredito)
        }
    }

    /**
     * Forward move: the previous step is marked completed immediately, with no wait for the
     * animation; for stepIndex 0 that index is -1. The new label is restyled and navigating is
     * cleared only when the animation finishes.
     */
    override fun showProgress(stepIndex: Int) {
        with(binding) {
            this@PrenotazioneActivity.binding.prenotazioneStepperview.selectStepAt(stepIndex, animate = true) {
                val typeface = Typeface.create(textViewTypeFace, Typeface.NORMAL)
                styleStepTitle(stepIndex, typeface, viewModel.stepCount)
                navigating = false
            }
            this@PrenotazioneActivity.binding.prenotazioneStepperview.setStepCompleted(stepIndex - 1)
        }
    }

    /**
     * Backward move: the label after stepIndex is restyled first. For example, stepIndex 1
     * restyles label 2, and once the animation ends step 1 is marked uncompleted and navigating is
     * cleared.
     */
    override fun showMessage(stepIndex: Int) {
        val last = stepIndex + 1

        val typeface = Typeface.create(textViewTypeFace, Typeface.NORMAL)
        styleStepTitle(last, typeface, viewModel.maxStep)

        binding.prenotazioneStepperview.selectStepAt(stepIndex, animate = true) {
            binding.prenotazioneStepperview.setStepUncompleted(stepIndex)
            navigating = false
        }
    }

    override fun showConfirmation() {
        binding.prenotazioneCarrello.showDetails()
    }

    // Describes the current step for accessibility services
    override fun showStep(step: BookingState.BookingStep) {
        // The when is used as an expression, so every BookingStep needs a branch; both payment
        // variants share one description.
        val descriptionResId = when (step) {
            BookingState.BookingStep.RIEPILOGO_PRESTAZIONE -> R.string.prenotazione_prestazioni_stepper_view
            BookingState.BookingStep.DISPONIBILITA -> R.string.prenotazione_disponibilita_stepper_view
            BookingState.BookingStep.SCELTA_DESTINATARIO -> R.string.prenotazione_beneficiario_stepper_view
            BookingState.BookingStep.PAGAMENTO_ISP,
            BookingState.BookingStep.PAGAMENTO_NON_ISP -> R.string.prenotazione_pagamento_stepper_view
        }
        binding.prenotazioneStepperview.contentDescription = getString(descriptionResId)
    }

    override fun showPayment(fromPrenotazione: Boolean, struttura: Struttura) {
        startActivity(
            StrutturaDetailActivity.createIntent(
                this,
                fromPrenotazione,
                struttura, null
            )
        )
    }

    override val layoutId: Int
        get() = R.layout.prenotazione_activity

    /**
     * The spacer and the cart are toggled together, so a hidden cart leaves no reserved gap.
     */
    override fun setVisible(value: Boolean) {
        binding.prenotazioneCarrelloSpace.isVisible = value
        binding.prenotazioneCarrello.isVisible = value
    }

    /**
     * The security check applies only when the presenter reports the booking as complete.
     */
    override fun isSecurityCheckRequired(): Boolean = viewModel.isComplete

    override fun onMenuRequested() {
        MenuLauncher.MenuDelegate.MenuDelegateHelper.startRapidMenu(this)
    }

    override fun setLoadingEnabledWithAnimation(isEnabled: Boolean, afterAnimation: Function0<Unit>?) =
        LoadingHost.LoadingHostHelper.animateLoading(this, isEnabled, afterAnimation)

    override fun getLoadingState() = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun setContentEnabled(isEnabled: Boolean) = LoadingHost.LoadingHostHelper.setTouchBlocked(this, isEnabled)

    companion object IntentFactory {

        // The lists are copied into ArrayList because ArrayList is Serializable, which selects the
        // Serializable putExtra overload. Casting Struttura to Parcelable selects the Parcelable
        // overload. Null doctor and popup values are simply not written.
        fun createIntent(
            context: Context,
            aderente: Aderente,
            struttura: Struttura,
            prestazioniConTariffe: List<Pair<Prestazione, List<Pair<Doctor, Tariffa>>>>,
            prestazioniIdsConMedico: List<String>,
            medico: Doctor?,
            popupMessageLayout: PopupConfig?
        ) = Intent(context, PrenotazioneActivity::class.java).apply {

            putExtra("ADERENTE_ARGS", aderente)
            putExtra("STRUTTURA_ARGS", struttura as Parcelable)
            putExtra("PRESTAZIONI_CON_TARIFFE_ARGS", ArrayList(prestazioniConTariffe))
            putExtra("PRESTAZIONI_IDS_CON_MEDICO_ARGS", ArrayList(prestazioniIdsConMedico))

            medico?.let { putExtra("MEDICO_ARGS", it) }
            popupMessageLayout?.let { putExtra("POPUP_MESSAGE_LAYOUT_ARGS", it) }
        }

        // Carries only the structure plus an optional booking and search name, none of the
        // repeat-booking keys that initLayout checks.
        fun createStrutturaIntent(
            context: Context,
            struttura: Struttura,
            prenotazione: Prenotazione?,
            nomePrestazioneCercata: String? = null
        ) = Intent(
            context,
            PrenotazioneActivity::class.java
        ).apply {
            putExtra("STRUTTURA_ARGS", struttura as Parcelable)
            prenotazione?.let { putExtra("PRENOTAZIONE_ARGS", it) }
            nomePrestazioneCercata?.let { putExtra("NOME_PRESTAZIONE_CERCATA_ARGS", it) }
        }
    }

    private fun showStartupPopup(popupMessageLayout: PopupConfig) {
        val tag = PrenotazioneActivity::class.java.simpleName
        showPopUpMessageDialog(popupMessageLayout, tag, "PopupAtStartupIdentifier")
    }

    /**
     * Pushes the presenter's current values into the cart in one pass, so the panel is rebuilt
     * after creation or recreation. A credit-card payment is shown only when a card is stored.
     * CONTO collapses the details through showSummary, and any other method leaves the cart
     * unchanged.
     */
    private fun bindViewModelState() {
        showStructure(viewModel.structure)
        showAvailabilityStep(viewModel.availabilityStep)
        showSelection(viewModel.selection)
        showSlots(viewModel.slots)
        showTargets(viewModel.targets)

        viewModel.state.paymentMethod?.let { metodoPagamento ->
            when (metodoPagamento) {
                Prenotazione.MetodoPagamento.CARTA_DI_CREDITO -> viewModel.state.creditCard?.let { showPaymentCard(it) }
                Prenotazione.MetodoPagamento.CONTO -> showSummary()
                else -> Unit
            }
        }
    }
}
