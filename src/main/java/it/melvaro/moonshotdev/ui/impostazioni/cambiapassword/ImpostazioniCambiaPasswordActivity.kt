/*
 * Runs a two-step password change: a stepper header shows a form step and a result step, and one
 * content container switches from CambiaPasswordFragment to ImpostazioniEsitoFragment. The shared
 * state is currentStep. onCreate restores it from the saved bundle, onNewPassword sets it to 1
 * when the form fragment reports success through PasswordChangeListener, and onSaveInstanceState
 * stores it again. It decides whether the up button shows and whether back is allowed. The
 * activity is its own StepperDataSource, so the stepper asks it for the step count, each step's
 * state and the inflated views, and the loading calls go to the LoadingHost helpers.
 */
package it.melvaro.moonshotdev.ui.impostazioni.cambiapassword

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import it.melvaro.moonshotdev.viewmodel.StateRestorable

import androidx.annotation.ColorRes

import it.melvaro.LoadingHost
import it.melvaro.StepperView
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment
import it.melvaro.moonshotdev.databinding.StepperBinding
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.form.CambiaPasswordFragment
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource

class ImpostazioniCambiaPasswordActivity : BaseActivity(), BindingHost<StepperBinding>, ToolbarHost, LoadingHost, CambiaPasswordViewModel.PasswordChangeListener, StepperDataSource, StateRestorable {

    /**
     * Index of the visible step: 0 for the form, 1 for the result. It is saved under
     * "ARG_CURRENT_STEP_INDEX" so that recreating the activity keeps the result step.
     */
    private var currentStep: Int = 0

    override lateinit var binding: StepperBinding

    /**
     * Titles indexed by step position. createTextStepView reads stepNames[position], so this array
     * needs at least getStepCount entries.
     */
    private val stepNames = arrayOf(
            R.string.impostazioni_compila,
            R.string.impostazioni_esito
    )

    /**
     * Only its size is read here, giving a step count of 2. getStepState does not look at these
     * entries.
     */
    private val stepStates: ArrayList<StepState> = arrayListOf(
            StepState.UNCOMPLETED,
            StepState.UNCOMPLETED
    )

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ImpostazioniCambiaPasswordActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle on first launch gives 0. Recreation while the result step is showing gives
        // 1.
        currentStep = savedInstanceState?.getInt("ARG_CURRENT_STEP_INDEX") ?: 0

        // The up button is enabled only on the form step, which matches onBackPressed only
        // finishing on step 0.
        val isFirstStep = currentStep == 0

        supportActionBar?.apply {
            setHomeButtonEnabled(isFirstStep)
            setDisplayHomeAsUpEnabled(isFirstStep)
            setHomeActionContentDescription(R.string.indietro)
        }

        stepperListener.apply {
            setSwipeEnabled(true)
            showErrorResource(R.color.appbar_default_green)
            setToolbarTitle(getString(R.string.impostazioni_cambia_password_title2), true, true)
        }

        // Makes this activity the source of step count, states and views for the stepper calls
        // that follow.
        binding.stepperView.stepperViewDataSource = this

        // Runs only on first creation, because after recreation the fragment manager restores
        // whichever fragment was showing. Replacing here would put the form back over the result.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.impostazioni_modifica_password_content_fl, CambiaPasswordFragment())
                .commit()
        }

        binding.stepperView.selectStepAt(
                position = currentStep,
                animate = false
        )

        // The range is inclusive: with currentStep 1, both step 0 and step 1 get the typeface and
        // color.
        styleStepsUpTo(
                currentStep,
                Typeface.defaultFromStyle(0),
                R.color.green_intesa_sanpaolo
        )

        // On a restore at step 1, step 0 is marked completed again.
        if (currentStep > 0) binding.stepperView.setStepCompleted(currentStep - 1)
    }

    /**
     * Once the result step shows, back is consumed with no effect. Only step 0 reaches the default
     * behaviour.
     */
    override fun onBackPressed() {
        if (currentStep == 0) {
            super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * The home item finishes the activity, and the call still goes on to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("ARG_CURRENT_STEP_INDEX", currentStep)
    }

    override fun getStepCount(): Int = stepStates.size

    /**
     * Returns UNCOMPLETED for both positions no matter what stepStates holds. Any position other
     * than 0 or 1 throws.
     */
    override fun getStepState(position: Int): StepState {
        return when (position) {
            0 -> {
                StepState.UNCOMPLETED
            }
            1 -> {
                StepState.UNCOMPLETED
            }
            else -> throw RuntimeException("Unknown step position")
        }
    }

    /**
     * Explicitly uses the StepperDataSource interface default.
     */
    override fun createStepView(stepperView: StepperView, position: Int): View =
            super<StepperDataSource>.createStepView(stepperView, position)

    override fun createCurrentStepView(stepperView: StepperView): View =
            layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)

    override fun createCompletedStepView(stepperView: StepperView, position: Int): View =
            layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)

    override fun createUncompletedStepView(stepperView: StepperView, position: Int): View =
            layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)

    /**
     * Upper-cases the localized title. If the inflated root is not a TextView, the view is
     * returned without text.
     */
    override fun createTextStepView(stepperView: StepperView, position: Int): View {
        val view = layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false)
        (view as? TextView)?.text = getString(stepNames[position]).uppercase()
        return view
    }

    /**
     * Called by the form fragment after a successful change. It moves to step 1, hides the up
     * button, animates the stepper to the result step and styles its label once selection
     * finishes, and marks step 0 completed. It then replaces the form with the result fragment
     * using slide animations, passing messaggio on.
     */
    override fun onNewPassword(messaggio: String) {
        currentStep = 1

        supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setHomeActionContentDescription(R.string.indietro)
        }

        binding.stepperView.selectStepAt(
                position = 1,
                animate = true,
                onSelected = {
                    styleStepText(
                            position = 1,
                            typeface = Typeface.defaultFromStyle(0),
                            color = R.color.green_intesa_sanpaolo
                    )
                }
        )

        binding.stepperView.setStepCompleted(0)

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations (
                    R.anim.slide_in_left_no_alpha,
                    R.anim.slide_out_left_no_alpha,
                    R.anim.slide_in_right_no_alpha,
                    R.anim.slide_out_right_no_alpha
            )
            .replace(R.id.impostazioni_modifica_password_content_fl, ImpostazioniEsitoFragment.Companion.newInstance(messaggio, "INFORMAZIONI_PERSONALI"))
            .commit()
    }

    /**
     * Does nothing if the content view at position is not a TextView. color is a resource id,
     * resolved through ContextCompat.
     */
    private fun styleStepText(position: Int, typeface: Typeface, @ColorRes color: Int) {
        binding.stepperView.getStepContentView(position).run {
            if (this is TextView) {
                this.setTypeface(typeface, typeface.style)
                this.setTextColor(androidx.core.content.ContextCompat.getColor(this@ImpostazioniCambiaPasswordActivity, color))
            }
        }
    }

    private fun styleStepsUpTo(stepIndex: Int, typeface: Typeface, @ColorRes color: Int) {
        (0..stepIndex)
                .forEach { position ->
                    styleStepText(position, typeface, color)
                }
    }

    /**
     * This activity typed as ToolbarHost, so the calls in onCreate resolve to its ToolbarHost
     * members.
     */
    private val stepperListener: ToolbarHost get() = this

    /**
     * Explicitly picks BindingHost's default implementation.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): StepperBinding {
        return super<BindingHost>.inflateBinding(inflater, container)
    }

    override val layoutId: Int get() = R.layout.impostazioni_cambia_password_activity

    /**
     * Left empty; setup happens in onCreate.
     */
    override fun initLayout(savedInstanceState: Bundle?) {}

    override fun isSecurityCheckRequired(): Boolean = true

    /**
     * The loading methods forward to LoadingHostHelper with this activity as host. The form
     * fragment toggles loading through setContentEnabled.
     */
    override fun setContentEnabled(enabled: Boolean) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)
    }

    override fun getLoadingState(): Int = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun setLoadingEnabledWithAnimation(enabled: Boolean, callback: (() -> Unit)?) {
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, callback)
    }
}
