/*
 * Hosts the first screen of a two-step personal-information flow: a data fragment and a
 * change-password fragment sit under a StepperView, and this activity supplies the stepper's step
 * count, states and views as its data source. The step index starts at 1 and is kept across
 * recreation through the saved-instance bundle. That index decides whether the up button shows and
 * whether back is allowed. Continue clicks go to the AderenteViewModel, which holds a
 * back-reference to this activity, and the confirm button reaches navigateToEsito through that
 * same reference. Forward navigation slides in from the left, and finish slides out to the right.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import it.melvaro.StepperView
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.databinding.ImpostazioniInformazioniPersonaliAderenteActivityBinding
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordFragment
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.ImpostazioniCambiaPasswordActivity
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.ImpostazioniDatiAderenteFragment
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.AderenteViewModel
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.ImpostazioniModificaDatiTitolareActivity
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class ImpostazioniInformazioniPersonaliAderenteActivity : BaseActivity(),
        BindingHost<ImpostazioniInformazioniPersonaliAderenteActivityBinding>,
        ToolbarHost,
        ImpostazioniDatiAderenteFragment.ContinueListener,
        CambiaPasswordFragment.CambiaPasswordListener,
        StepperDataSource {

    override val layoutId: Int
        get() = R.layout.impostazioni_informazioni_personali_aderente_activity

    /**
     * Always true, so every instance opts into BaseActivity's security check.
     */
    override fun isSecurityCheckRequired(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start there is no bundle, so the index is 1, the second of the two steps (0
        // is compila, 1 is esito).
        currentStepIndex = savedInstanceState?.getInt(ARG_CURRENT_STEP_INDEX) ?: 1

        // The up button shows only on step 1, the same test onBackPressed uses, so up and back
        // agree.
        val displayHome = currentStepIndex == 1
        supportActionBar?.apply {
            setHomeButtonEnabled(displayHome)
            setDisplayHomeAsUpEnabled(displayHome)
            setHomeActionContentDescription(R.string.indietro)
        }

        setSwipeEnabled(true)
        showErrorResource(R.color.appbar_default_green)
        val toolbarTitle = getString(R.string.impostazioni_profilo_informazioni_personali)

        setToolbarTitle(toolbarTitle)

        binding.stepperView.stepperViewDataSource = this

        // Fragments are added only on first creation; after recreation the fragment manager
        // restores them, and replacing them again would discard their restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                // The data fragment gets the layout built by the ViewModel, so initLayout must
                // already have set viewModel.
                this.replace(R.id.impostazioni_dati_aderente_content_fl, ImpostazioniDatiAderenteFragment.FACTORY.newInstance(viewModel.createDatiLayout()))
            }.commit()

            supportFragmentManager.beginTransaction().apply {
                this.replace(R.id.impostazioni_cambia_password_content_fl, CambiaPasswordFragment.FACTORY.create())
            }.commit()
        }

        // Goes through the ViewModel's activity back-reference; if that reference is null the
        // click does nothing.
        binding.confirmButton.setOnClickListener {
            viewModel.activity?.navigateToEsito()
        }

        binding.stepperView.selectStepAt(currentStepIndex, false)
        // Bold every step title up to the current one
        textViewTypeFace = Typeface.create(textViewTypeFace, Typeface.BOLD)
        // textViewTypeFace is lateinit and only createTextStepView assigns it, so the bold copy
        // above derives from the last step title inflated; with index 1 the inclusive range paints
        // steps 0 and 1.
        applyStepTypefaceUpTo(currentStepIndex, textViewTypeFace, R.color.green_intesa_sanpaolo)
        // With the default index 1 this marks step 0; the guard skips it when the index is 0.
        if (currentStepIndex > 0) binding.stepperView.setStepCompleted(currentStepIndex - 1)
    }

    /**
     * Does nothing if the content view is null or not a TextView.
     */
    private fun setStepTypeface(position: Int, typeface: Typeface, @ColorRes colorRes: Int) {
        (binding.stepperView.getStepContentView(position) as? TextView)?.apply {
            this.setTypeface(typeface, typeface.style)
            this.setTextColor(ContextCompat.getColor(this@ImpostazioniInformazioniPersonaliAderenteActivity, colorRes))
        }
    }

    /**
     * Inclusive range: position 1 styles two steps, 0 and 1.
     */
    private fun applyStepTypefaceUpTo(position: Int, typeface: Typeface, @ColorRes colorRes: Int) {
        for (i in 0..position) {
            setStepTypeface(i, typeface, colorRes)
        }
    }

    /**
     * super runs only on step 1; on any other index back is swallowed, hence the lint suppression.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (currentStepIndex == 1) {
            super.onBackPressed()
        }
    }

    /**
     * Up closes through the overridden finish, and the event still falls through to the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_CURRENT_STEP_INDEX, currentStepIndex)
    }

    /**
     * Positions above 1 throw, so the stepper must not ask beyond getStepCount.
     */
    override fun getStepState(atPosition: Int): StepState {
        return when (atPosition) {
            0 -> StepState.COMPLETED
            1 -> StepState.UNCOMPLETED
            else -> throw RuntimeException("Unknown step position")
        }
    }

    override fun createCompletedStepView(stepperView: StepperView, atPosition: Int): View {
        return layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)
    }

    override fun createCurrentStepView(stepperView: StepperView): View {
        return layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)
    }

    override fun createUncompletedStepView(stepperView: StepperView, atPosition: Int): View {
        return layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)
    }

    /**
     * The title is the step's string uppercased in the device locale; each call overwrites
     * textViewTypeFace with this view's typeface for onCreate's bold styling.
     */
    override fun createTextStepView(stepperView: StepperView, atPosition: Int): View {
        val view = layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false)
        (view as? TextView)?.let {
            val stepName = getString(stepNames[atPosition]).uppercase(Locale.getDefault())
            it.text = stepName
            textViewTypeFace = it.typeface
        }
        return view
    }

    /**
     * Two steps; stepNames must have the same length because createTextStepView indexes it by
     * position.
     */
    override fun getStepCount(): Int = stepStateList.size

    override fun onContinueClicked() {
        viewModel.pushAderenteToActivity()
    }

    /**
     * Forward navigations share the slide-left pair, mirrored by the slide-right pair in finish.
     */
    fun navigateToEditPersonalData(dataLayout: Aderente) {
        startActivity(ImpostazioniModificaDatiTitolareActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onChangePasswordClicked() {
        startActivity(ImpostazioniCambiaPasswordActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    /**
     * Passes no aderente id, so createIntent adds no extra.
     */
    fun navigateToEsito() {
        startActivity(ImpostazioniInformazioniPersonaliEsitoActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    companion object {
        private const val ARG_CURRENT_STEP_INDEX = "ARG_CURRENT_STEP_INDEX"
    }

    private val stepperHost: ToolbarHost
        get() = this
    override lateinit var binding: ImpostazioniInformazioniPersonaliAderenteActivityBinding

    /**
     * Applies the slide-right animation to every exit through finish, including the up button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }


    /**
     * onCreate and the click handlers read it, so they need initLayout to have run first.
     */
    lateinit var viewModel: AderenteViewModel
    private lateinit var textViewTypeFace: Typeface
    /**
     * Only onCreate writes it, from the saved bundle.
     */
    private var currentStepIndex: Int = 1

    /**
     * The ViewModel is activity-scoped and outlives configuration changes, so its back-reference
     * is reassigned on each call to point at the current instance before it is injected.
     */
    override fun initLayout(savedInstanceState: Bundle?) {
        appComponent.inject(this)

        viewModel = ViewModelProviders.of(this).get(AderenteViewModel::class.java).apply {
            activity = this@ImpostazioniInformazioniPersonaliAderenteActivity
            appComponent.inject(this)
        }
    }

    /**
     * Titles by step position: 0 compila, 1 esito.
     */
    private val stepNames: Array<Int> = arrayOf(
            R.string.impostazioni_compila,
            R.string.impostazioni_esito)

    private val stepStateList: ArrayList<StepState> = arrayListOf(
            StepState.COMPLETED,
            StepState.UNCOMPLETED)


}
