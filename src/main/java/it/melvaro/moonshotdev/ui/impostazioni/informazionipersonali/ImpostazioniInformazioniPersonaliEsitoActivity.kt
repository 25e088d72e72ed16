/*
 * Shows the outcome of the personal-information flow: an ImpostazioniEsitoFragment with a success
 * message sits under the same two-step StepperView, and this activity serves as that stepper's
 * data source. Both steps are selected, styled bold and green, and reported as completed. The home
 * button is hidden, and back and up both leave through finish, which slides out to the right. Step
 * views come from stepNames and stepStateList, which must stay the same length.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import it.melvaro.StepperView
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.StepperViewBinding
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperCallbacks
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class ImpostazioniInformazioniPersonaliEsitoActivity : BaseActivity(),
        BindingHost<StepperViewBinding>,
        StepperCallbacks,
        StepperDataSource {

    companion object {
        private const val ARG_ADERENTE_ID = "ARG_ADERENTE_ID"
        private const val ARG_CURRENT_STEP_INDEX = "ARG_CURRENT_STEP_INDEX"

        /**
         * The id extra is added only when non-null, so the default call yields an intent with no
         * extras.
         */
        fun createIntent(context: Context,
                         aderenteId: String? = null): Intent = Intent(context, ImpostazioniInformazioniPersonaliEsitoActivity::class.java).apply {
            aderenteId?.let { putExtra(ARG_ADERENTE_ID, it) }
        }
    }
    override val layoutId: Int
        get() = R.layout.impostazioni_informazioni_personali_esito_activity

    override fun isSecurityCheckRequired(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No up button here; back is the visible way out.
        supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setHomeActionContentDescription(R.string.indietro)
        }
        setSwipeEnabled(true)
        showErrorResource(R.color.appbar_default_green)
        val toolbarTitle = getString(R.string.impostazioni_esito)

        setToolbarTitle(toolbarTitle)

        binding.stepper.stepperViewDataSource = this

        // Added only on first creation; after recreation the fragment manager restores the outcome
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .apply {
                        // Enter, exit, pop-enter and pop-exit animations for this transaction.
                        setCustomAnimations(R.anim.slide_in_left_no_alpha, R.anim.slide_out_left_no_alpha,
                                R.anim.slide_in_right_no_alpha, R.anim.slide_out_right_no_alpha)
                        val esitoMessage = getString(R.string.impostazioni_dati_aderente_esito_success)
                        // The fragment receives the success message and the fixed identifier
                        // INFORMAZIONI_PERSONALI.
                        replace(R.id.impostazioni_dati_titolare_esito_content_fl, ImpostazioniEsitoFragment.Companion.newInstance(esitoMessage, "INFORMAZIONI_PERSONALI"))
                    }.commit()
        }

        // With currentStepIndex 1 these calls select step 0, then step 1, each with an onSelected
        // callback that paints that title bold and green, so both end up highlighted.
        binding.stepper.selectStepAt(currentStepIndex - 1, true, onSelected = { applyStepTypeface(currentStepIndex - 1, Typeface.defaultFromStyle(Typeface.BOLD), R.color.green_intesa_sanpaolo) })
        binding.stepper.selectStepAt(currentStepIndex, true, onSelected = { applyStepTypeface(currentStepIndex, Typeface.defaultFromStyle(Typeface.BOLD), R.color.green_intesa_sanpaolo) })
        // Marks steps 0 and 1 completed, matching getStepState.
        binding.stepper.setStepCompleted(currentStepIndex - 1)
        binding.stepper.setStepCompleted(currentStepIndex)

    }

    /**
     * Does nothing when the content view is not a TextView; uses the default bold typeface rather
     * than one read from the title view.
     */
    private fun applyStepTypeface(position: Int, typeface: Typeface, @ColorRes colorRes: Int) {
        (binding.stepper.getStepContentView(position) as? TextView)?.apply {
            this.setTypeface(typeface, typeface.style)
            this.setTextColor(ContextCompat.getColor(this@ImpostazioniInformazioniPersonaliEsitoActivity, colorRes))
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back always finishes without calling super, so the slide-right animation in finish
        // applies.
        finish()
    }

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

    override fun getStepState(atPosition: Int): StepState {
        // On the outcome screen every step is shown as completed
        for (i in 0 until getStepCount()) {
            stepStateList[i] = StepState.COMPLETED
        }
        // Rewriting the list on each call leaves its size unchanged; positions outside 0..1 throw
        // IndexOutOfBoundsException.
        return stepStateList[atPosition]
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
     * Same uppercased titles as the data screen, but the typeface is not kept here.
     */
    override fun createTextStepView(stepperView: StepperView, atPosition: Int): View {
        val view = layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false)
        (view as? TextView)?.let {
            val stepName = getString(stepNames[atPosition]).uppercase(Locale.getDefault())
            it.text = stepName
        }
        return view
    }

    /**
     * Two steps, matching stepNames.
     */
    override fun getStepCount(): Int = stepStateList.size

    private val stepperHost: ToolbarHost
        get() = this
    override lateinit var binding: StepperViewBinding

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }


    /**
     * Never changed, so steps 0 and 1 are the ones selected and completed in onCreate.
     */
    private var currentStepIndex: Int = 1

    private val stepNames: Array<Int> = arrayOf(
            R.string.impostazioni_compila,
            R.string.impostazioni_esito)

    /**
     * Starts with step 1 uncompleted, but getStepState overwrites every entry with COMPLETED on
     * its first call.
     */
    private val stepStateList: ArrayList<StepState> = arrayListOf(
            StepState.COMPLETED,
            StepState.UNCOMPLETED)


}
