/*
 * Runs a two-step flow for creating or editing an aderente: a form step and an outcome step. The
 * form fragment sits in the content container, and this activity supplies the stepper header's
 * step views as its StepperDataSource. When showSuccess is called, the activity moves the stepper
 * to step 1, marks step 0 completed, hides up navigation and swaps in the outcome fragment with
 * the message. Only currentStep is saved across recreation; onCreate reapplies the stepper
 * selection and styling from it, while the fragment manager restores the shown fragment.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form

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
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment
import it.melvaro.moonshotdev.databinding.StepperBinding4
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class ImpostazioniAderentiFormActivity : BaseActivity(), AderenteDataFragment.ResultListener,
    BindingHost<StepperBinding4>, StepperDataSource, LoadingHost {

    override fun isSecurityCheckRequired(): Boolean = true

    override val layoutId: Int
        get() = R.layout.impostazioni_aderenti_form_activity

    override lateinit var binding: StepperBinding4

    /**
     * Index of the visible step: 0 is the form and 1 is the outcome. It only moves forward, in
     * showSuccess.
     */
    private var currentStep = 0

    /**
     * Indexed in parallel with stepStateList: getStepCount uses that list's size, so
     * createTextStepView will read any index up to it from this array.
     */
    private val stepNames = arrayOf(
        R.string.impostazioni_compila,
        R.string.impostazioni_esito
    )

    /**
     * Both entries start as UNCOMPLETED and this class never changes them; getStepState returns
     * them as they are.
     */
    private val stepStateList = arrayListOf(
        StepState.UNCOMPLETED,
        StepState.UNCOMPLETED
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh launch has no bundle and starts at 0. A recreation after showSuccess restores 1.
        currentStep = savedInstanceState?.getInt(ARG_CURRENT_STEP_INDEX) ?: 0

        supportActionBar?.run {
            // Up navigation is offered only on the form step, matching what showSuccess turns off.
            val isStepZero = currentStep == 0
            setDisplayHomeAsUpEnabled(isStepZero)
            setHomeButtonEnabled(isStepZero)
            setHomeActionContentDescription(R.string.indietro)
        }

        setSwipeEnabled(true)

        showErrorResource(R.color.appbar_default_green)

        // A non-null aderente id in the extras selects the edit title; otherwise the new-aderente
        // title is used.
        val title =
            getString(if (aderenteId != null) R.string.impostazioni_dati_aderente_modifica_aderente else R.string.impostazioni_dati_aderente_nuovo_aderente)

        setToolbarTitle(title)

        // This is set before the calls below that select and style steps, since the stepper builds
        // step views through this activity.
        binding.stepper.stepperViewDataSource = this

        // The form fragment is added only on a fresh start. After recreation the fragment manager
        // brings back whichever fragment was showing, so replacing it here would drop an outcome
        // screen back to the form.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.impostazioni_aderenti_form_content_fl,
                AderenteDataFragment.newInstance(aderenteId)
            )
                .commit()
        }

        binding.stepper.selectStepAt(
            currentStep,
            animate = false
        )

        // The range is inclusive: currentStep 1 styles steps 0 and 1, and currentStep 0 styles
        // only step 0.
        styleStepsUpTo(
            currentStep,
            Typeface.defaultFromStyle(Typeface.NORMAL),
            R.color.green_intesa_sanpaolo
        )

        // When restored on the outcome step, step 0 is marked completed again, as showSuccess did.
        if (currentStep > 0) binding.stepper.setStepCompleted(currentStep - 1)
    }

    override fun initLayout(savedInstanceState: Bundle?) {}

    /**
     * This does nothing if the step's content view is not a TextView. The color is resolved from
     * the resource on each call.
     */
    private fun styleStepFrom(
        stepIndex: Int,
        typeface: Typeface,
        colorResId: Int
    ) {

        (binding.stepper.getStepContentView(stepIndex) as? TextView)?.let { view ->
            view.setTypeface(typeface, typeface.style)
            view.setTextColor(ContextCompat.getColor(this, colorResId))
        }

    }

    private fun styleStepsUpTo(
        until: Int,
        typeface: Typeface,
        colorResId: Int
    ) {
        for (i in 0..until) styleStepFrom(
            i,
            typeface,
            colorResId
        )
    }

    /**
     * The home item closes the activity with finish's slide transition, but still returns whatever
     * super reports for the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back closes the activity on either step, without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(ARG_CURRENT_STEP_INDEX, currentStep)
    }

    companion object {

        const val SAVE_ONLY_MEMORY = "SAVE_ONLY_MEMORY"
        private const val ARG_CURRENT_STEP_INDEX = "ARG_CURRENT_STEP_INDEX"
        private const val ARG_ADERENTE_ID = "ARG_ADERENTE_ID"

        /**
         * ARG_ADERENTE_ID is added only for a non-null id. saveOnlyMemory defaults to false, so
         * that extra is written unless the caller passes null explicitly.
         */
        fun createIntent(
            context: Context,
            aderenteId: String? = null,
            saveOnlyMemory: Boolean? = false
        ): Intent {
            return Intent(
                context,
                ImpostazioniAderentiFormActivity::class.java
            ).apply {
                if (aderenteId != null)
                    putExtra(
                        ARG_ADERENTE_ID,
                        aderenteId
                    )
                if (saveOnlyMemory != null)
                    putExtra(
                        SAVE_ONLY_MEMORY,
                        saveOnlyMemory
                    )
            }
        }
    }

    override fun getStepCount(): Int {
        return stepStateList.size
    }

    override fun getStepState(index: Int): StepState {
        return stepStateList[index]
    }

    /**
     * attachToRoot false returns the inflated view itself, sized by stepperView's layout params
     * but not added to it.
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
        // The label is the step's string resource, uppercased with the device locale.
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
        // The qualifier picks StepperDataSource's default implementation among the supertypes.
        return super<StepperDataSource>.createStepView(
            stepperView,
            index
        )
    }

    /**
     * This is read from the intent on each access; null means a new aderente. It is also passed to
     * the form fragment.
     */
    private val aderenteId: String?
        get() = intent?.extras?.getString(ARG_ADERENTE_ID)

    /**
     * currentStep is set first so a save during the transition records the outcome step. Step 1 is
     * styled in the callback given to selectStepAt.
     */
    override fun showSuccess(message: String) {
        currentStep = 1
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
        }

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

        // The four animations are enter, exit, pop-enter and pop-exit. The outcome fragment
        // replaces the form in the same container.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left_no_alpha,
                R.anim.slide_out_left_no_alpha,
                R.anim.slide_in_right_no_alpha,
                R.anim.slide_out_right_no_alpha
            )
            .replace(
                R.id.impostazioni_aderenti_form_content_fl,
                ImpostazioniEsitoFragment.Companion.newInstance(
                    message,
                    "INFORMAZIONI_PERSONALI"
                )
            )
            .commit()
    }

    /**
     * Every exit through finish, both up and back, gets the slide-right transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }
}
