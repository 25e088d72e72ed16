/*
 * Hosts a two-step deactivation flow: a stepper at the top shows the step labels, and the content
 * container below swaps from the form fragment to the outcome fragment. The activity is the
 * stepper's data source, inflating its marker and label views, and is also the navigator whose
 * goToNextStep moves the flow to the outcome. currentStepIndex is the only progress kept across
 * recreation. onCreate rebuilds the stepper selection, label styling and completed marker from it.
 */
package it.melvaro.moonshotdev.ui.impostazioni.disattivazione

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
import it.melvaro.moonshotdev.databinding.StepperBinding
import it.melvaro.moonshotdev.settings.ConsentStepNavigator
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import it.melvaro.moonshotdev.viewmodel.StateRestorable

class ImpostazioniDisattivazioneActivity : BaseActivity(),
        ToolbarHost,
        LoadingHost,
        BindingHost<StepperBinding>,
        StepperDataSource,
        ConsentStepNavigator,
        StateRestorable {
    override lateinit var binding: StepperBinding
    override fun isSecurityCheckRequired(): Boolean = true

    override val layoutId: Int
        get() = R.layout.impostazioni_disattivazione_activity
    /**
     * Index of the selected step: 0 for the form, 1 for the outcome. It is saved under
     * ARG_CURRENT_STEP_INDEX in onSaveInstanceState and read back in onCreate.
     */
    private var currentStepIndex: Int = 0

    private val stepNames = arrayOf(
            R.string.impostazioni_compila,
            R.string.impostazioni_esito)

    /**
     * States reported to the stepper. Its size sets getStepCount, so it must stay the same length
     * as stepNames, or createTextStepView indexes past the end of stepNames.
     */
    private val stepStateList: ArrayList<StepState> = arrayListOf(
            StepState.UNCOMPLETED,
            StepState.UNCOMPLETED)

    private val titleDelegate: ToolbarHost
        get() = this

    override fun getStepState(atPosition: Int): StepState = stepStateList[atPosition]

    override fun getStepCount(): Int = stepStateList.count()

    override fun createCompletedStepView(stepperView: StepperView, atPosition: Int): View {
        val layout = R.layout.stepper_completed_step
        return layoutInflater.inflate(layout, stepperView, false)
    }

    override fun createCurrentStepView(stepperView: StepperView): View {
        val layout = R.layout.stepper_current_step
        return layoutInflater.inflate(layout, stepperView, false)
    }

    override fun createUncompletedStepView(stepperView: StepperView, atPosition: Int): View {
        val layout = R.layout.stepper_uncompleted_step
        return layoutInflater.inflate(layout, stepperView, false)
    }

    /**
     * The label is the step's string resource upper-cased; for example, position 1 gives the
     * impostazioni_esito text in capitals. If the inflated root is not a TextView, it is returned
     * without a label.
     */
    override fun createTextStepView(stepperView: StepperView, atPosition: Int): View {
        val layout = R.layout.stepper_textview_content
        val content = layoutInflater.inflate(layout, stepperView, false)
        (content as? TextView)?.let {
            it.text = getString(stepNames[atPosition]).uppercase()
        }
        return content
    }

    /**
     * Moves to the outcome step, and pdfFile must be non-null because both branches force-unwrap
     * it. With consent, the outcome fragment gets the DISATTIVAZIONE mode. Without it, the stepper
     * is hidden and the mode is GIA_DISATTIVATO. In both cases step 1 is selected, its label is
     * restyled in the selection callback, and step 0 is marked completed.
     */
    override fun goToNextStep(pdfFile: String?, givenConsent: Boolean) {
        // Set first, so that a recreation from this point on restores the outcome step.
        currentStepIndex = 1

        if (givenConsent) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.impostazioni_disattivazione_content_fl, ImpostazioniEsitoFragment.Companion.newInstance(pdfFile!!, "DISATTIVAZIONE"))
                    .commit()
        } else {
            binding.impostazioniDisattivazioneSv.visibility = View.GONE
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.impostazioni_disattivazione_content_fl, ImpostazioniEsitoFragment.Companion.newInstance(pdfFile!!, "GIA_DISATTIVATO"))
                    .commit()
        }
        binding.impostazioniDisattivazioneSv.selectStepAt(1, true) {
            applyStepStyle(1, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)
        }
        binding.impostazioniDisattivazioneSv.setStepCompleted(0)
    }

    override fun initLayout(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeActionContentDescription(R.string.indietro)
        }

        titleDelegate.apply {
            setSwipeEnabled(true)

            showErrorResource(R.color.appbar_default_green)

            setToolbarTitle(getString(R.string.impostazioni_disattivazione_title))
        }

        // A missing bundle (first launch) gives 0; a restored bundle gives the saved index.
        currentStepIndex = savedInstanceState?.getInt("ARG_CURRENT_STEP_INDEX") ?: 0

        binding.impostazioniDisattivazioneSv.stepperViewDataSource = this

        // Only on first creation. After recreation the FragmentManager restores whichever fragment
        // was showing, and replacing it here would bring back the form over the outcome.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.impostazioni_disattivazione_content_fl, DeactivationFragment())
                    .commit()
        }

        // Rebuilds the stepper from the restored index. With 1, labels 0 and 1 are styled and step
        // 0 is marked completed; with 0, only the first label is styled and nothing is completed.
        binding.impostazioniDisattivazioneSv.selectStepAt(currentStepIndex, animate = false)

        applyStepStyleUpTo(currentStepIndex, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)

        if (currentStepIndex > 0) {
            binding.impostazioniDisattivazioneSv.setStepCompleted(currentStepIndex - 1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("ARG_CURRENT_STEP_INDEX", currentStepIndex)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing when the stepper has no content view at stepIndex or when that view is not a
     * TextView. The typeface's own style is passed so that setTypeface keeps it.
     */
    private fun applyStepStyle(stepIndex: Int, typeface: Typeface, colorResId: Int) {
        binding.impostazioniDisattivazioneSv.getStepContentView(stepIndex)?.let {
            val currentStepContentView = it as? TextView
            currentStepContentView?.let {
                it.setTypeface(typeface, typeface.style)
                it.setTextColor(ContextCompat.getColor(this, colorResId))
            }
        }
    }

    // Styles every step label from the first one up to lastStepIndex included.
    private fun applyStepStyleUpTo(lastStepIndex: Int, typeface: Typeface, colorResId: Int) {
        for (i in 0..lastStepIndex) {
            applyStepStyle(i, typeface, colorResId)
        }
    }

    /**
     * Both onBackPressed and the Up button reach this method, so the right-slide exit animation
     * set after super.finish applies to either way of closing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    interface ImpostazioniDisattivazioneModel {
        val title: String
        val label: String
        val subtitle: String
        val step: String
    }

    companion object {

        /**
         * Explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, ImpostazioniDisattivazioneActivity::class.java)
    }
}
