/*
 * Runs a multi-step subscription flow: a navigation host fragment shows each screen, and a stepper
 * view above it shows progress, with this activity as the stepper's data source. The activity
 * holds the current step index, the label resource ids and one state per step. navigateToStep
 * moves forward and goBack moves back; each updates those fields, then selects the step on the
 * stepper and restyles its labels. updateStepNames switches between four steps and three, and the
 * three fields go into the saved-state bundle and are read back in onCreate before the stepper is
 * bound.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione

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
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions

import it.melvaro.LoadingHost
import it.melvaro.StepperView
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.StepperBinding
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.interfaces.Navigator
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource

import java.util.Locale

class SottoscrizioneActivity : BaseActivity(), ToolbarHost, LoadingHost,
    StepperDataSource, Navigator, BindingHost<StepperBinding>, StateRestorable {

    companion object {
        /**
         * Bundle keys used by onSaveInstanceState and read back by onCreate.
         */
        private const val CURRENT_STEP_KEY = "CURRENT_STEP_KEY"
        private const val STEP_NAMES_KEY = "STEP_NAMES_KEY"
        private const val STEP_STATES_KEY = "STEP_STATES_KEY"

        /**
         * Builds an explicit intent for this activity; no extras are added.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SottoscrizioneActivity::class.java)
        }
    }

    override lateinit var binding: StepperBinding
    /**
     * Zero-based index of the active step; it indexes both stepStateList and stepNames, so it must
     * stay below getStepCount.
     */
    private var currentStep: Int = 0
    override fun isSecurityCheckRequired(): Boolean = false
    /**
     * String resource ids, one per step, read by createTextStepView; the default is the four-step
     * layout that includes payment.
     */
    private var stepNames: Array<Int> = arrayOf(
        R.string.sottoscrizione_compila,
        R.string.sottoscrizione_pagamento,
        R.string.sottoscrizione_riepilogo,
        R.string.sottoscrizione_esito
    )
    /**
     * One state per step; its size is the step count reported to the stepper, so it must match the
     * length of stepNames.
     */
    private var stepStateList: ArrayList<StepState> = arrayListOf(
        StepState.UNCOMPLETED,
        StepState.UNCOMPLETED,
        StepState.UNCOMPLETED,
        StepState.UNCOMPLETED
    )

    override fun initLayout(savedInstanceState: Bundle?) {
        appComponent.inject(this)
    }

    /**
     * Fetches the content view the stepper holds at this index and, only when it is a TextView,
     * applies the typeface and the resolved color; any other view is left as it is.
     */
    private fun styleStepLabel(index: Int, typeface: Typeface, color: Int) {
        val contentView = binding.stepperView.getStepContentView(index)

        if (contentView is TextView) {
            contentView.setTypeface(typeface, typeface.style)
            contentView.setTextColor(ContextCompat.getColor(this@SottoscrizioneActivity, color))
        }

    }

    /**
     * Esegue styleStepLabel su tutte le viste dello stepper fino allo step passato in toIndex
     */
    private fun styleStepLabelsUpTo(toIndex: Int, typeface: Typeface, color: Int) =
        (0..toIndex step 1).forEach { getIndex ->
            styleStepLabel(getIndex, typeface, color)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        asToolbarHost().apply {
            showErrorResource(R.color.appbar_default_green)
            setToolbarTitle(getString(R.string.sottoscrizione_titolo))
        }


        // States are stored as booleans, so COMPLETED comes back as COMPLETED and any other state
        // comes back as UNCOMPLETED; a missing key keeps the default value.
        if (savedInstanceState != null) {
            currentStep = savedInstanceState.getInt(CURRENT_STEP_KEY, currentStep)
            savedInstanceState.getIntArray(STEP_NAMES_KEY)?.let { stepNames = it.toTypedArray() }
            savedInstanceState.getBooleanArray(STEP_STATES_KEY)?.let { states ->
                stepStateList = ArrayList(states.map { if (it) StepState.COMPLETED else StepState.UNCOMPLETED })
            }
        }

        // The data source is bound before styling and selection, so the labels and the selected
        // step below come from the restored fields.
        binding.stepperView.stepperViewDataSource = this
        // Highlights every label from the first through the current one; with currentStep 2,
        // labels 0, 1 and 2 are styled.
        styleStepLabelsUpTo(currentStep, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)
        binding.stepperView.selectStepAt(currentStep)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_STEP_KEY, currentStep)
        outState.putIntArray(STEP_NAMES_KEY, stepNames.toIntArray())
        outState.putBooleanArray(STEP_STATES_KEY, stepStateList.map { it == StepState.COMPLETED }.toBooleanArray())
    }

    override fun setLoadingEnabledWithAnimation(enabled: Boolean, onAnimationEnd: (() -> Unit)?) {
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, onAnimationEnd)
    }

    /**
     * The count comes from the state list, not from stepNames.
     */
    override fun getStepCount(): Int {
        return stepStateList.size
    }

    override fun getLoadingState(): Int {
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this)
    }

    override fun getStepState(atPosition: Int): StepState {
        return stepStateList[atPosition]
    }

    override fun createUncompletedStepView(stepperView: StepperView, position: Int): View {
        return layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)
    }

    /**
     * The super<StepperDataSource> qualifier selects the interface's own implementation.
     */
    override fun createStepView(stepperView: StepperView, position: Int): View =
        super<StepperDataSource>.createStepView(stepperView, position)

    override fun finish() {
        super.finish()
        // Sets the exit transition to slide right, the same animation used when a step is popped.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun setContentEnabled(enabled: Boolean) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)
    }

    private fun asToolbarHost(): ToolbarHost = this

    /**
     * Returns null when no NavHostFragment is attached at nav_sottoscrizione; goBack then treats
     * the pop as done, and navigateToStep navigates nowhere.
     */
    private fun findNavController(): NavController? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_sottoscrizione) as? NavHostFragment
        return navHostFragment?.navController
    }

    override val layoutId: Int get() = R.layout.sottoscrizione_activity

    /**
     * Replaces both lists, resets every state to UNCOMPLETED and keeps currentStep. The reload
     * makes the stepper read the new count and names. With currentStep 1 and no payment step,
     * label 1 becomes the summary step instead of payment.
     */
    fun updateStepNames(hasPaymentStep: Boolean) {
        if (hasPaymentStep) {
            stepNames = arrayOf(
                R.string.sottoscrizione_compila,
                R.string.sottoscrizione_pagamento,
                R.string.sottoscrizione_riepilogo,
                R.string.sottoscrizione_esito
            )
            stepStateList = arrayListOf(
                StepState.UNCOMPLETED,
                StepState.UNCOMPLETED,
                StepState.UNCOMPLETED,
                StepState.UNCOMPLETED
            )
        } else {
            stepNames = arrayOf(
                R.string.sottoscrizione_compila,
                R.string.sottoscrizione_riepilogo,
                R.string.sottoscrizione_esito
            )
            stepStateList = arrayListOf(
                StepState.UNCOMPLETED,
                StepState.UNCOMPLETED,
                StepState.UNCOMPLETED
            )
        }
        binding.stepperView.reloadFromDataSource()
        styleStepLabelsUpTo(currentStep, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)
        binding.stepperView.selectStepAt(currentStep, false)
    }

    /**
     * Sets the step name from stepNames at this position, uppercased in the default locale, when
     * the inflated root is a TextView.
     */
    override fun createTextStepView(stepperView: StepperView, atPosition: Int): View {
        val view =
            layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false)

        if (view is TextView) {
            val textView = view
            val stepName = getString(stepNames[atPosition]).uppercase(Locale.getDefault())
            textView.text = stepName
        }
        return view
    }

    override fun onBackPressed() {
        goBack()
    }

    /**
     * Every options item, not only the home arrow, goes through goBack; the superclass result is
     * still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        goBack()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pops the navigation back stack and finishes the activity only when popBackStack returns
     * false; a null controller counts as popped. The stepper update below runs in both cases.
     */
    override fun goBack() {
        val hasPoppedBackStack = findNavController()?.popBackStack() ?: true

        if (!hasPoppedBackStack) {
            finish()
        }


        // The index drops by one but never below zero. The second loop starts at the new index and
        // overrides the first one there: going back from step 2 gives index 1, with state 0
        // COMPLETED and states 1 to 3 UNCOMPLETED.
        currentStep = if (currentStep > 0) currentStep - 1 else 0
        (0..currentStep step 1).forEach { getIndex ->
            stepStateList[getIndex] = StepState.COMPLETED
        }
        (currentStep..stepStateList.size - 1 step 1).forEach { getIndex ->
            stepStateList[getIndex] = StepState.UNCOMPLETED
        }
        binding.stepperView.selectStepAt(currentStep)
        // The step just left, at currentStep + 1, gets the inactive text color and is marked
        // uncompleted on the stepper.
        styleStepLabel(currentStep + 1, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.reservation_stepper_text_color)
        binding.stepperView.setStepUncompleted(currentStep + 1)
    }

    override fun navigateToStep(destinationId: Int, args: Bundle?, isNavigationForward: Boolean?) {
        // Forward screens slide in from the left, and popped screens slide back to the right.
        val navOptions = navOptions {
            anim {
                enter = R.anim.slide_in_left
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_right
                popExit = R.anim.slide_out_right
            }
        }

        // Only an explicit true changes the stepper; null or false navigates without touching step
        // state. Moving from step 0 to 1 marks states 0 and 1 COMPLETED, highlights labels 0 and 1
        // and marks step 0 completed on the stepper.
        if (isNavigationForward == true) {
            currentStep++
            (0..currentStep step 1).forEach { getIndex ->
                stepStateList[getIndex] = StepState.COMPLETED
            }
            binding.stepperView.selectStepAt(currentStep)
            styleStepLabelsUpTo(currentStep, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)
            binding.stepperView.setStepCompleted(currentStep - 1)
        }

        val navController = findNavController()
        navController?.navigate(destinationId, args, navOptions)
    }

    override fun createCurrentStepView(stepperView: StepperView): View {
        return layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)
    }

    override fun createCompletedStepView(stepperView: StepperView, position: Int): View {
        return layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)
    }
}
