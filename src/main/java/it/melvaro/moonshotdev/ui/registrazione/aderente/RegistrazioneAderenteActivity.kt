/*
 * Runs a four-step registration wizard for an Aderente, pairing a StepperView header with one
 * fragment per step in R.id.content. currentStep and stepStates are the shared state: the stepper
 * reads them through the StepperDataSource methods. The AderenteCallback methods advance them and
 * push the next fragment on the back stack, and onBackPressed rewinds them while popping that
 * stack. Both values are saved to the Bundle and restored in onCreate, while the FragmentManager
 * brings back the fragments.
 */
package it.melvaro.moonshotdev.ui.registrazione.aderente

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
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.ui.registrazione.aderente.configurazione.PrivacyInformativaFragment
import it.melvaro.moonshotdev.ui.registrazione.aderente.esito.RegistrazioneAderenteEsitoFragment
import it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RegistrazioneAderenteRiepilogoFragment
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperCallbacks
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class RegistrazioneAderenteActivity : BaseActivity(), BindingHost<StepperBinding3>, ToolbarHost, LoadingHost, StepperCallbacks, StepperDataSource, AderenteCallback {

    override lateinit var binding: StepperBinding3

    override val layoutId: Int get() = R.layout.registrazione_activity

    override fun isSecurityCheckRequired(): Boolean {
        return false
    }


    /**
     * Loading animation, loading visibility and content enabling are all delegated to
     * LoadingHostHelper with this activity as host.
     */
    override fun setLoadingEnabledWithAnimation(enabled: Boolean, onAnimationEnd: (() -> Unit)?) =
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, onAnimationEnd)

    override fun getLoadingState(): Int = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun setContentEnabled(enabled: Boolean) = LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)

    /**
     * Index of the active step, from 0 (form) to 3 (outcome). Each forward callback adds one, and
     * each handled back press subtracts one.
     */
    private var currentStep = 0
    /**
     * Labels by step position. The length must match stepStates, because getStepCount reads
     * stepStates while createTextStepView indexes this array.
     */
    private val stepNames = arrayOf(R.string.impostazioni_compila, R.string.impostazioni_riepilogo_privacy_title, R.string.impostazioni_riepilogo, R.string.impostazioni_esito)
    private var stepStates: ArrayList<StepState> = arrayListOf(StepState.UNCOMPLETED,StepState.UNCOMPLETED,StepState.UNCOMPLETED,StepState.UNCOMPLETED)

    companion object {
        private const val ADERENTE_ARGS = "ADERENTE_ARGS"
        private const val CURRENT_STEP_KEY = "CURRENT_STEP_KEY"
        private const val STEP_STATES_KEY = "STEP_STATES_KEY"

        fun createIntent(context: Context, aderente: Aderente?): Intent {
            val intent = Intent(context, RegistrazioneAderenteActivity::class.java)
            intent.putExtra(ADERENTE_ARGS, aderente)
            return intent
        }
    }

    override fun getStepCount(): Int = stepStates.size

    override fun getStepState(stepPosition: Int): StepState {
        return stepStates[stepPosition]
    }

    override fun createTextStepView(stepperView: StepperView, stepPosition: Int): View {
        val textView2 = layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false)

        if(textView2 is TextView) {
            // The label is upper-cased with the default locale.
            textView2.text = getString(stepNames[stepPosition]).uppercase(Locale.getDefault())
        }

        return textView2
    }

    override fun createCompletedStepView(stepperView: StepperView, stepPosition: Int): View {
        return layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)
    }

    override fun createCurrentStepView(stepperView: StepperView): View {
        return layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)
    }

    override fun createUncompletedStepView(stepperView: StepperView, stepPosition: Int): View {
        return layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)
    }

    private fun applyTypefaceUpTo(position: Int, typeface: Typeface, color: Int) {
        // The range is inclusive: for position 2 it styles steps 0, 1 and 2, which keeps earlier
        // steps green as the wizard advances.
        for (i in 0..position) {
            setStepTypeface(i, typeface, color)
        }
    }

    private fun setStepTypeface(index: Int, typeface: Typeface, color: Int) {
        val stepContentView = binding.stepperView.getStepContentView(index)
        // Content views that are not TextViews are skipped without any change.
        if (stepContentView is TextView) {
            stepContentView.setTypeface(typeface,typeface.style)
            stepContentView.setTextColor(ContextCompat.getColor(this, color))
        }
    }

    override fun onBackPressed() {
        // While the outcome fragment is shown, back does nothing, so that step cannot be rewound.
        if(supportFragmentManager.findFragmentById(R.id.content) is RegistrazioneAderenteEsitoFragment){
            return
        }else{
            // ritorno indietro di uno step o terminare l'activity
            if(currentStep == 0) {
                // The first fragment is committed in onCreate without addToBackStack. At step 0
                // the default handling therefore runs and closes the activity.
                super.onBackPressed()
            }else{
                // Only the step being left is reset. The previous step keeps the COMPLETED state
                // set when it was passed, so going from step 1 back to 0 leaves stepStates[0]
                // COMPLETED.
                stepStates[currentStep] = StepState.UNCOMPLETED

                val typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)

                setStepTypeface(
                    currentStep,
                    typeface,
                    R.color.reservation_stepper_text_color
                )

                binding.stepperView.setStepUncompleted(currentStep)

                currentStep--
                binding.stepperView.selectStepAt(currentStep)
                // Each forward callback added exactly one back-stack entry, so one pop restores
                // the previous step's fragment in step with the decrement.
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeActionContentDescription(R.string.indietro)
        }

        if (savedInstanceState != null) {
            // Restores the step after recreation, and a missing key keeps the current value.
            currentStep = savedInstanceState.getInt(CURRENT_STEP_KEY, currentStep)
            // Each saved true becomes COMPLETED and each false UNCOMPLETED. The array is written
            // by index into the four-entry list, so it must not be longer than that.
            savedInstanceState.getBooleanArray(STEP_STATES_KEY)?.forEachIndexed { i, completed ->
                stepStates[i] = if (completed) StepState.COMPLETED else StepState.UNCOMPLETED
            }
        }

        binding.stepperView.stepperViewDataSource = this
        binding.stepperView.selectStepAt(currentStep, false)
        // settare il primo step attivo e colorato di verde
        val typeface =
            Typeface.defaultFromStyle(Typeface.NORMAL)

        applyTypefaceUpTo(
            currentStep,
            typeface,
                R.color.green_intesa_sanpaolo
        )

        // The extra must hold a non-null Aderente. The non-null cast throws if createIntent was
        // given null.
        val aderente = intent.getSerializableExtra(ADERENTE_ARGS) as Aderente

        // On recreation the FragmentManager restores the shown fragment and its back stack, and
        // replacing here would reset the wizard to the form.
        if (savedInstanceState == null) {

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                    R.id.content,
                    AderenteFormFragment.newInstance(aderente)
            )
            transaction.commit()

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_STEP_KEY, currentStep)
        // Saved as booleans with true meaning COMPLETED. For example, after the form the list
        // [COMPLETED, COMPLETED, UNCOMPLETED, UNCOMPLETED] is saved as [true, true, false, false].
        outState.putBooleanArray(STEP_STATES_KEY, stepStates.map { it == StepState.COMPLETED }.toBooleanArray())
    }

    override fun onAderenteAdded(aderente: Aderente) {
        // Moves from the form (0) to privacy (1): states 0 and 1 become COMPLETED, labels 0 and 1
        // turn green, and step 0 is drawn as completed.
        currentStep ++
        for(i in 0..currentStep){
            stepStates[i] = StepState.COMPLETED
        }

        binding.stepperView.selectStepAt(currentStep)

        // colorare di verde lo step corrente
        val typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        applyTypefaceUpTo(currentStep, typeface, R.color.green_intesa_sanpaolo)
        binding.stepperView.setStepCompleted(currentStep - 1)


        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_in_left_no_alpha,
                R.anim.slide_out_left_no_alpha,
                R.anim.slide_in_right_no_alpha,
                R.anim.slide_out_right_no_alpha
        )
        transaction.replace(
                R.id.content,
                PrivacyInformativaFragment.newInstance(aderente)
        )
        // This entry is what onBackPressed pops to return to the form.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onAderenteSaved(aderente: Aderente) {
        // Follows the same pattern as onAderenteAdded, moving from privacy (1) to the summary (2)
        // and pushing the summary fragment.
        currentStep ++
        for(i in 0..currentStep){
            stepStates[i] = StepState.COMPLETED
        }

        binding.stepperView.selectStepAt(currentStep)

        // colorare di verde lo step corrente
        val typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        applyTypefaceUpTo(currentStep, typeface, R.color.green_intesa_sanpaolo)

        binding.stepperView.setStepCompleted(currentStep - 1)

        var transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_in_left_no_alpha,
                R.anim.slide_out_left_no_alpha,
                R.anim.slide_in_right_no_alpha,
                R.anim.slide_out_right_no_alpha
        )
        transaction.replace(
                R.id.content,
                RegistrazioneAderenteRiepilogoFragment.FactoryCompanion.newInstance(aderente)
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onAderenteRemoved(aderente: Aderente) {
        // Unlike the other two callbacks, this one leaves stepStates unchanged. From the summary
        // (2) it moves to the outcome step (3), where onBackPressed no longer rewinds.
        currentStep ++

        binding.stepperView.selectStepAt(currentStep)

        // colorare di verde lo step corrente
        val typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        applyTypefaceUpTo(currentStep, typeface, R.color.green_intesa_sanpaolo)

        binding.stepperView.setStepCompleted(currentStep - 1)

        var transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.slide_in_left_no_alpha,
                R.anim.slide_out_left_no_alpha,
                R.anim.slide_in_right_no_alpha,
                R.anim.slide_out_right_no_alpha
        )
        transaction.replace(
                R.id.content,
                RegistrazioneAderenteEsitoFragment.Companion.newInstance(aderente)
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar arrow goes through onBackPressed, so it rewinds one step like the back
            // key, and super still runs afterwards.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
