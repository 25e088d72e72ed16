/*
 * Hosts a three-step registration flow (fill in, privacy, outcome) with a `StepperView` at the
 * top. It swaps fragments in `R.id.content`. `currentStep` is the single position counter, and it
 * is saved and restored across recreation. `advanceStep` and `stepBack` move the counter and
 * update the stepper's selection, text styling and completion marks. `goToDataStep` adds the
 * privacy fragment to the back stack, so `stepBack` can pop back to the form. `showOutcome`
 * replaces the content without the back stack and hides the Up button.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.melvaro.LoadingHost
import it.melvaro.StepperView
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.StepperBinding3
import it.melvaro.moonshotdev.ui.registrazione.titolare.esito.RegistrazioneEsitoFragment
import it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel.PrivacyInformativaFragment
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class RegistrazioneTitolareActivity : BaseActivity(), BindingHost<StepperBinding3>, ToolbarHost, StepperDataSource, LoadingHost {

    override lateinit var binding: StepperBinding3
    /**
     * Never changed in the code shown, so `getStepState` always reports UNCOMPLETED; completion is
     * shown through `setStepCompleted` calls instead.
     */
    private val stepStates = arrayListOf(
            StepState.UNCOMPLETED,
            StepState.UNCOMPLETED,
            StepState.UNCOMPLETED)
    /**
     * Indexed by step position, so it must keep the same length as `stepStates` (three).
     */
    private val stepNames = arrayOf(
        R.string.impostazioni_compila,
        R.string.impostazioni_riepilogo_privacy_title,
        R.string.impostazioni_esito)
    /**
     * Range 0..2: 0 is the form, 1 is privacy, 2 is the outcome.
     */
    private var currentStep = 0

    override val layoutId: Int get() = R.layout.registrazione_activity


    override fun setLoadingEnabledWithAnimation(enabled: Boolean, onAnimationEnd: (() -> Unit)?) =
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, onAnimationEnd)

    override fun getLoadingState(): Int = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun setContentEnabled(enabled: Boolean) = LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.content, TitolareCompilaFragment())
                    .commit()
        }
        currentStep = savedInstanceState?.getInt("ARG_CURRENT_STEP_INDEX") ?: 0

        binding.stepperView.stepperViewDataSource = this
        // Restores the selection without animation; for example, after a rotation at step 1 it
        // styles steps 0 and 1.
        binding.stepperView.selectStepAt(currentStep, false)
        styleStepsUpTo(currentStep, Typeface.defaultFromStyle(Typeface.NORMAL))
        // Marks the step before the current one as completed, so on a restart at step 1 both steps
        // are styled and step 0 is marked done.
        if (currentStep > 0) binding.stepperView.setStepCompleted(currentStep - 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("ARG_CURRENT_STEP_INDEX", currentStep)
    }

    override fun getStepCount(): Int {
        return stepStates.size;
    }

    override fun getStepState(position: Int): StepState {
        return stepStates[position]
    }

    override fun createUncompletedStepView(stepperView: StepperView, position: Int): View {
        return layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)
    }

    override fun createCompletedStepView(stepperView: StepperView, position: Int): View {
        return layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)
    }

    override fun createCurrentStepView(stepperView: StepperView): View {
        return layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)
    }

    override fun createTextStepView(stepperView: StepperView, position: Int): View {
        val view = layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false)
        (view as? TextView)?.apply {
            // `Locale.ROOT` keeps the upper-casing independent of the device language.
            text = getString(stepNames[position]).uppercase(Locale.ROOT)
        }
        return view
    }

    /**
     * Up at the first step closes the activity; at later steps it goes back one step instead.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (currentStep == 0) {
            finish()
        } else {
            stepBack()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * At steps above 0 the system back press is ignored, so only the toolbar can navigate back.
     */
    override fun onBackPressed() {
        if (currentStep ==0) {
            super.onBackPressed()
        }
    }

    override fun isSecurityCheckRequired(): Boolean = false

    override fun finish() {
        super.finish()
        // Applied after every `finish`, including the one called from `onOptionsItemSelected`.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    fun showOutcome() {
        // Hides Up so the user cannot step back from the outcome.
        supportActionBar?.let {
            it.setHomeButtonEnabled(false)
            it.setDisplayHomeAsUpEnabled(false)
        }
        advanceStep()
        supportFragmentManager.beginTransaction()
                .replace(R.id.content, RegistrazioneEsitoFragment())
                .commit()
    }
    private fun advanceStep() {
        // Pre-increment, so from step 0 it selects 1, styles it once the selection callback runs,
        // then marks 0 completed.
        binding.stepperView.selectStepAt(++currentStep, true) {
            styleStepUpdate(currentStep, Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        binding.stepperView.setStepCompleted(currentStep - 1)
    }

    fun stepBack()
    {
        // Pre-decrement, so from step 1 it selects 0 and marks 1 uncompleted again.
        binding.stepperView.selectStepAt(--currentStep, true) {
            styleStepUpdate(currentStep, Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        binding.stepperView.setStepUncompleted(currentStep + 1)
        // Reverses the back-stack entry added in `goToDataStep`, bringing back the form fragment.
        supportFragmentManager.popBackStack()
    }

    fun goToDataStep() {
        advanceStep()
        // Added to the back stack so `stepBack` can pop it.
        supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.content, PrivacyInformativaFragment())
                .commit()
    }

    private fun styleStepsUpTo(index: Int, typeface: Typeface) {
        // A negative index styles nothing; index 1 styles steps 0 and 1.
        index.takeIf { i -> i >= 0 }?.let { i ->
            for (step in 0..i) {
                styleStepUpdate(step, typeface)
            }
        }
    }

    private fun styleStepUpdate(stepIndex: Int, typeface: Typeface) {
        (binding.stepperView.getStepContentView(stepIndex) as? TextView)?.apply {
            setTypeface(typeface, typeface.style)
            setTextColor(ContextCompat.getColor(this@RegistrazioneTitolareActivity, R.color.green_intesa_sanpaolo))
        }
    }

    companion object IntentBuilder {
        /**
         * Carries no extras; the flow always starts at step 0.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RegistrazioneTitolareActivity::class.java)
        }
    }

}
