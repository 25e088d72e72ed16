/*
 * Builds the notification-settings screen as an Android activity that hands nearly all decisions
 * to ImpostazioniNotificaViewModel. initLayout obtains the view model and passes it this activity,
 * and onDestroy takes that reference back. onResume registers the activity as an action listener
 * under callerTag and reloads the settings; onPause removes that listener. Back presses, the
 * toolbar home button and the popup buttons are all routed to the view model. bindSettingSwitches
 * sets eleven switches and two contact rows from the view model's current values and sends each
 * switch change back through a view-model setter.
 */
package it.melvaro.moonshotdev.ui.impostazioni.notifica

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.BaseActivity.ActionType
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig
import it.melvaro.moonshotdev.components.ui.menu.MenuLauncher.MenuDelegate
import it.melvaro.moonshotdev.databinding.PaymentSettingsBinding
import it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare.ImpostazioniModificaCellulareActivity
import it.melvaro.moonshotdev.ui.impostazioni.modifica.email.ImpostazioniModificaEmailActivity
import it.melvaro.moonshotdev.viewmodel.StateRestorable
import it.melvaro.moonshotdev.extensions.formatForAccessibility
import it.melvaro.moonshotprod.R

class ImpostazioniNotificaActivity : BaseActivity(), BindingHost<PaymentSettingsBinding>, StateRestorable, MenuDelegate, LoadingHost, BaseActivity.ActionListener {

    /* ---------------------------------------------------------------
     * STATO DELLA VIEW
     * --------------------------------------------------------------- */

    override lateinit var binding: PaymentSettingsBinding

    /**
     * Set only in initLayout; because it is lateinit, initLayout must run before onCreate's body,
     * onResume or any other member reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ImpostazioniNotificaViewModel

    /**
     * Evaluates to "ImpostazioniNotificaActivity". The same key is used to add and remove the
     * action listener and as the caller of popups, so all three must stay in step.
     */
    private val callerTag = ImpostazioniNotificaActivity::class.java.simpleName


    /* ---------------------------------------------------------------
     * COMPANION
     * --------------------------------------------------------------- */

    companion object {

        /**
         * Builds an explicit intent for this screen with no extras, because the screen reads its
         * data from the view model rather than from the intent.
         */
        fun createIntent(context: Context): Intent {

            val intent = Intent(context, ImpostazioniNotificaActivity::class.java)

            return intent
        }
    }


    /* ---------------------------------------------------------------
     * LIFECYCLE
     * --------------------------------------------------------------- */

    override fun initLayout(savedInstanceState: Bundle?) {
        // ViewModelProviders scopes the view model to this activity, so it can outlive a
        // configuration change and be handed back to the new instance.
        viewModel = ViewModelProviders.of(this).get(ImpostazioniNotificaViewModel::class.java)
        // Gives the view model a reference to this screen. onDestroy clears it, so a view model
        // that outlives the activity does not keep a destroyed one.
        viewModel.setActivity(this)

        // Dependency injection fills the view model's fields here, after it is created and before
        // onResume calls loadImpostazioni.
        appComponent.inject(viewModel)
    }

    override fun setLoadingEnabledWithAnimation(loadingEnabled: Boolean, onDone: (() -> Unit)?) {
        LoadingHost.LoadingHostHelper.animateLoading(this, loadingEnabled, onDone)
    }

    override fun getLoadingState(): Int {

        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this)
    }

    override fun onMenuRequested() {
        MenuDelegate.MenuDelegateHelper.startRapidMenu(this)
    }

    /**
     * Returns whatever the view model's canExit reports, so that check and the base class's
     * security check share one source.
     */
    override fun isSecurityCheckRequired() = viewModel.canExit()

    override fun onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen on back depends entirely on the
        // view model.
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeActionContentDescription(R.string.indietro)
        }

        // The contact rows open their edit screens with the current value.
        binding.rowLayout.setOnClickListener { startActivity(Intent(this, ImpostazioniModificaCellulareActivity::class.java).putExtra("cellulare", viewModel.getEmailAddress())) }
        binding.sectionRow.setOnClickListener { startActivity(Intent(this, ImpostazioniModificaEmailActivity::class.java).putExtra("email", viewModel.getSecondaryEmail())) }

        // Each of the nine labels is read as its own name, then ", ", then the shared edit hint.
        // For example, the first label becomes its notification-prenotazioni text followed by ", "
        // and the tocca_a_destra_per_modificare text.
        binding.impostazioniNotificaActivityNotificaPrenotazioniTv.contentDescription = getString(R.string.impostazioni_notifiche_notifica_prenotazioni) + ", " + getString(R.string.tocca_a_destra_per_modificare)
        binding.impostazioniNotificaActivityEmailPrenotazioniTv.contentDescription = getString(R.string.impostazioni_notifiche_email_prenotazioni) + ", " + getString(R.string.tocca_a_destra_per_modificare)
        binding.impostazioniNotificaActivitySmsPrenotazioniTv.contentDescription = getString(R.string.impostazioni_notifiche_sms_prenotazioni) + ", " + getString(R.string.tocca_a_destra_per_modificare)
        binding.impostazioniNotificaActivityNotificaNovitaTv.contentDescription = getString(R.string.impostazioni_notifiche_notifica_novita) + ", " + getString(R.string.tocca_a_destra_per_modificare)
        binding.impostazioniNotificaActivityEmailNovitaTv.contentDescription = getString(R.string.impostazioni_notifiche_email_novita) + ", " + getString(R.string.tocca_a_destra_per_modificare)
        binding.impostazioniNotificaActivitySmsNovitaTv.contentDescription = getString(R.string.impostazioni_notifiche_sms_novita) + ", " + getString(R.string.tocca_a_destra_per_modificare)
        binding.impostazioniNotificaActivityNotificaCommercialeTv.contentDescription = getString(R.string.impostazioni_notifiche_notifica_commerciale) + ", " + getString(R.string.tocca_a_destra_per_modificare)
        binding.impostazioniNotificaActivityEmailCommercialeTv.contentDescription = getString(R.string.impostazioni_notifiche_email_commerciale) + ", " + getString(R.string.tocca_a_destra_per_modificare)
        binding.impostazioniNotificaActivitySmsCommercialeTv.contentDescription = getString(R.string.impostazioni_notifiche_sms_commerciale) + ", " + getString(R.string.tocca_a_destra_per_modificare)



        setSwipeEnabled(true)

        showErrorResource(R.color.appbar_default_green)
        setToolbarTitle(getString(viewModel.titleResId), true, true)
    }

    /**
     * super.onDestroy runs first and the view model's activity reference is cleared afterwards.
     * Any callback the view model makes after this point finds no activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.setActivity(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow follows the same path as the hardware back button. The method
        // still returns the superclass result.
        if (item.itemId == android.R.id.home) {
            viewModel.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregistering on pause means popup actions reach onAction only while the screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()

        removeListener(callerTag)
    }

    override fun onResume() {
        super.onResume()

        // Registering again and reloading on every resume means that coming back from the phone or
        // email edit screens shows fresh settings.
        addListener(callerTag, this)

        viewModel.loadImpostazioni()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): PaymentSettingsBinding {

        return super.inflateBinding(inflater, container)
    }

    override val layoutId: Int
        get() = R.layout.impostazioni_notifica_activity

    override fun onAction(type: ActionType, tag: String?, bundle: Bundle?) {


        // A null tag matches only if getErrorPopupIdentifier also returns null, because when
        // compares its subject with equals.
        val isCorrectTag = when(tag) {
            viewModel.getErrorPopupIdentifier() -> true
            else -> false
        }

        if (isCorrectTag) {
            // The primary button maps to save and the secondary button maps to close. Every other
            // action type is ignored.
            when (type) {
                ActionType.PRIMARY_ACTION   -> viewModel.save()
                ActionType.SECONDARY_ACTION -> viewModel.close()
                else -> {}
            }
        }
    }

    /**
     * Popups shown from here carry callerTag as their caller and the given identifier. onAction
     * checks the incoming tag against the view model's error popup identifier.
     */
    fun showDialog(layout: PopupConfig, identifier: String) {

        showPopUpMessageDialog(layout, callerTag, identifier)
    }

    override fun setContentEnabled(enabled: Boolean) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled)
    }

    /**
     * Each switch gets its accessibility label, then its checked state from a field of
     * viewModel.impostazioni, then a listener that sends changes to one view-model setter. The
     * value is set before the listener is attached, so the first bind does not echo the loaded
     * value back into the view model. If this method runs again, the listener from the earlier
     * call is still attached when isChecked is set.
     */
    fun bindSettingSwitches() {
        binding.settingToggle5.contentDescription = getString(R.string.impostazioni_notifiche_notifica_prenotazioni)
        binding.settingToggle5.isChecked = viewModel.impostazioni.pushAppointmentsEnabled
        binding.settingToggle5.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setMarketingEnabled(isChecked)
        }

        binding.settingToggle4.contentDescription = getString(R.string.impostazioni_notifiche_email_prenotazioni)
        binding.settingToggle4.isChecked = viewModel.impostazioni.emailAppointmentsEnabled
        binding.settingToggle4.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPromoEnabled(isChecked)
        }

        binding.settingToggle6.contentDescription = getString(R.string.impostazioni_notifiche_sms_prenotazioni)
        binding.settingToggle6.isChecked = viewModel.impostazioni.smsAppointmentsEnabled
        binding.settingToggle6.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPhoneAlertsEnabled(isChecked)
        }

        binding.settingToggle2.contentDescription = getString(R.string.impostazioni_notifiche_notifica_novita)
        binding.settingToggle2.isChecked = viewModel.impostazioni.pushNewsEnabled
        binding.settingToggle2.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setReminderEnabled(isChecked)
        }

        binding.settingToggle1.contentDescription = getString(R.string.impostazioni_notifiche_email_novita)
        binding.settingToggle1.isChecked = viewModel.impostazioni.emailNewsEnabled
        binding.settingToggle1.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setDigestEnabled(isChecked)
        }

        binding.settingToggle3.contentDescription = getString(R.string.impostazioni_notifiche_sms_novita)
        binding.settingToggle3.isChecked = viewModel.impostazioni.smsNewsEnabled
        binding.settingToggle3.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setWhatsappEnabled(isChecked)
        }

        binding.settingToggle8.contentDescription = getString(R.string.impostazioni_notifiche_notifica_commerciale)
        binding.settingToggle8.isChecked = viewModel.impostazioni.pushCommercialOffersEnabled
        binding.settingToggle8.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setPushEnabled(isChecked)
        }

        binding.settingToggle7.contentDescription = getString(R.string.impostazioni_notifiche_email_commerciale)
        binding.settingToggle7.isChecked = viewModel.impostazioni.emailCommercialOffersEnabled
        binding.settingToggle7.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setEmailAlertsEnabled(isChecked)
        }

        binding.settingToggle9.contentDescription = getString(R.string.impostazioni_notifiche_sms_commerciale)
        binding.settingToggle9.isChecked = viewModel.impostazioni.smsCommercialOffersEnabled
        binding.settingToggle9.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setSummaryEnabled(isChecked)
        }

        binding.settingToggle11.contentDescription = getString(R.string.impostazioni_notifiche_notifica_servizio)
        binding.settingToggle11.isChecked = viewModel.impostazioni.pushServicesEnabled
        binding.settingToggle11.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setSmsEnabled(isChecked)
        }

        binding.settingToggle10.contentDescription = getString(R.string.impostazioni_notifiche_email_servizio)
        binding.settingToggle10.isChecked = viewModel.impostazioni.emailServicesEnabled
        binding.settingToggle10.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setNewsEnabled(isChecked)
        }

        // A null secondary email shows the placeholder text at half opacity with a placeholder
        // description. Otherwise the value is shown at full opacity and inserted into the
        // description string.
        if(viewModel.getSecondaryEmail()  == null){
            binding.impostazioniNotificaEmailTextTv.alpha = 0.5f
            binding.impostazioniNotificaEmailTextTv.text = getString(R.string.impostazioni_notifiche_email_placeholder)
            binding.impostazioniNotificaEmailTextTv.contentDescription = getString(R.string.impostazioni_notifiche_email_placeholder_cd)
        }
        else{
            binding.impostazioniNotificaEmailTextTv.alpha = 1f
            binding.impostazioniNotificaEmailTextTv.text = viewModel.getSecondaryEmail()
            binding.impostazioniNotificaEmailTextTv.contentDescription = getString(R.string.impostazioni_notifiche_email_cd, viewModel.getSecondaryEmail())
        }

        // The number row uses the same rule, with a null value giving the placeholder at alpha
        // 0.5.
        if(viewModel.getEmailAddress() == null){
            binding.impostazioniNotificaNumeroTelefonoTextTv.alpha = 0.5f
            binding.impostazioniNotificaNumeroTelefonoTextTv.text = getString(R.string.impostazioni_notifiche_cellulare_placeholder)
            binding.impostazioniNotificaNumeroTelefonoTextTv.contentDescription = getString(R.string.impostazioni_notifiche_cellulare_placeholder_cd)
        }
        else{
            binding.impostazioniNotificaNumeroTelefonoTextTv.alpha = 1f
            binding.impostazioniNotificaNumeroTelefonoTextTv.text = viewModel.getEmailAddress()
            // The spoken description runs the value through formatForAccessibility. The elvis
            // fallback to "" only applies if that chain yields null.
            binding.impostazioniNotificaNumeroTelefonoTextTv.contentDescription = getString(R.string.impostazioni_sicurezza_numero_cellulare_contentDescription, viewModel.getEmailAddress()?.formatForAccessibility() ?: "")

        }



    }
    /* ---------------------------------------------------------------
     * NAVIGATION
     * --------------------------------------------------------------- */

    fun close() {
        finish()
        // Called right after finish, this replaces the default exit animation with the right-slide
        // pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

}
