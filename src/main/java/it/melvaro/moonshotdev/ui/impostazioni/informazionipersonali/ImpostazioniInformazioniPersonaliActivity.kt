/*
 * Shows the personal-information settings as three fragments, each in its own container: personal
 * details, a change-password entry and the members list. initLayout creates and injects a
 * PhonePrefixViewModel scoped to this activity. onCreate then reads it to pick the title, and it
 * is notified on every resume. The activity also acts as the change-password fragment's listener,
 * opening the dedicated password screen. replaceContentFragments rebuilds the three fragments from
 * scratch.
 */
package it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProviders
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.binding.BindingHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.FrameTextBinding
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.CambiaPasswordFragment
import it.melvaro.moonshotdev.ui.impostazioni.cambiapassword.ImpostazioniCambiaPasswordActivity
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderentiListFragment
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PhonePrefixViewModel
import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoFragment
import it.melvaro.moonshotprod.R
import it.melvaro.moonshotdev.viewmodel.StateRestorable

class ImpostazioniInformazioniPersonaliActivity : BaseActivity(),
    BindingHost<FrameTextBinding>,
    ToolbarHost,
    LoadingHost,
    CambiaPasswordFragment.CambiaPasswordListener,
    StateRestorable {

    companion object {

        fun createIntent(context: Context) = Intent(context, ImpostazioniInformazioniPersonaliActivity::class.java)
    }

    override val layoutId: Int
        get() = R.layout.impostazioni_informazioni_personali_activity
    override fun isSecurityCheckRequired(): Boolean = true
    /**
     * Set in initLayout; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PhonePrefixViewModel

    override lateinit var binding: FrameTextBinding

    private val titleDelegate: ToolbarHost
        get() = this

    override fun initLayout(savedInstanceState: Bundle?) {
        // ViewModelProviders.of(this) ties the instance to this activity, so the same view model
        // is returned after a configuration change. It is then given the activity and injected
        // each time initLayout runs.
        viewModel = ViewModelProviders.of(this).get(PhonePrefixViewModel::class.java)
        viewModel.setActivity(this)
        appComponent.inject(viewModel)
    }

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
            setToolbarTitle(getString(R.string.impostazioni_profilo_informazioni_personali))
        }

        // Only a current member whose tipo is ADERENTE switches the title text. A null member or
        // any other role keeps the layout's default title.
        viewModel.aderenteModel.getCurrentMember()?.let {
            if (it.tipo == Aderente.Role.ADERENTE) {
                binding.titleText.setText(R.string.impostazioni_informazioni_personali_title_aderenti)
            }
        }

        // Added only on first creation; after recreation the FragmentManager has already restored
        // these fragments in their containers.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.impostazioni_dati_titolare_content_fl,
                    PersonalInfoFragment.Companion.newInstance())
                .commit()

            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.impostazioni_cambia_password_content_fl,
                    CambiaPasswordFragment.FACTORY.create())
                .commit()

            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.impostazioni_aderenti_content_fl,
                    AderentiListFragment.newInstance(false))
                .commit()
        }
    }

    /**
     * Performs the same three replacements as onCreate but without the first-creation check. Each
     * container gets a new fragment instance, and the state of the previous ones is dropped. The
     * three transactions are committed separately, and each is applied asynchronously.
     */
    fun replaceContentFragments() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.impostazioni_dati_titolare_content_fl,
                PersonalInfoFragment.Companion.newInstance())
            .commit()

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.impostazioni_cambia_password_content_fl,
                CambiaPasswordFragment.FACTORY.create())
            .commit()

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.impostazioni_aderenti_content_fl,
                AderentiListFragment.newInstance(false))
            .commit()
    }

    /**
     * Called by CambiaPasswordFragment. The left-slide animation pair mirrors the right-slide exit
     * used in finish.
     */
    override fun onChangePasswordClicked() {
        startActivity(ImpostazioniCambiaPasswordActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up closes the screen through the overridden finish, so the right-slide exit
            // animation plays.
            android.R.id.home -> finish()
        }
        startActivity(DrawerActivity.createIntent(this, DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY))
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including when the password screen opened by
        // onChangePasswordClicked closes.
        viewModel.notifyActivityUpdated()
    }

    /**
     * Calling overridePendingTransition after super.finish sets the exit animation for this close.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }
}
