/*
 * Runs a two-step stepper (fill in, outcome) that edits the holder's data: step 0 hosts
 * ModificaDatiTitolareFragment, and its showMessage callback moves to step 1 and swaps in an
 * ImpostazioniEsitoFragment. The activity is its own StepperDataSource, so stepNames and
 * stepStates give the step count, states and titles. currentStep is saved and restored, and
 * onCreate rebuilds the stepper and toolbar from it. Back and the home arrow work only on step 0,
 * so the outcome step cannot lead back to the form. Loading state goes to
 * LoadingHost.LoadingHostHelper.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.melvaro.LoadingHost
import it.melvaro.StepperView
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment
import it.melvaro.moonshotdev.databinding.StepperBinding5
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.datititolare.modifica.editor.ModificaDatiTitolareFragment
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class ImpostazioniModificaDatiTitolareActivity: BaseActivity(),
    BindingHost<StepperBinding5>,
    ModificaDatiTitolareFragment.MessageHost,
    StepperDataSource,
    LoadingHost {

    companion object {
        fun createIntent(context: Context) = Intent(context, ImpostazioniModificaDatiTitolareActivity::class.java)
    }

    override lateinit var binding: StepperBinding5

    /**
     * 0 is the form step and 1 the outcome step; it is saved under ARG_CURRENT_STEP_INDEX.
     */
    private var currentStep = 0

    /**
     * Entry i is the title of step i, so its length must match stepStates.
     */
    private var stepNames = arrayOf(R.string.impostazioni_compila, R.string.impostazioni_esito)

    /**
     * Two entries, both UNCOMPLETED; getStepCount returns this size.
     */
    private var stepStates = arrayListOf(*(Array(2) { StepState.UNCOMPLETED }))

    private fun styleStepTitle(index: Int, typeface: Typeface, color: Int) {
        (binding.stepper.getStepContentView(index) as? TextView)?.run {
            setTypeface(typeface, typeface.style)
            setTextColor(ContextCompat.getColor(this@ImpostazioniModificaDatiTitolareActivity, color))
        }
    }

    private fun styleStepsUpTo(index: Int, typeface: Typeface, color: Int) {
        // The range is inclusive: for index 1, steps 0 and 1 are both styled.
        for (i in 0..index) {
            styleStepTitle(i, typeface, color)
        }
    }

    private fun asStepperHost(): ToolbarHost = this

    override fun getStepCount(): Int = stepStates.size

    override fun getStepState(index: Int): StepState = stepStates[index]

    override fun createStepView(container: StepperView, index: Int) =
        super<StepperDataSource>.createStepView(container, index)

    override fun createUncompletedStepView(container: StepperView, index: Int): View =
        layoutInflater.inflate(R.layout.stepper_uncompleted_step, container, false)

    override fun createCurrentStepView(container: StepperView): View =
        layoutInflater.inflate(R.layout.stepper_current_step, container, false)

    override fun createCompletedStepView(container: StepperView, index: Int): View =
        layoutInflater.inflate(R.layout.stepper_completed_step, container, false)

    override fun createTextStepView(container: StepperView, index: Int) = layoutInflater.inflate(
        R.layout.stepper_textview_content,
        container,
        false
    ).also { view ->
        (view as? TextView)?.let {
            // The title is uppercased with the default locale.
            it.text = getString(stepNames[index]).uppercase(Locale.getDefault())
            val typeface: Typeface = it.typeface
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh start has no saved state and begins at step 0.
        currentStep = savedInstanceState?.getInt("ARG_CURRENT_STEP_INDEX") ?: 0
        // Back navigation is only offered on the first step
        val canGoBack = currentStep == 0
        supportActionBar?.run {
            setHomeButtonEnabled(canGoBack)
            setDisplayHomeAsUpEnabled(canGoBack)
            setHomeActionContentDescription(R.string.indietro)
        }

        asStepperHost()
        setSwipeEnabled(true)
        showErrorResource(R.color.appbar_default_green)
        getString(R.string.impostazioni_modifica_dati_titolare_title).let {
            setToolbarTitle(it)
        }

        binding.stepper.stepperViewDataSource = this

        // After recreation the fragment manager restores the current fragment, so replacing it
        // again would throw away the outcome screen and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.impostazioni_modifica_dati_titolare_content_fl, ModificaDatiTitolareFragment())
                commit()
            }
        }
        // For a restored step 1: step 1 is selected without animation, titles 0 and 1 are styled,
        // and step 0 is marked completed.
        binding.stepper.selectStepAt(currentStep,false)
        styleStepsUpTo(currentStep, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)
        if (currentStep > 0) binding.stepper.setStepCompleted(currentStep - 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("ARG_CURRENT_STEP_INDEX", currentStep)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set right after finish so that it applies to this closing
        // activity.
        overridePendingTransition(
            R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun initLayout(bundle: Bundle?) {}

    override fun showMessage(message: String) {
        // currentStep is set first, so a later save and onBackPressed both see the outcome step.
        currentStep = 1
        supportActionBar?.run {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
        // Move to the result step and show the outcome fragment
        binding.stepper.selectStepAt(1, true) {
            styleStepTitle(1, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)
        }
        binding.stepper.setStepCompleted(0)
        supportFragmentManager.beginTransaction().run {
            // The four animations are enter, exit, pop enter and pop exit, in that order.
            setCustomAnimations(
                R.anim.slide_in_left_no_alpha, R.anim.slide_out_left_no_alpha,
                R.anim.slide_in_right_no_alpha, R.anim.slide_out_right_no_alpha
            )
            replace(
                R.id.impostazioni_modifica_dati_titolare_content_fl, ImpostazioniEsitoFragment.Companion.newInstance(
                    message, "INFORMAZIONI_PERSONALI"
                )
            )
            commit()
        }
    }

    override fun isSecurityCheckRequired() = true

    override val layoutId: Int get() = R.layout.impostazioni_modifica_dati_titolare_activity

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup) = super<BindingHost>.inflateBinding(
        inflater,
        container
    )

    /**
     * Each LoadingHost method passes this activity to the matching helper method.
     */
    override fun setContentEnabled(enabled: Boolean) = LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)

    override fun setLoadingEnabledWithAnimation(enabled: Boolean, onImageLoaded: () -> Unit) =
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, onImageLoaded)

    override fun getLoadingState() = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After finish, the item still goes to super, and super's result is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // On step 1 the back press is ignored, and the home arrow is hidden there too.
        if (currentStep == 0) {
            super.onBackPressed()
        }
    }
}
