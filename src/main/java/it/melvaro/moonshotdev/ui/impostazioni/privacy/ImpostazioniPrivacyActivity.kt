/*
 * Runs a two-step privacy flow: a stepper header above a content container that first holds
 * PrivacyFragment and, when showMessage is called through PrivacyViewModel.SectionListener, swaps
 * in an outcome fragment and moves the stepper to step 1. The activity is the stepper's data
 * source, supplying step views for each state and uppercase labels from stepNames. currentStep is
 * shared by showMessage, back handling and saved state, so after recreation onCreate reselects the
 * step and marks the earlier one completed. The ARG_NEED_TO_SET_PRIVACY extra, set through
 * createPrivacyIntent, hides the up button, blocks back and sends any option selection to the home
 * drawer item.
 */
package it.melvaro.moonshotdev.ui.impostazioni.privacy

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
import it.melvaro.moonshotdev.databinding.StepperLayoutTwoBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class ImpostazioniPrivacyActivity : BaseActivity(),
        ToolbarHost,
        BindingHost<StepperLayoutTwoBinding>,
        PrivacyViewModel.SectionListener,
        LoadingHost,
        StepperDataSource,
        StateRestorable {

    override lateinit var binding: StepperLayoutTwoBinding

    /**
     * Visible step index: 0 while the form is shown, 1 once the outcome is shown; kept across
     * recreation under ARG_CURRENT_STEP_INDEX.
     */
    private var currentStep = 0

    /**
     * Indexed by stepper position in createTextStepView, so it needs one entry per element of
     * stepStateList.
     */
    private val stepNames = arrayOf(R.string.impostazioni_compila, R.string.impostazioni_esito)

    /**
     * Both steps always report UNCOMPLETED through getStepState, because nothing here changes the
     * list; getStepCount returns its size, 2.
     */
    private val stepStateList: ArrayList<StepState> = arrayListOf(StepState.UNCOMPLETED, StepState.UNCOMPLETED)

    override fun isSecurityCheckRequired(): Boolean = false

    override val layoutId: Int
        get() = R.layout.impostazioni_privacy_activity

    override fun getStepCount() = stepStateList.size

    override fun setLoadingEnabledWithAnimation(enabled: Boolean, onComplete: (() -> Unit)?) =
            LoadingHost.LoadingHostHelper.animateLoading(this, enabled, onComplete)

    override fun createStepView(stepperView: StepperView, atPosition: Int): View {
        return StepperDataSource.StepperDataSourceDefaults.createStepView(this, stepperView, atPosition)
    }

    override fun createCompletedStepView(stepperView: StepperView, atPosition: Int): View {
        return layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)
    }

    override fun getLoadingState(): Int = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun createCurrentStepView(stepperView: StepperView): View {
        return layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)
    }

    override fun setContentEnabled(enabled: Boolean) = LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)

    /**
     * Sets currentStep to 1 first, so that back is refused and a save after this point restores
     * the outcome step.
     */
    override fun showMessage(message: String, privacyRegistrato: Boolean) {
        currentStep = 1
        supportActionBar?.apply {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }

        // Picks the outcome type: "PRIVACY_REGISTRATO" when registered, otherwise "NUOVA_PRIVACY"
        // when the extra is true and "PRIVACY" when it is false or missing; for example, not
        // registered with the extra true gives "NUOVA_PRIVACY".
        val fragment = if (privacyRegistrato) {
            ImpostazioniEsitoFragment.Companion.newInstance(message, "PRIVACY_REGISTRATO")
        } else {
            if (!intent.getBooleanExtra(ARG_NEED_TO_SET_PRIVACY, false))
                ImpostazioniEsitoFragment.Companion.newInstance(message, "PRIVACY")
            else
                ImpostazioniEsitoFragment.Companion.newInstance(message, "NUOVA_PRIVACY")
        }

        // Replaces the form fragment in the same container that onCreate filled, with slide
        // animations.
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_left_no_alpha,
                    R.anim.slide_out_left_no_alpha,
                    R.anim.slide_in_right_no_alpha,
                    R.anim.slide_out_right_no_alpha)
            replace(R.id.impostazioni_privacy_content_fl, fragment)
            commit()
        }

        // Selects step 1 with animation and restyles its label in the callback.
        binding.stepper.selectStepAt(1, true) {
            applyStepStyle(1, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)
        }

        // Step 0 is marked completed, matching what onCreate does after restoring step 1.
        binding.stepper.setStepCompleted(0)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): StepperLayoutTwoBinding {
        return BindingHost.BindingHostDefaults.inflateBinding(this, inflater, container)
    }

    /**
     * Every finish, including the one from the up button, plays the slide-right transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun initLayout(savedInstanceState: Bundle?) {

    }

    override fun createUncompletedStepView(stepperView: StepperView, atPosition: Int): View {
        return layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)
    }

    /**
     * Only a TextView root gets a label; for position 1 it shows the impostazioni_esito text
     * uppercased in the default locale.
     */
    override fun createTextStepView(stepperView: StepperView, atPosition: Int): View {

        val view = layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false)
        if (view is TextView) {
            view.text = getString(stepNames[atPosition]).uppercase(Locale.getDefault())
        }
        return view
    }

    override fun getStepState(atPosition: Int) = stepStateList[atPosition]

    // Back is blocked while the privacy must be set and once the first step is done
    override fun onBackPressed() {
        // In every case other than a non-mandatory flow at step 0, the press is consumed and
        // nothing happens.
        if (!intent.getBooleanExtra(ARG_NEED_TO_SET_PRIVACY, false)) {
            if (currentStep == 0) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The up button is only shown when the flow is not mandatory.
        if (!intent.getBooleanExtra(ARG_NEED_TO_SET_PRIVACY, false)) {
            supportActionBar?.apply {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeActionContentDescription(R.string.indietro)
            }
        }

        asStepperListener()
        setSwipeEnabled(true)
        showErrorResource(R.color.appbar_default_green)
        setToolbarTitle(getString(R.string.impostazioni_privacy_title))

        // Fresh starts have no bundle, so the step defaults to 0.
        currentStep = savedInstanceState?.getInt(ARG_CURRENT_STEP_INDEX) ?: 0

        // The activity provides the step count, states and views through the StepperDataSource
        // methods above.
        binding.stepper.stepperViewDataSource = this

        // On recreation the fragment manager restores the existing fragment, so adding
        // PrivacyFragment again would replace a restored outcome fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.impostazioni_privacy_content_fl, PrivacyFragment())
                commit()
            }
        }

        binding.stepper.selectStepAt(currentStep, false)

        // Styles labels 0 through currentStep; at step 1 both labels are styled.
        applyTypefaceToSteps(currentStep, Typeface.defaultFromStyle(Typeface.NORMAL), R.color.green_intesa_sanpaolo)

        // Only a restored step 1 gets here, and it marks step 0 completed.
        if (currentStep > 0) binding.stepper.setStepCompleted(currentStep - 1)

    }

    /**
     * When not mandatory, home finishes the activity and any item then opens the drawer at the
     * privacy settings entry; when mandatory, any item opens the drawer at home. The superclass
     * result is returned in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!intent.getBooleanExtra(ARG_NEED_TO_SET_PRIVACY, false)) {
            if (item.itemId == android.R.id.home) {
                finish()
            }
            startActivity(DrawerActivity.createIntent(this.context, DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY))
        } else {
            startActivity(DrawerActivity.createIntent(this, DrawerView.DrawerMenuItem.HOME))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_CURRENT_STEP_INDEX, currentStep)
    }

    private fun applyTypefaceToSteps(position: Int, typeface: Typeface, color: Int) {
        // The range is inclusive, and a negative position styles nothing.
        if (position >= 0) (0..position).forEach { applyStepStyle(it, typeface, color) }
    }

    /**
     * Content views that are not a TextView are left unchanged by the as? cast.
     */
    private fun applyStepStyle(stepPosition: Int, typeface: Typeface, color: Int) {
        (binding.stepper.getStepContentView(stepPosition) as? TextView)?.apply {
            setTypeface(typeface, typeface.style)
            setTextColor(ContextCompat.getColor(this@ImpostazioniPrivacyActivity, color))
        }
    }

    private fun asStepperListener(): ToolbarHost = this

    companion object {

        private const val ARG_NEED_TO_SET_PRIVACY = "ARG_NEED_TO_SET_PRIVACY"
        private const val ARG_CURRENT_STEP_INDEX = "ARG_CURRENT_STEP_INDEX"

        fun createIntent(context: Context) = Intent(context, ImpostazioniPrivacyActivity::class.java)

        /**
         * goToHome is stored under ARG_NEED_TO_SET_PRIVACY, so true makes the flow mandatory;
         * createIntent leaves the extra out, and it is read as false.
         */
        fun createPrivacyIntent(context: Context, goToHome: Boolean): Intent {
            val intent = Intent(context, ImpostazioniPrivacyActivity::class.java)
            intent.putExtra(ARG_NEED_TO_SET_PRIVACY, goToHome)
            return intent
        }

    }
}
