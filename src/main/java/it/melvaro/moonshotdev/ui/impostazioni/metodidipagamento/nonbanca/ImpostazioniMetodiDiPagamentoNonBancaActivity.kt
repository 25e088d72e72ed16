/*
 * Runs a two-step flow for non-bank payment methods. Step 0 hosts NonBankPaymentMethodsFragment,
 * and step 1 shows ImpostazioniEsitoFragment with an outcome message. The activity serves as the
 * stepper's data source, building each step view from stepNames and stepStates. currentStepIndex
 * is the shared state: showPaymentMethods advances it, onSaveInstanceState stores it, and onCreate
 * restores it to reselect and restyle the stepper. Back navigation is honoured only on step 0, and
 * the loading overlay is handed off to LoadingHost's helper.
 */
package it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca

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
import it.melvaro.moonshotdev.consent.fragment.ImpostazioniEsitoFragment
import it.melvaro.moonshotdev.databinding.StepperLayoutOneBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotprod.R
import it.melvaro.stepper.StepState
import it.melvaro.stepper.StepperDataSource
import java.util.Locale

class ImpostazioniMetodiDiPagamentoNonBancaActivity : BaseActivity(),
  BindingHost<StepperLayoutOneBinding>, StepperDataSource,LoadingHost
{

  override val layoutId: Int
    get() = R.layout.impostazioni_metodi_di_pagamento_non_banca_activity
  override lateinit var binding: StepperLayoutOneBinding

  // Holds 0 for the form and 1 for the outcome, and decides whether back navigation works.
  private var currentStepIndex = 0
  // Indexed by step position, so it must line up with stepStates.
  private val stepNames = arrayOf(
    R.string.impostazioni_compila,
    R.string.impostazioni_esito
  )
  // getStepCount returns this list's size, so adding a step also needs a matching name in
  // stepNames.
  private val stepStates: ArrayList<StepState> =
    arrayListOf(StepState.UNCOMPLETED, StepState.UNCOMPLETED)


  override fun createCompletedStepView(stepperView: StepperView, position: Int): View =
    layoutInflater.inflate(R.layout.stepper_completed_step, stepperView, false)

  override fun createCurrentStepView(stepperView: StepperView): View =
    layoutInflater.inflate(R.layout.stepper_current_step, stepperView, false)

  override fun createUncompletedStepView(stepperView: StepperView, position: Int): View =
    layoutInflater.inflate(R.layout.stepper_uncompleted_step, stepperView, false)

  // Labels are upper-cased using the device's default locale before being shown.
  override fun createTextStepView(stepperView: StepperView, position: Int): View =
    layoutInflater.inflate(R.layout.stepper_textview_content, stepperView, false).also {
      (it as? TextView)?.text = getString(stepNames[position]).uppercase(Locale.getDefault())
    }

  override fun getStepCount() = stepStates.size

  override fun getStepState(position: Int) = stepStates[position]


  // Moves to the outcome step: it hides the up button, selects step 1 with animation, marks step 0
  // as completed and swaps in the outcome fragment with slide animations.
  fun showPaymentMethods(message: String) {
    currentStepIndex = 1
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(false)
      setHomeButtonEnabled(false)
    }
    // The callback restyles step 1 once the stepper has selected it.
    binding.stepper.selectStepAt(1, true) {
            styleStepView(1,
              Typeface.defaultFromStyle(Typeface.NORMAL),
        R.color.green_intesa_sanpaolo)
    }
    binding.stepper.setStepCompleted(0)
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(
        R.anim.slide_in_left_no_alpha,
        R.anim.slide_out_left_no_alpha,
        R.anim.slide_in_right_no_alpha,
        R.anim.slide_out_right_no_alpha
      )
      .replace(
        R.id.impostazioni_metodi_di_pagamento_non_banca_content_fl,
        ImpostazioniEsitoFragment.Companion.newInstance(message, "METODI_PAGAMENTO")
      )
      .commit()
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
      setHomeActionContentDescription(R.string.indietro)
    }

    setSwipeEnabled(true)

    showErrorResource(R.color.appbar_default_green)
    asActivityHost().setToolbarTitle(getString(R.string.impostazioni_metodi_di_pagamento_title))

    // A fresh start has no saved state and falls back to step 0.
    currentStepIndex = savedInstanceState?.getInt(ARG_CURRENT_STEP_INDEX) ?: 0

    binding.stepper.stepperViewDataSource = this

    // The form fragment is added only on a fresh start, because after recreation the
    // FragmentManager restores whichever fragment was showing.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .replace(R.id.impostazioni_metodi_di_pagamento_non_banca_content_fl,
          NonBankPaymentMethodsFragment())
        .commit()
    }

    // The stepper is selected without animation, and every step up to the current one is styled;
    // restoring at step 1 styles both steps 0 and 1.
    binding.stepper.selectStepAt(currentStepIndex, false)
        styleStepsUpTo(currentStepIndex,
          Typeface.defaultFromStyle(Typeface.NORMAL),
          R.color.green_intesa_sanpaolo)
    // After a restore on step 1, step 0 is marked as completed again to match what
    // showPaymentMethods did.
    if (currentStepIndex > 0) binding.stepper.setStepCompleted(currentStepIndex - 1)
  }


    override fun setLoadingEnabledWithAnimation(enabled: Boolean, onAnimationEnd: (() -> Unit)?) =
        LoadingHost.LoadingHostHelper.animateLoading(this, enabled, onAnimationEnd)

    override fun getLoadingState(): Int = LoadingHost.LoadingHostHelper.getLoadingVisibility(this)

    override fun setContentEnabled(enabled: Boolean) = LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)

  // Home finishes the activity, and then every item, home included, starts DrawerActivity on the
  // settings and privacy entry.
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> finish()
    }
    startActivity(
      DrawerActivity.createIntent(
        context = context,
        menuVoice = DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY
      )
    )
    return super.onOptionsItemSelected(item)
  }

  override fun finish() {
    super.finish()
    // Set right after finishing, so the closing transition uses these slide animations.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
  }

  // On step 1 the back key is swallowed and nothing happens.
  override fun onBackPressed() {
    if (currentStepIndex == 0) {
      super.onBackPressed()
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stored so that onCreate can restore the step after recreation.
    outState.putInt(ARG_CURRENT_STEP_INDEX, currentStepIndex)
  }

  override fun isSecurityCheckRequired() = true

  private fun asActivityHost() = this as ToolbarHost

  // When the step content is not a TextView, the safe cast makes this call do nothing.
  private fun styleStepView(position: Int, style: Typeface, color: Int) {
    (binding.stepper.getStepContentView(position) as? TextView)?.apply {
      setTypeface(style, style.style)
      setTextColor(ContextCompat.getColor(this@ImpostazioniMetodiDiPagamentoNonBancaActivity, color))
    }
  }

  // The range is inclusive, so an upToPosition of 1 styles positions 0 and 1.
  private fun styleStepsUpTo(upToPosition: Int, style: Typeface, color: Int) {
    for (position in 0..upToPosition) {
      styleStepView(position, style, color)
    }
  }

}


/**
 * Private to the file and used only as the Bundle key for the current step.
 */
private const val ARG_CURRENT_STEP_INDEX = "ARG_CURRENT_STEP_INDEX"
