/*
 * Shows the detail of one booking, identified by an id that newIntent stores as a string extra
 * under ArgumentPrenotazioneId. On first creation, onCreate reads that id back and places a
 * DettaglioPrenotazioniFragment in main_container. After recreation, the fragment that the
 * fragment manager restores is kept. Back and toolbar Up both finish the activity with a
 * slide-out-right exit animation, and the security check follows whatever fragment sits in the
 * container.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.transaction
import it.melvaro.LoadingHost
import it.melvaro.ToolbarHost
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.components.ui.base.Enableable
import it.melvaro.moonshotdev.components.ui.menu.MenuDelegate
import it.melvaro.moonshotprod.R

class DettaglioPrenotazioniActivity : BaseActivity(), ToolbarHost, LoadingHost, MenuDelegate {
    companion object {
        const val ArgumentPrenotazioneId = "ArgumentPrenotazioneId"

        fun newIntent(context: Context, prenotazioneId: String): Intent {
            val intent = Intent(context, DettaglioPrenotazioniActivity::class.java)
            intent.putExtra(ArgumentPrenotazioneId, prenotazioneId)
            return intent
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {}

    /**
     * An empty container or a fragment that is not Enableable yields true, so the check is
     * required unless an Enableable fragment reports itself disabled.
     */
    override fun isSecurityCheckRequired() =
        when (val fragment = supportFragmentManager.findFragmentById(R.id.main_container)) {
            is Enableable -> fragment.isEnabled
            else -> true
        }

    override fun onBackPressed() {
        finish()
        // Called right after finish so that this exit animation replaces the default transition.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right_no_alpha)
    }

    /** Up in the toolbar leaves as back does. */
    override fun navigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.indietro)

        // Skipped on recreation, when the fragment manager already restores the fragment;
        // replacing it again would drop its state.
        if (savedInstanceState == null) {
            // Missing extras throw at the !!, and extras without the id key throw the
            // RuntimeException below.
            val extras = intent.extras!!
            if (!extras.containsKey(DettaglioPrenotazioniActivity.ArgumentPrenotazioneId)) {
                throw RuntimeException("A PrenotazioneId must be passed as argument for DettaglioPrenotazioniActivity")
            }
            val prenotazioneId =
                extras.getString(DettaglioPrenotazioniActivity.ArgumentPrenotazioneId)!!
            val fragment = DettaglioPrenotazioniFragment.newInstance(prenotazioneId)
            supportFragmentManager.transaction {
                replace(R.id.main_container, fragment)
            }
        }

    }

}
