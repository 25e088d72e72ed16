/*
 * Runs a two-step stepper flow, a form step and an outcome step, around
 * ModificaAderenteDelegaFragment in the content container. This activity also provides the
 * stepper's step views. When onMessage arrives through AderenteViewModel.MessageCallback, the
 * activity advances to step 1, marks step 0 completed, disables up navigation and shows the
 * outcome fragment with the message. currentStep is saved in onSaveInstanceState and read back in
 * onCreate, which reselects and restyles the steps. The fragment manager restores the fragment
 * itself. Back is handled only on the form step.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import it.melvaro.LoadingHost
import it.melvaro.StepperView
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment
import it.melvaro.moonshotdev.databinding.StepperLayoutBinding
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.AderenteViewModel
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.delega.ModificaAderenteDelegaFragment
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class ImpostazioniModificaAderenteDelegaActivity : BaseActivity(), BindingHost<StepperLayoutBinding>,
    AderenteViewModel.MessageCallback, StepperDataSource, LoadingHost {

    companion object {
        private const val ARG_CURRENT_STEP_INDEX = "ARG_CURRENT_STEP_INDEX"

        /**
         * No extras are passed, so the activity always starts on the form step with the fixed
         * title.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                ImpostazioniModificaAderenteDelegaActivity::class.java
            )
        }
    }

    override fun isSecurityCheckRequired(): Boolean = true

    override val layoutId: Int
        get() = R.layout.impostazioni_modifica_aderente_delega_activity

    override lateinit var binding: StepperLayoutBinding

    /**
     * This is 0 while the form is shown and 1 after onMessage. It controls up navigation,
     * restoration and whether back is handled.
     */
    private var currentStep = 0

    /**
     * Must stay as long as stepStateList, because createTextStepView indexes it for every step
     * that getStepCount reports.
     */
    private val stepNames = arrayOf(
        R.string.impostazioni_compila,
        R.string.impostazioni_esito
    )

    private val stepStateList = arrayListOf(
        StepState.UNCOMPLETED,
        StepState.UNCOMPLETED
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a bundle this starts at 0; after recreation it resumes the saved index.
        currentStep = savedInstanceState?.getInt(ARG_CURRENT_STEP_INDEX) ?: 0

        supportActionBar?.run {
            // Up and home are enabled only on step 0, as onMessage disables them when moving to
            // step 1.
            val isStepZero = currentStep == 0
            setDisplayHomeAsUpEnabled(isStepZero)
            setHomeButtonEnabled(isStepZero)
            setHomeActionContentDescription(R.string.indietro)
        }

        setSwipeEnabled(true)

        showErrorResource(R.color.appbar_default_green)

        setToolbarTitle(getString(R.string.impostazioni_informazioni_delega_titolo))

        // This is assigned before the selection and styling calls below, which ask the stepper for
        // step views.
        binding.stepper.stepperViewDataSource = this

        // Adds the form only on a fresh start; after recreation the restored fragment, form or
        // outcome, is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.impostazioni_modifica_aderente_delega_titolare_content_fl,
                ModificaAderenteDelegaFragment()
            )
                .commit()
        }

        binding.stepper.selectStepAt(
            currentStep,
            animate = false
        )

        // Inclusive loop: restoring at step 1 styles both steps, and step 0 styles one.
        styleStepsUpTo(
            currentStep,
            Typeface.defaultFromStyle(Typeface.NORMAL),
            R.color.green_intesa_sanpaolo
        )

        // Restores the completed mark on step 0 that onMessage set.
        if (currentStep > 0) binding.stepper.setStepCompleted(currentStep - 1)
    }

    override fun initLayout(savedInstanceState: Bundle?) {}

    /**
     * Skips steps whose content view is missing or not a TextView, and applies the typeface with
     * its own style.
     */
    private fun styleStepFrom(
        stepIndex: Int,
        typeface: Typeface,
        @ColorRes colorResId: Int
    ) {

        (binding.stepper.getStepContentView(stepIndex) as? TextView)?.let { view ->
            view.setTypeface(typeface, typeface.style)
            view.setTextColor(ContextCompat.getColor(this, colorResId))
        }

    }

    private fun styleStepsUpTo(
        until: Int,
        typeface: Typeface,
        @ColorRes colorResId: Int
    ) {
        for (i in 0..until) styleStepFrom(
            i,
            typeface,
            colorResId
        )
    }

    /**
     * Selecting home finishes the activity, and the result from super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * On step 1 the press is consumed and nothing happens, so the outcome screen stays until left
     * some other way. Step 0 uses the default back handling.
     */
    override fun onBackPressed() {
        if (currentStep == 0)
            super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            ARG_CURRENT_STEP_INDEX,
            currentStep
        )
    }

    /**
     * This is two, the size of stepStateList, which stays all UNCOMPLETED here.
     */
    override fun getStepCount(): Int {
        return stepStateList.size
    }

    override fun getStepState(index: Int): StepState {
        return stepStateList[index]
    }

    /**
     * The view is inflated with stepperView as parent for layout params but not attached to it.
     */
    override fun createCompletedStepView(
        stepperView: StepperView,
        index: Int
    ): View = layoutInflater.inflate(
        R.layout.stepper_completed_step,
        stepperView,
        false
    )

    override fun createUncompletedStepView(
        stepperView: StepperView,
        index: Int
    ): View = layoutInflater.inflate(
        R.layout.stepper_uncompleted_step,
        stepperView,
        false
    )

    override fun createCurrentStepView(stepperView: StepperView): View = layoutInflater.inflate(
        R.layout.stepper_current_step,
        stepperView,
        false
    )

    override fun createTextStepView(
        stepperView: StepperView,
        index: Int
    ): View {
        // Shows the step's name in uppercase using the default locale.
        return layoutInflater.inflate(
            R.layout.stepper_textview_content,
            stepperView,
            false
        ).apply { (this as? TextView)?.text = getString(stepNames[index]).uppercase(Locale.getDefault()) }
    }

    override fun createStepView(
        stepperView: StepperView,
        index: Int
    ): View {
        // Explicitly uses StepperDataSource's default step view.
        return super<StepperDataSource>.createStepView(
            stepperView,
            index
        )
    }

    /**
     * Setting currentStep first keeps onBackPressed and any saved state consistent with the
     * outcome step.
     */
    override fun onMessage(message: String) {
        currentStep = 1

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }

        // The callback styles the newly selected step 1.
        binding.stepper.selectStepAt(
            1,
            animate = true
        ) {
            styleStepFrom(
                1,
                Typeface.defaultFromStyle(Typeface.NORMAL),
                R.color.green_intesa_sanpaolo
            )
        }

        binding.stepper.setStepCompleted(0)

        // Animations are enter, exit, pop-enter and pop-exit. The outcome fragment replaces the
        // form in the same container.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left_no_alpha,
                R.anim.slide_out_left_no_alpha,
                R.anim.slide_in_right_no_alpha,
                R.anim.slide_out_right_no_alpha
            )
            .replace(
                R.id.impostazioni_modifica_aderente_delega_titolare_content_fl,
                ImpostazioniEsitoFragment.Companion.newInstance(
                    message,
                    "INFORMAZIONI_PERSONALI"
                )
            )
            .commit()
    }

    /**
     * Adds the slide-right transition to every finish, including the home button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }
}
