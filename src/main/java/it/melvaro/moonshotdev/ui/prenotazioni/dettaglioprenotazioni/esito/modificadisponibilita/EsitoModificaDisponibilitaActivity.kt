/*
 * Outcome screen shown after the availability dates change, opened when the detail fragment's date
 * editor returns OK. Back is disabled, and its two rows open the drawer at the visits list or at
 * home, closing this screen.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.modificadisponibilita

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import it.melvaro.moonshotdev.components.ui.base.BaseActivity
import it.melvaro.moonshotdev.databinding.EsitoModificaDisponibilitaBinding
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotprod.R

/**
 * Outcome of a change of a booking's availability dates: it leads back to the bookings or home.
 */
class EsitoModificaDisponibilitaActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, EsitoModificaDisponibilitaActivity::class.java)
    }

    override fun isSecurityCheckRequired() = true

    /**
     * Left empty because the content is inflated in onCreate.
     */
    override fun initLayout(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that R.id.main_container already exists; the binding
        // attaches itself to that container.
        val binding = EsitoModificaDisponibilitaBinding.inflate(layoutInflater, findViewById<ViewGroup>(R.id.main_container), true)
        binding.firstContainer.setOnClickListener { navigateToMenu(DrawerView.DrawerMenuItem.LE_MIE_VISISTE) }
        binding.secondContainer.setOnClickListener { navigateToMenu(DrawerView.DrawerMenuItem.HOME) }
    }

    /**
     * Back is disabled: the screen is left through its two choices.
     */
    override fun onBackPressed() {
    }

    private fun navigateToMenu(menuVoice: DrawerView.DrawerMenuItem) {
        // Finishing here keeps this outcome screen out of the back stack.
        startActivity(DrawerActivity.createIntent(this, menuVoice))
        finish()
    }
}
