/*
 * Acts as its own StepperDataSource for a two-step stepper, building each step's views from
 * layouts and its title from stepNames. It swaps the fragment in the content frame as the steps
 * advance. onCreate selects step 0 and places ModificaTitolareFragment. When HolderDataViewModel
 * reports back through onResult, the stepper moves on, step 0 is marked completed and the esito
 * fragment takes the frame. Loading overlay calls are handed to LoadingHost's helper.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.melvaro.LoadingHost
import it.melvaro.StepperView
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.SottoscrizioneDatiTitolareBinding
import it.melvaro.moonshotdev.listeners.CloseListener
import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare.esito.SottoscrizioneEsitoTitolareFragment
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

/**
 * Edits the holder's contact data during the subscription: the form at step 0, the outcome at
 * step 1; closing the form or the outcome goes back to the subscription.
 */
class SottoscrizioneDatiTitolareActivity : BaseActivity(), BindingHost<SottoscrizioneDatiTitolareBinding>,
    StepperDataSource, LoadingHost, CloseListener, HolderDataViewModel.Callback {

    override val layoutId: Int
        get() = R.layout.sottoscrizione_dati_titolare_activity
    override lateinit var binding: SottoscrizioneDatiTitolareBinding

    /**
     * stepNames and stepStates must stay the same length. The step count comes from stepStates,
     * and createTextStepView indexes stepNames with the same position.
     */
    private val stepNames = arrayOf(R.string.impostazioni_compila, R.string.impostazioni_esito)
    /**
     * Nothing in this class changes these states after creation. Step 0 is shown as completed
     * through the stepper's setStepCompleted in onResult.
     */
    private val stepStates = arrayListOf(StepState.UNCOMPLETED, StepState.UNCOMPLETED)

    override fun createCompletedStepView(stepperView: StepperView, position: Int): View =
        layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)

    override fun createCurrentStepView(stepperView: StepperView): View =
        layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)

    override fun createUncompletedStepView(stepperView: StepperView, position: Int): View =
        layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)

    /**
     * Titles are the string resources in upper case for the device locale. For example, position 1
     * shows the esito string in capitals. A layout whose root is not a TextView gets no text.
     */
    override fun createTextStepView(stepperView: StepperView, position: Int): View =
        layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false).also {
            (it as? TextView)?.text = getString(stepNames[position]).uppercase(Locale.getDefault())
        }

    override fun getStepCount() = stepStates.size

    override fun getStepState(position: Int) = stepStates[position]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.stepper.stepperViewDataSource = this
        binding.stepper.selectStepAt(0, false)
        // styleStep reads the step's content view from the stepper, so it runs after step 0 is
        // selected. It runs on every creation, including after recreation.
        styleStep(0)
        // After recreation the fragment manager already holds the fragment that was shown.
        // Replacing it here would put the form back over the outcome.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.sottoscrizione_dati_titolare_content_fl, ModificaTitolareFragment())
                .commit()
        }
    }


    override fun setLoadingEnabledWithAnimation(enabled: Boolean, onAnimationEnd: (() -> Unit)?) =
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, onAnimationEnd)

    override fun getLoadingState(): Int = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun setContentEnabled(enabled: Boolean) = LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)

    override fun isSecurityCheckRequired() = true

    override fun onClose() {}

    /** Up in the toolbar leaves as back does. */
    override fun navigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * value is not read, so any result moves to the outcome step. styleStep(1) is given to the
     * stepper as the callback of the animated selection. The outcome fragment then replaces the
     * form in the same container.
     */
    override fun onResult(value: String) {
        binding.stepper.selectStepAt(1, true) { styleStep(1) }
        binding.stepper.setStepCompleted(0)
        supportFragmentManager.beginTransaction()
            .replace(R.id.sottoscrizione_dati_titolare_content_fl, SottoscrizioneEsitoTitolareFragment.FACTORY.createFragment())
            .commit()
    }

    /**
     * Gives a step title normal weight and the green colour. A content view that is not a TextView
     * is left as it is. Only the steps selected in onCreate and onResult receive this style.
     */
    private fun styleStep(position: Int) {
        (binding.stepper.getStepContentView(position) as? TextView)?.apply {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL)
            setTextColor(ContextCompat.getColor(this@SottoscrizioneDatiTitolareActivity, R.color.green_intesa_sanpaolo))
        }
    }
}
